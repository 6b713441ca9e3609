/*
 * Holds the client's addresses as string constants. They are absolute base addresses for the API,
 * H5 pages, file upload and images; complete links to individual H5 screens; and relative endpoint
 * paths referenced by the Retrofit annotations in HttpRequestService. Annotation values must be
 * compile-time constants, which is why the paths are static final Strings rather than values built
 * at runtime. The base URL that the relative paths resolve against is chosen where the Retrofit
 * client is built, not here.
 */
package com.dratatia.pregnancy.http;

/**
 * 访问地址的一些常量
 */
public final class HttpConstants {

    /**
     * Every base address in this class ends with '/', which Retrofit requires of a base URL. A
     * relative path is then appended under that path; for example, api/login/login against
     * HTTP_HOST_URL resolves to app/api/login/login under the host.
     */
    public static final String HTTP_BASE_URL =  "https://portal.clinic.example/";  //用于接口
    /**
     * This differs from HTTP_BASE_URL only by the app/ segment, so which of the two serves as the
     * base decides whether endpoints land under app/.
     */
    public static final String HTTP_HOST_URL = "https://portal.clinic.example/app/";  //用于接口
    public static final String HTTP_HOST_URL_H5 =  "https://portal.clinic.example/patient/";  //用于h5页面


    /**
     * The name differs from HTTP_HOST_URL_H5 by one underscore, but the value points at h5/ rather
     * than patient/, so the two are easy to mix up.
     */
    public static final String HTTP_HOST_URLH5 =  "https://portal.clinic.example/h5/";  //用于h5页面

    //供应商接口
    public static final String HTTP_HOST_URL_APP = "https://portal.clinic.example/hc-patient/"; //爱乐孕接口
    public static final String HTTP_HOST_URL_FILE_UPOAD = "https://portal.clinic.example/hc-files/"; //文件上传接口

    public static final String HTTP_HOST_URL_PIC = "http://static.clinic.example/"; //图片接口

    /**
     * These are complete page links, not paths to append. Everything after '#' stays in the
     * browser and is never sent to the server, so each of these loads the same patient/ page and
     * differs only in the screen that page's scripts show.
     */
    public static final String MY_BAR_URL = "https://portal.clinic.example/patient/#/myBarCode";
    public static final String MSG_URL = "https://portal.clinic.example/patient/#/MessageList";
    public static final String MSG_LOCATION_URL = "https://portal.clinic.example/patient/#/Location";
    //点击消息跳转区分 门诊提醒和病历上传提醒
    public static final String MSG_ONLINEPAY_URL = "https://portal.clinic.example/patient/#/onlinePay";
    public static final String MSG_OVARIAN_MONITOR_URL = "https://portal.clinic.example/patient/#/ovarianMonitoring";
    public static final String MSG_EMBRYOTRANSFER_URL = "https://portal.clinic.example/patient/#/embryoTransfer";
    public static final String MSG__MYLINENUMBER_URL = "https://portal.clinic.example/patient/#/MyLineNumber";
    public static final String MSG_SUBSCRIBELISTNUM_URL = "https://portal.clinic.example/patient/#/subscribeListNum";
    public static final String MSG_INSPECTIONLIST_URL = "https://portal.clinic.example/patient/#/InspectionList";
    public static final String MSG_SELFREPORTLIST_URL = "https://portal.clinic.example/patient/#/SelfReportList";


    //爱乐孕新接口
    public static final String REQEST_AILEYUN_LOGIN = "api/login/login";
    /**
     * Endpoint paths have no leading slash. With Retrofit a leading '/' would resolve from the
     * host root and drop the base URL's own segment, such as app/.
     */
    public static final String REQEST_AILEYUN_VALIDATECODE = "api/login/validateCode";
    public static final String REQEST_AILEYUN_OAUTHLOGIN = "api/login/getAuthMember";
    public static final String REQEST_AILEYUN_OAUTHBIND = "api/login/bindAuthMember";
    public static final String REQEST_AILEYUN_LOGOUT = "api/patient/loginOut";

    public static final String REQEST_AILEYUN_USERINFO = "api/patient/findInfo";
    public static final String REQEST_AILEYUN_REGISTER = "api/patient/register";

    public static final String REQEST_AILEYUN_UPDATEPSW = "api/patient/findPwd";
    public static final String REQEST_AILEYUN_FUNCTIONLIST = "api/index/select";
    public static final String REQEST_AILEYUN_HOSPITALLIST = "api/patient/hospital/sortList";
    public static final String REQEST_AILEYUN_BANNERLIST = "api/index/selectBanner";


    public static final String REQEST_AILEYUN_GET_H5_URL = "api/index/unitSetting";

    public static final String REQEST_AILEYUN_GET_INFO = "api/member/selectInfo";
    public static final String REQEST_AILEYUN_UPDATE_INFO = "api/member/updateInfo";
    /**
     * This is an absolute URL, so if it were used in a Retrofit annotation it would replace the
     * base URL entirely instead of being appended to it.
     */
    public static final String REQEST_AILEYUN_WECHATINTERFACE = "https://api.weixin.qq.com/sns/oauth2/access_token";

    public static final String REQUEST_REQ_CHECKBBSOPENSTATUS_URL = "api/patient/index/checkBBSOpenStatus"; //判断是否开启论坛

    /**
     * 我的预约部分
     */
    public static final String REQUEST_REQ_BIND_HOSPITAL_URL = "api/patient/hospital/bindCard"; //根据卡号绑定就诊人
    public static final String REQUEST_REQ_UNBIND_HOSPITAL_URL = "api/patient/hospital/unBindCard"; //根据卡号取消绑定就诊人


    /**
     * 喜报部分
     */
    public static final String REQUEST_REQ_GOOD_NEWS_URL = "api/patient/index/prosperity"; //请求喜报地址


    /**
     * 通知部分
     */
    public static final String REQUEST_REQ_NOTIFICATION_URL = "api/patient/index/noticeCom"; //通知地址


    //免费课程
    public static final String REQUEST_REQ_KNOWLEDGE = "api/patient/wechat/KnowledgeType";

    //今日必看科普知识
    public static final String REQUEST_REQ_TODAY_TASK = "api/patient/wechat/KnowledgeTypeList";

    //知识库按类型查询
    public static final String REQUEST_REQ_KNOWLEDGEBYTYPE = "api/patient/wechat/findKnowledgeList";


    /**
     * 首页部分
     */
    public static final String REQUEST_REQ_NOTIFICATIONLIST = "patient/notification/getAllNotificationList.do"; //通知列表

    /**
     * 更新用户数据
     */
    public static final String REQUEST_REQ_UPDATEUSERINFO = "api/patient/updateInfo";

    /**
     * 获取用户的未读消息数量
     */
    public static final String REQUEST_REQ_UNREAD_URL = "api/patient/me/getUnReadNum";

    /**
     * 获取第三方传参
     */
    public static final String REQUEST_REQ_THIRD_PARTY = "api/patient/groupPatientOauth";

    /**
     * 爱乐孕修改为已读接口
     */
    public static final String REQUEST_REQ_MSG_READ = "api/messageCenter/batchReads";
    public static final String REQUEST_REQ_CHANGE_READ_URL = "api/patient/me/readMessageByType";
    public static final String REQEST_REQ_ADDCONSULT = "api/patient/consult/patientConsultAdd";
    public static final String REQEST_REQ_UPDATECONSULT = "api/patient/consult/patientConsultEdit";

    public static final String REQEST_REQ_CONLIST = "api/patient/consult/patientConsultList";
    public static final String REQEST_REQ_DOCLIST = "api/patient/consult/doctorList";
    public static final String REQEST_REQ_ATTDOC = "api/patient/attentionDoctorList";
    public static final String REQEST_REQ_DOCREVIEW = "api/patient/consult/doctorReviewList";
    public static final String REQEST_REQ_MSGGROUP = "api/patient/me/appMessageList";


    public static final String REQEST_REQ_DELCONSULT = "api/patient/consult/patientConsultDel";
    public static final String REQEST_REQ_MSGLIST = "api/patient/me/MessageDetailList";
    public static final String REQEST_REQ_DELMSG = "api/patient/me/delMessage";
    public static final String REQEST_REQ_FEEDBACK = "api/patient/consult/patientReviewAdd";
    /**
     * This is not the path readMsg posts to; HttpRequestService.readMsg uses REQUEST_REQ_MSG_READ.
     */
    public static final String REQEST_REQ_READMSG = "api/patient/me/readMessage";
    /**
     * Unlike its neighbours this ends with '/', so anything appended to it becomes a further path
     * segment.
     */
    public static final String REQEST_REQ_HOSNAV = "api/patient/hospital/hospitalNavigation/";

    /**
     * getGoodNews calls this constant, not REQUEST_REQ_GOOD_NEWS_URL.
     */
    public static final String REQEST_REQ_GOOD_NEWS = "api/index/goodNews";

    public static final String REQEST_REQ_FILE_UPLOAD = "api/upload/fileSingle";
    /**
     * uploadImage posts its multipart parts to this path.
     */
    public static final String REQEST_REQ_IMAGE_UPLOAD = "api/upload/imgSingle";

    public static final String REQEST_REQ_BBS_URL = "api/patient/index/hrefH5";

    // 首页请求服务器消息和常识数量
    public static final String REQEST_REQ_UNREAD_COUNT = "api/messageCenter/unread";

    public static final String REQEST_REQ_CMS_ARTICLE_INDEX = "api/index/allChannelArticle";


    public static final String REQEST_REQ_CMS_LIST = "api/index/column";
    public static final String REQEST_REQ_CMS_ARTICLE = "api/index/article";

    /**
     * getCmsArticle and getCmsArticlePage send identical bodies, so only this path and
     * REQEST_REQ_CMS_ARTICLE tell those two calls apart.
     */
    public static final String REQEST_REQ_CMS_ARTICLE_page = "api/index/articlePage";

    /**
     * getNotificationList uses this path rather than REQUEST_REQ_NOTIFICATION_URL or
     * REQUEST_REQ_NOTIFICATIONLIST.
     */
    public static final String REQEST_REQ_NOTIFICATION_LIST = "api/index/noticeList";

    public static final String REQUEST_REQ_NEW_FUNCTION = "api/index/selectType";

    public static final String REQEST_REQ_NOTICE = "api/patient/index/notice";

    public static final String REQEST_REQ_UPLOAD_UMENG = "api/umeng/add";

    /**
     * getApkVersion posts here with its values in the query string instead of a body.
     */
    public static final String REQEST_REQ_APK_VERSION = "api/apk/version";

    /**
     * increaseReadArticle posts here with a body of the form {"id": n}.
     */
    public static final String REQUEST_REQ_INCREASE_READ = "api/index/increReading";

    public static final String REQUEST_REQ_HOSPITALBIND = "api/patient/hospital/hospitalBind";

}
