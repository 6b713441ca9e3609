/*
 * Builds and sends this app's HTTP requests through one shared asynchronous client, and holds one
 * wrapper method per server endpoint. Each endpoint method fills a map of parameters and passes it
 * to a send helper. The helper copies the map into a RequestParams object, adds token and device
 * fields, and joins its path prefix to a base address chosen when the class loads. Replies go to
 * the caller's JDHttpResponseHandler. Multipart helpers stop and report failure through that
 * handler if a file cannot be attached. In that case nothing is sent.
 */
package com.dratatia.pregnancy.http;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.bean.FileUploadBeanNew;
import com.dratatia.pregnancy.bean.NewGoodNewsBean;
import com.dratatia.pregnancy.utils.Md5Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class JDHttpClient {
   // Computed once when the class loads, from the value MyApplication.serverUrl returns for the
   // given default address. The path prefixes below all build on it.
   public static String baseUrl = MyApplication.serverUrl("https://ivf.hospital.example/");
   // The "app/" prefix, evaluated once at class load. Later changes to baseUrl do not update it or
   // hostUrlh5.
   public static String hostUrl = baseUrl + "app/";
   public static String hostUrlh5 = baseUrl + "h5/";
    // One client for the whole process, so timeout, encoding and user-agent settings apply to
    // every request this class sends.
    private AsyncHttpClient httpClient;
    // Holder idiom: the JVM creates INSTANCE when getInstance first touches this class. That gives
    // lazy, once-only creation without explicit locking.
    private static class JDHttpClientHandler {
        public final static JDHttpClient INSTANCE = new JDHttpClient();
    }
    public static JDHttpClient getInstance() {
        return JDHttpClientHandler.INSTANCE;
    }

    // Private, so getInstance is the only way to get the client.
    private JDHttpClient() {
        httpClient = new AsyncHttpClient();
        httpClient.setURLEncodingEnabled(true);
        // Connect timeout in milliseconds: 60 * 1000 = 60000, that is 60 seconds.
        httpClient.setConnectTimeout(60 * 1000);
        // User agent is the package name and version name joined by a hyphen. For example, package
        // "a.b" at version "1.0" gives "a.b-1.0".
        httpClient.setUserAgent(AppUtils.getAppPackageName() + "-" + AppUtils.getAppVersionName());
    }

    // Returns the shared client itself, so changes a caller makes to it affect all later requests
    // from this class.
    public AsyncHttpClient getHttpClient() {
        return httpClient;
    }



    //用于微信
    public <T> void sendRealHttpGetRequest(Context context, String url, Map<String, Object> params, JDHttpResponseHandler<T> handler) {
        // Takes url as a complete address with no prefix added. The global token and device fields
        // are still appended.
        RequestParams requestParams = new RequestParams();
        // A null or empty map just sends the global fields.
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }
        }
        addGlobalParams(requestParams);
        httpClient.get(context,url, requestParams, handler);
    }

    // Same as the full-address GET, except url is relative and gets the hostUrl ("app/") prefix.
    public <T> void sendHttpGetRequest(Context context, String url, Map<String, Object> params, JDHttpResponseHandler<T> handler) {
        RequestParams requestParams = new RequestParams();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }
        }
        addGlobalParams(requestParams);
        httpClient.get(context,hostUrl + url, requestParams, handler);
    }

    // GET under baseUrl + "hc-patient/". Most endpoint wrappers below use this helper. For
    // example, "api/login/validateCode" becomes baseUrl + "hc-patient/api/login/validateCode".
    public <T> void sendHttpGetRequestapp(Context context, String url, Map<String, Object> params, JDHttpResponseHandler<T> handler) {
        RequestParams requestParams = new RequestParams();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }
        }
        addGlobalParams(requestParams);
        httpClient.get(context,baseUrl + "hc-patient/" + url, requestParams, handler);
    }

    /** 密码等参数放在请求体中，不进地址 */
    public <T> void sendHttpPostRequestapp(Context context, String url, Map<String, Object> params, JDHttpResponseHandler<T> handler) {
        // params must be non-null here because it is iterated directly, with no empty check as in
        // the GET helpers.
        RequestParams requestParams = new RequestParams();
        for (String key : params.keySet()) {
            requestParams.put(key, params.get(key));
        }
        addGlobalParams(requestParams);
        httpClient.post(context,baseUrl + "hc-patient/" + url, requestParams, handler);
    }


    // GET under hostUrlh5 ("h5/"). Only requestNotificationList uses it here.
    public <T> void sendHttpGetRequesth5(Context context, String url, Map<String, Object> params, JDHttpResponseHandler<T> handler) {
        RequestParams requestParams = new RequestParams();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }
        }
        addGlobalParams(requestParams);
        httpClient.get(context,hostUrlh5 + url, requestParams, handler);
    }

    /** 全局参数,所有请求都有的参数 */
    private void addGlobalParams(RequestParams params) {
        // The token is added only for a logged-in user. Logged-out requests carry only the device
        // fields.
        if (MyApplication.getInstance().userManager.isLogin()){
            params.put("token", MyApplication.getInstance().userManager.getUserBean().getToken());
        }
        // Any exception while reading the device details is swallowed. The request then goes out
        // without deviceInfo instead of failing.
        try {//添加手机信息
            // Four values joined by commas in a fixed order: system version, model, brand, app
            // version name.
            params.put("deviceInfo",MyApplication.getSystemVersion()+","+MyApplication.getSystemModel()+","+MyApplication.getDeviceBrand()+","+MyApplication.getVersionName());
        }catch (Exception e){

        }
        // Every helper calls this after copying the caller's entries, except
        // sendOutHttpPostRequest, which never calls it. A caller key named token, deviceInfo or
        // deviceType is therefore replaced by the global value.
        params.put("deviceType", "android");
    }

    // POST to a hostUrl path with no body fields other than the global ones.
    public <T> void sendHttpPostRequest(Context context, String url, JDHttpResponseHandler<T> handler) {
        RequestParams requestParams = new RequestParams();
        addGlobalParams(requestParams);
        httpClient.post(context,hostUrl + url, requestParams, handler);
    }

    // POST to a hostUrl path. A map value may be a List of Files, a single File, or any other
    // object, and the branches below attach each kind differently.
    public <T> void sendHttpPostRequest(Context context, String url, Map<String, Object> params, JDHttpResponseHandler<T> handler) {

        RequestParams requestParams = new RequestParams();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                // A List value is treated as a set of files for one key and sent as multipart
                // parts.
                if (params.get(key) instanceof List) {//文件上传

                    List<Object> files = (List<Object>) params.get(key);
                    File[] fileArr = new File[files.size()];
                    for (int i = 0; i < files.size(); i++) {
                        Object obj = files.get(i);
                        if (obj instanceof File) {
                            fileArr[i] = (File) obj;
                        }
                    }
                    // Attaching files can throw if a file is missing. The handler is then told of
                    // the failure with status 0, and the method returns before any request is
                    // made.
                    try {
                        requestParams.put(key, fileArr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendFailureMessage(0, null, null, e);
                        return;
                    }
                } else if (params.get(key) instanceof File) {
                    File file = (File) params.get(key);
                    try {
                        requestParams.put(key, file, file.getName());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        handler.sendFailureMessage(0, null, null, e);
                        return;
                    }
                } else
                    requestParams.put(key, params.get(key));
            }
        }
        addGlobalParams(requestParams);
        // Global fields are added only after every file attached successfully. An early return
        // above skips both this step and the request.
        httpClient.post(context,hostUrl + url, requestParams, handler);
    }



    /**
     * 向完整地址上传文件
     * @param context
     * @param hostUrl 完整请求地址
     * @param params
     * @param handler
     * @param <T>
     */
    public <T> void sendOutHttpPostRequest(Context context, String hostUrl, Map<String, Object> params, JDHttpResponseHandler<T> handler) {
        // Unlike the other POST helpers, this one adds no token or device fields. The hostUrl
        // parameter shadows the static field and is used as the full address unchanged.
        RequestParams requestParams = new RequestParams();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                // Each File in a list gets its own part, keyed by the list key plus its position.
                // For example, key "img" with two files gives parts "img0" and "img1".
                if (params.get(key) instanceof List) {//文件上传
                    List<Object> files = (List<Object>) params.get(key);
                    for (Object obj : files) {
                        if (obj instanceof File) {
                            File file = (File) obj;
                            try {
                                // Non-File elements are skipped, but the positions of later files
                                // still count them, because the index comes from the whole list.
                                requestParams.put(key+files.indexOf(obj), file, file.getName());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                handler.sendFailureMessage(0, null, null, e);
                                return;
                            }
                        }
                    }
                } else if (params.get(key) instanceof File) {
                    File file = (File) params.get(key);
                    try {
                        requestParams.put(key, file, file.getName());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        handler.sendFailureMessage(0, null, null, e);
                        return;
                    }
                } else
                    requestParams.put(key, params.get(key));
            }
        }
        // Posts straight to the given address. Failures while attaching files have already
        // returned above.
        httpClient.post(context,hostUrl, requestParams, handler);
    }


    // Multipart POST under baseUrl + "hc-files/". When isLitimg is true, files go out with content
    // type image/jpeg.
    public <T> void sendHttpPostRequest_file_upload(Context context, String url, Map<String, Object> params, boolean isLitimg, JDHttpResponseHandler<T> handler) {

        RequestParams requestParams = new RequestParams();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                if (params.get(key) instanceof List) {//文件上传

                    List<Object> files = (List<Object>) params.get(key);
                    File[] fileArr = new File[files.size()];
                    for (int i = 0; i < files.size(); i++) {
                        Object obj = files.get(i);
                        if (obj instanceof File) {
                            fileArr[i] = (File) obj;
                        }
                    }
                    try {
                        if (isLitimg){
                            // For a list of images, the parts get the content type image/jpeg and
                            // a custom name from Md5Util applied to "time-" plus the current time
                            // in milliseconds, so the name changes on every call.
                            requestParams.put(key,fileArr,"image/jpeg",Md5Util.string2MD5("time-"+new Date().getTime()));
                        }else {
                            requestParams.put(key,fileArr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendFailureMessage(0, null, null, e);
                        return;
                    }
                } else if (params.get(key) instanceof File) {
                    File file = (File) params.get(key);
                    try {
                        if (isLitimg){
                            // A single image keeps its own file name and only gets the image/jpeg
                            // content type.
                            requestParams.put(key, file, "image/jpeg", file.getName());
                        }else {
                            requestParams.put(key, file, file.getName());
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        handler.sendFailureMessage(0, null, null, e);
                        return;
                    }
                } else
                    requestParams.put(key, params.get(key));
            }
        }
        addGlobalParams(requestParams);
        // Replies go to the caller's handler, which the upload wrapper types as FileUploadBeanNew.
        httpClient.post(context,baseUrl + "hc-files/" + url, requestParams, handler);
    }

    /**扫一扫绑定院区*/
    public void reqBindHospital(Context context,long hospitalId,String medCard,String idNo,String name,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("hospitalId",String.valueOf(hospitalId));
        params.put("medCard",medCard);
        params.put("idNo",idNo);
        params.put("userName",name);
        sendHttpGetRequestapp(context,"api/patient/hospital/bindCard",params,handler);
    }

    /**解绑*/
    public void unBindHospital(Context context,Long hospitalId,String idNo,String medCard,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("hospitalId",hospitalId);
        params.put("idNo",idNo);
        params.put("medCard",medCard);
        sendHttpGetRequestapp(context,"api/patient/hospital/unBindCard",params,handler);
    }
    /**搜索医生列表
     * 还有一个param是doctorId
     * 没有传0*/
    public void requestDocList(Context context,String hospital,String docName,int pageNum,int pageSize,String doctorId,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("hospitalId",hospital);
        params.put("docName",docName);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("doctorId",doctorId);
        sendHttpGetRequestapp(context,"api/patient/consult/doctorList",params,handler);
    }
    /**患者发起的新会诊单列表
     * @param context
     * @param pageNum
     * @param pageSize
     * @param status 2--已完成，1--生成中,-2已处方
     * @param handler
     */
    public void reqNewConList(Context context,int pageNum,int pageSize,String status,JDHttpResponseHandler<String> handler){
        // The patient id comes from the current user in userManager, not from the caller, so this
        // needs a logged-in user.
        Map<String,Object> params = new HashMap<>();
        params.put("patientId",MyApplication.getInstance().userManager.getUserBean().getId());
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("status",status);
        sendHttpGetRequestapp(context,"api/patient/consult/patientConsultList",params,handler);
    }

    public void reqDelConsult(Context context,String consultId,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("consultId",consultId);
        sendHttpGetRequestapp(context,"api/patient/consult/patientConsultDel",params,handler);
    }
    /**修改*/
    public void reqUpdateConsult(Context context,String consultId,String content,String imageUrl,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("consultId",consultId);
        params.put("content",content);
        params.put("imageList",imageUrl);
        sendHttpGetRequestapp(context,"api/patient/consult/patientConsultEdit",params,handler);
    }

    /**会诊单创建*/
    public void reqAddNewConsult(Context context,String content,String docId,String userName,String age,String imageUrl,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("content",content);
        params.put("doctorId",docId);
        params.put("realName",userName);
        params.put("age",age);
        params.put("imageList",imageUrl);
        sendHttpGetRequestapp(context,"api/patient/consult/patientConsultAdd",params,handler);
    }


    /**发表评论*/
    public void reqSubReview(Context context,String consultId,String doctorId,String reviewContent,int judgeResult,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("consultId",consultId);
        params.put("doctorId",doctorId);
        params.put("content",reviewContent);
        params.put("count",judgeResult);
        sendHttpGetRequestapp(context,"api/patient/consult/patientReviewAdd",params,handler);
    }

    /**登录*/
    public void requestLogin (Context context,String userName,String psw,String source,JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("uname",userName);
        params.put("pwd",psw);
        params.put("packageName",source);
        //请求login
        sendHttpPostRequestapp(context,"api/login/login",params,handler);
    }
    /**获取验证码*/
    public void requestVerifyCode(Context context, String phone, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("mobile",phone);
        //请求验证码
        sendHttpGetRequestapp(context,"api/login/validateCode",params,handler);
    }
    /**注册*/
    public void requestRegister (Context context, String userName, String verifyCode,String psw1,String psw2, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("uname",userName);
        params.put("code",verifyCode);
        params.put("pwd",psw1);
        params.put("pwd2",psw2);
        //请求register
        sendHttpPostRequestapp(context,"api/patient/register",params,handler);

    }
    /**退出登录*/
    public void logOut (Context context, Long patietId, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("patientId",patietId);
        sendHttpGetRequestapp(context,"api/patient/loginOut",params,handler);
    }

    /**查询用户信息*/
    public void requestUserInfo(Context context, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        sendHttpGetRequestapp(context,"api/patient/findInfo",params,handler);
    }
    /**查询banner列表*/
    public void requestBannerList(Context context, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        sendHttpGetRequestapp(context,"api/index/selectBanner",params,handler);
    }
    /**查询功能块*/
    public void requestFuncList(Context context, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        sendHttpGetRequestapp(context,"api/index/select",params,handler);
    }
    /**重置密码*/
    public void requestPswReset(Context context,String phone,String psw,String verifyCode, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("phone",phone);
        params.put("pwd",psw);
        params.put("code",verifyCode);
        sendHttpPostRequestapp(context,"api/patient/findPwd",params,handler);
    }
    /**获取院区列表*/
    public void requestHospitals(Context context,Double lng,Double lat, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("lng",lng);
        params.put("lat",lat);
        sendHttpGetRequestapp(context,"api/patient/hospital/sortList",params,handler);
    }

    /**三方登录
     * oauthType 0 satelite 1 微信
     * */
    public void requestOauthLogin(Context context,String access_token,String open_id,String oauthType,String appType, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("accessToken",access_token);//access_token
        params.put("oauthType",oauthType);
        params.put("openId",open_id);
        params.put("appType",appType);
        sendHttpPostRequest(context,"api/login/getAuthMember",params,handler);
    }
    /**请求微信
     * */
    public void requestWechat(Context context,String appId,String app_secret,String code, JDHttpResponseHandler<String> handler){
        // Calls an external OAuth token endpoint by full address. grant_type is fixed to
        // "authorization_code", so code must be a fresh authorization code.
        Map<String,Object> params=new HashMap<>();
        params.put("appid",appId);
        params.put("secret",app_secret);
        params.put("code",code);
        params.put("grant_type","authorization_code");
        sendRealHttpGetRequest(context,"https://api.weixin.qq.com/sns/oauth2/access_token",params,handler);
    }
    /**
     * 三方登录绑定手机号
     * 第一个mobile
     * 第二个randCode
     * 第三个openId
     * * oauthType 0 satelite 1 微信
     * 第五个appType
     * 第六个微信外部token
     */
    public void requestOauthBind(Context context,String mobile,String randCode,String openId,String oauthType,String appType,String outToken, JDHttpResponseHandler<String> handler){
        // Keys are filled by position. The fourth argument goes under "appType", the fifth under
        // "loginType", and outToken under "accessToken".
        Map<String,Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("smsCode",randCode);
        params.put("openId",openId);
        params.put("appType",oauthType);
        params.put("loginType",appType);
        params.put("accessToken",outToken);
        sendHttpGetRequestapp(context,"api/login/bindAuthMember",params,handler);
    }

    /**
     * 创建患者院区的关系 注册完成后调用次接口
     * 上面是patientId
     */
    public void requesthospitalBind(Context context,String patientId, JDHttpResponseHandler<String> handler){
        // Per the comment above, this is called once registration has finished. The id is sent as
        // a string.
        Map<String,Object> params=new HashMap<>();
        params.put("patientId",patientId);
        sendHttpGetRequestapp(context,"api/patient/hospital/hospitalBind",params,handler);
    }

    /**
     * 医院公告列表  其中参数是pageSize 每页条数  和   currentPage 当前页
     */
    public void requestNotificationList(Context context,Integer pageSize,Integer currentPage,  JDHttpResponseHandler<String> handler){
        // The only call on the "h5/" prefix. It pages with "currentPage" instead of "pageNum".
        Map<String,Object> params=new HashMap<>();
        params.put("pageSize",pageSize);
        params.put("currentPage",currentPage);
        sendHttpGetRequesth5(context,"patient/notification/getAllNotificationList.do",params,handler);
    }

    /**
     * 修改个人信息   参数    patientId   nickName  sex 0 1 2  imgUrl  userSign 个性签名  birthday
     */
    public void requestUpdateUserInfo(Context context,Long patientId,String nickName,int sex,String imgUrl, String userSign, String birthday,JDHttpResponseHandler<String> handler){
        // sex is sent as an int and birthday under the key "birthDay".
        Map<String,Object> params=new HashMap<>();
        params.put("patientId",patientId);
        params.put("nickName",nickName);
        params.put("sex",sex);
        params.put("imgUrl",imgUrl);
        params.put("userSign",userSign);
        params.put("birthDay",birthday);
        sendHttpGetRequestapp(context,"api/patient/updateInfo",params,handler);
    }
    /**
     * 查询需要展示三方登录列表
     */
    public void requestThirdParty (Context context,Long patientId,JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("patientId",patientId);
        sendHttpGetRequestapp(context,"api/patient/groupPatientOauth",params,handler);
    }
    /**
     * 请求今日任务
     */
    public void requestTodayTask(Context context, Long hospitalId, JDHttpResponseHandler<String> handler){
        // Despite the method name, this calls the KnowledgeTypeList endpoint with the hospital id.
        Map<String,Object> params=new HashMap<>();
        params.put("hospitalId",hospitalId);
        sendHttpGetRequestapp(context,"api/patient/wechat/KnowledgeTypeList",params,handler);

    }
    /**
     * 请求知识库类型
     */
    public void requestKnowLedgeTypes(Context context, Long hospitalId, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("hospitalId",hospitalId);
        sendHttpGetRequestapp(context,"api/patient/wechat/KnowledgeType",params,handler);

    }
    /**
     * 请求知识库列表
     */
    public void requestKnowLedgesByType(Context context, Long knowledgeTypeId, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("knowledgeTypeId",knowledgeTypeId);
        sendHttpGetRequestapp(context,"api/patient/wechat/findKnowledgeList",params,handler);

    }
    /**
     * 医院导航
     */
    public void requestHosNav(Context context, Long hospitalId, JDHttpResponseHandler<String> handler){
        // The hospital id is put into the path, not the query. For example, 12 gives
        // ".../hospitalNavigation/12". The map stays empty, so only the global fields go in the
        // query.
        Map<String,Object> params=new HashMap<>();
        sendHttpGetRequestapp(context,"api/patient/hospital/hospitalNavigation/"+hospitalId,params,handler);

    }

    /*参数to 1-系统通知,2-会诊通知 返回信息按日期分类*/
    public void requestMsgGroup(Context context,String to, JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("to",to);
        sendHttpGetRequestapp(context,"api/patient/me/appMessageList",params,handler);
    }
    /*参数to 1-系统通知,2-会诊通知 返回信息按时间返回*/
    public void requestMsgList(Context context,String to,int type,int pageNum,int pageSize,Integer readStatus, JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("to",to);
        params.put("type",type);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("readStatus",readStatus);
        sendHttpGetRequestapp(context,"api/patient/me/MessageDetailList",params,handler);
    }
    /**读取消息*/
    public void requestReadMsg(Context context,String msgId, JDHttpResponseHandler<String> handler){
        // msgId goes under "notifiIds", the same key the delete call uses.
        Map<String,Object> params = new HashMap<>();
        params.put("notifiIds",msgId);
        sendHttpGetRequestapp(context,"api/patient/me/readMessage",params,handler);
    }
    /**删除消息*/
    public void requestDelMsg(Context context,String msgId, JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("notifiIds",msgId);
        sendHttpGetRequestapp(context,"api/patient/me/delMessage",params,handler);
    }

    /**
     * 关注的医生列表
     *
     */
    public void requestAttDoc(Context context,String patientId,  int pageNum,int pageSize, JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("patientId",patientId);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        sendHttpGetRequestapp(context,"api/patient/attentionDoctorList",params,handler);
    }
    /**
     * 医生点评列表
     *
     */
    public void requestDocReview(Context context,String docId,int pageNum,int pageSize, JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        params.put("doctorId",docId);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        sendHttpGetRequestapp(context,"api/patient/consult/doctorReviewList",params,handler);
    }

    /**上传图片*/
    public void requestUpload(Context context,File file, Boolean isLitimg, JDHttpResponseHandler<FileUploadBeanNew> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("file",file);
        params.put("isImage",isLitimg);
        sendHttpPostRequest_file_upload(context,"api/upload/imgSingle",params,isLitimg,handler);
    }
    /**请求更简露的access_token*/
    public void requestBBSToken(Context context,String BBSTKURL, JDHttpResponseHandler<String> handler){
        // Fetches from a full address supplied by the caller, with only the global fields as
        // parameters.
        Map<String,Object> params=new HashMap<>();
        sendRealHttpGetRequest(context,BBSTKURL,params,handler);

    }
    /**第三方请求更简录的H5地址*/
    public void requestBBSURL(Context context,String keyCode, JDHttpResponseHandler<String> handler){
        Map<String,Object> params=new HashMap<>();
        params.put("keyCode",keyCode);
        sendHttpGetRequestapp(context,"api/patient/index/hrefH5",params,handler);

    }

    /**
     * 请求更简话题列表
     *
     */
    public void requestBBSList(Context context, String url,   Long hosid, JDHttpResponseHandler<String> handler){
        // The hospital id is added only when it is non-null and not 0. For example, 0 sends no
        // hospitalId, and 7 sends hospitalId=7.
        Map<String,Object> params = new HashMap<>();
        if (hosid != null && hosid != 0){
            params.put("hospitalId",hosid);
        }
        sendRealHttpGetRequest(context,url,params,handler);
    }
    /**
     * 请求公告
     */
    public void requestNotice(Context context,JDHttpResponseHandler<String> handler){
        // Always asks for the first page of five notices.
        Map<String,Object> params = new HashMap<>();
        params.put("pageNum",1);
        params.put("pageSize",5);
        sendHttpGetRequestapp(context,"api/patient/index/notice",params,handler);
    }
    /**
     *请求更加精彩
     */

    public void reqGoodNews(Context context,JDHttpResponseHandler<NewGoodNewsBean> handler){
        // The handler is typed with NewGoodNewsBean, so the reply is parsed into that bean instead
        // of returned as a raw string.
        Map<String,Object> params = new HashMap<>();
        sendHttpGetRequestapp(context,"api/patient/index/prosperity",params,handler);
    }

    /**请求未读消息*/
    public void reqUnRead(Context context,JDHttpResponseHandler<String> handler){
        Map<String,Object> params = new HashMap<>();
        sendHttpGetRequestapp(context,"api/patient/me/getUnReadNum",params,handler);
    }
    /**点击条目已读*/
    public void reqRead(Context context,int type,JDHttpResponseHandler<String> handler){
        // Marks messages read by type, where requestReadMsg marks them read by id.
        Map<String,Object> params = new HashMap<>();
        params.put("type",type);
        sendHttpGetRequestapp(context,"api/patient/me/readMessageByType",params,handler);
    }

    /**
     * 公告列表
     * @param context
     * @param handler
     */
    public void reqNotificationIndex(Context context,int pageNum,int pageSize,JDHttpResponseHandler<String> handler){
        // The caller picks the page, unlike requestNotice, which is fixed to the first five.
        Map<String,Object> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        sendHttpGetRequestapp(context,"api/patient/index/noticeCom",params,handler);
    }

    /**查看论坛权限*/
    public void checkBBSOpenStatus(Context context,JDHttpResponseHandler<String> handler){
        // Sends no parameters besides the global token and device fields.
        Map<String,Object> params = new HashMap<>();
        sendHttpGetRequestapp(context,"api/patient/index/checkBBSOpenStatus",params,handler);
    }

}
