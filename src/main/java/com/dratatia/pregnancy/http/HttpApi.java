/*
 * Static entry points for each server call. Each method packs its arguments into a request, asks
 * the service from the BaseApiRetrofit singleton for an Observable, and hands that Observable with
 * the caller's observer to toSubscribe. Most calls send a JSON body made by getRequestBody, either
 * from a request bean or from a fastjson JSONObject filled in place. requestFunctionList and
 * getApkVersion send query parameters instead, getUserInfo, getGoodNews and getUnReadNum send no
 * arguments, and uploadImage sends multipart parts. No method returns anything, so the caller's
 * DisposableObserver is its only channel for the response.
 */
package com.dratatia.pregnancy.http;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dratatia.pregnancy.bean.request.BannerRequest;
import com.dratatia.pregnancy.bean.request.CMSArticleRequest;
import com.dratatia.pregnancy.bean.request.CMSRequest;
import com.dratatia.pregnancy.bean.request.LoginRequest;
import com.dratatia.pregnancy.bean.request.NotificationRequest;
import com.dratatia.pregnancy.bean.request.UpdateUserInfoRequest;
import com.dratatia.pregnancy.bean.request.UploadUmengRequest;
import com.dratatia.pregnancy.bean.request.UrlRequest;
import com.dratatia.pregnancy.bean.request.VerifyCode;
import com.dratatia.pregnancy.http.base.persistentcookiejar.BaseApiRetrofit;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HttpApi {
    /**
     * Serializes any object with a fresh default Gson and wraps the text as a UTF-8 JSON body.
     * With default settings Gson leaves out any field or map entry whose value is null instead of
     * writing null. A fastjson JSONObject is written as an ordinary JSON object because it is a
     * Map.
     */
    private static RequestBody getRequestBody(Object object) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(object);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
    }

    /**
     * 获取验证码
     *
     * @param subscriber
     * @param phone
     */
    public static void requestCode(DisposableObserver<ResponseBody> subscriber, String phone) {
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().requestCode(getRequestBody(new VerifyCode(phone)));
        // toSubscribe is the step that starts the request; building the Observable on the line
        // above sends nothing by itself.
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 登录
     *
     * @param subscriber
     * @param phone
     * @param code
     */
    public static void requestLogin(DisposableObserver<ResponseBody> subscriber, String phone, String code) {
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().requestLogin(getRequestBody(new LoginRequest(phone, code)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取文章位置信息
     *
     * @param subscriber
     */
    public static void getCmsArticleIndex(DisposableObserver<ResponseBody> subscriber, Integer type, Integer page, Integer pageSize, String belong, String sortFlag) {
        // CMSArticleRequest takes page and pageSize before type, so the arguments are reordered
        // here. For example, getCmsArticleIndex(obs, 3, 1, 10, b, s) builds CMSArticleRequest(1,
        // 10, 3, b, s). Passing them in this method's own order would send the type as the page.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getCmsArticleIndex(
                getRequestBody(new CMSArticleRequest(page, pageSize, type, belong, sortFlag)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取首页内容
     *
     * @param subscriber
     */
    public static void requestFunctionList(DisposableObserver<ResponseBody> subscriber, Boolean isRecom) {
        // isRecom travels in the URL query, not in a body. Retrofit skips a query parameter whose
        // value is null, so passing null sends no isRecom at all.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().requestFunctionList(isRecom);
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取首页banner内容
     *
     * @param subscriber
     */
    public static void requestBannerList(DisposableObserver<ResponseBody> subscriber, String appType) {
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().requestBannerList(getRequestBody(new BannerRequest(appType)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取用户信息
     *
     * @param subscriber
     */
    public static void getUserInfo(DisposableObserver<ResponseBody> subscriber) {
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getUserInfo();
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 修改用户信息
     *
     * @param subscriber
     */
    public static void updateUserInfo(DisposableObserver<ResponseBody> subscriber, String nickname, String mainPhoto, Integer sex, String birthDate, String identityNumber) {
        // The five arguments go to UpdateUserInfoRequest in the same order they arrive. sex is a
        // boxed Integer, so null is accepted here.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().updateUserInfo(getRequestBody(new UpdateUserInfoRequest(nickname,
                mainPhoto, sex, birthDate, identityNumber)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取地址信息
     *
     * @param subscriber
     */
    public static void getUrlInfo(DisposableObserver<ResponseBody> subscriber, String appType) {
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getUrlInfo(getRequestBody(new UrlRequest(appType)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 上传图片
     *
     * @param observer
     * @param parts
     */
    public static void uploadImage(DisposableObserver<ResponseBody> observer, List<MultipartBody.Part> parts) {
        // The list goes out unchanged as a multipart request, one part per entry, with no JSON
        // conversion. The caller builds each MultipartBody.Part, including its form name and
        // content.
        Observable observable = BaseApiRetrofit.getInstance().getHttpRequestService().uploadImage(parts);
        BaseApiRetrofit.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 请求首页的喜报
     */

    public static void getGoodNews(DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getGoodNews();
        BaseApiRetrofit.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 爱乐孕科普知识位置列表
     *
     * @param subscriber
     */
    public static void getCmsList(DisposableObserver<ResponseBody> subscriber, String unitCode, Boolean doctorFlag) {
        // doctorFlag is a boxed Boolean, so null reaches CMSRequest as is.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService()
                .getCmsList(getRequestBody(new CMSRequest(unitCode, doctorFlag)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 爱乐孕科普知识文章列表
     *
     * @param subscriber
     */

    public static void getCmsArticle(DisposableObserver<ResponseBody> subscriber, Integer type, Integer pageIndex, Integer pageSize) {
        // This uses the same reordering as getCmsArticleIndex, and null fills the last two slots,
        // where that method puts belong and sortFlag.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService()
                .getCmsArticle(getRequestBody(new CMSArticleRequest(pageIndex, pageSize, type, null, null)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 爱乐孕科普知识文章列表
     *
     * @param subscriber
     */

    public static void getCmsArticlePage(DisposableObserver<ResponseBody> subscriber, Integer type, Integer pageIndex, Integer pageSize) {
        // This builds exactly the same body as getCmsArticle; only the endpoint the service method
        // posts to tells the two apart.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService()
                .getCmsArticlePage(getRequestBody(new CMSArticleRequest(pageIndex, pageSize, type, null, null)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 通知列表
     *
     * @param subscriber
     */

    public static void getNotificationList(DisposableObserver<ResponseBody> subscriber, String unitCode, Integer pageIndex, Integer pageSize) {
        // unitCode, pageIndex and pageSize reach NotificationRequest in the same order they
        // arrive.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().
                getNotificationList(getRequestBody(new NotificationRequest(unitCode, pageIndex, pageSize)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 爱乐孕首页消息和科普知识数量
     *
     * @param subscriber
     */

    public static void getUnReadNum(DisposableObserver<ResponseBody> subscriber) {
        // No arguments are sent.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getUnReadNum();
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 友盟推送
     *
     * @param subscriber
     */
    public static void uploadUmeng(DisposableObserver<ResponseBody> subscriber, String umKey, String appType, String channel) {
        // umKey, appType and channel reach UploadUmengRequest in the same order they arrive.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().uploadUmeng(getRequestBody(new UploadUmengRequest(umKey, appType, channel)));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取安卓最新版本号
     *
     * @param subscriber
     */
    public static void getApkVersion(DisposableObserver<ResponseBody> subscriber, String type, String packageName) {
        // type and packageName go as query parameters rather than JSON. A null value drops that
        // parameter from the URL.
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getApkVersion(type, packageName);
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取最新功能信息
     *
     * @param subscriber
     */
    public static void getNewFunction(DisposableObserver<ResponseBody> subscriber, Boolean isHide, Boolean isRecom, Boolean isRecomFunt) {
        // The keys written here are the exact names the server receives, so renaming one changes
        // the request. A null flag is stored in the map, but Gson omits it when writing, so
        // getNewFunction(obs, null, true, null) sends {"isRecom":true}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isHide", isHide);
        jsonObject.put("isRecom", isRecom);
        jsonObject.put("isRecomFunt", isRecomFunt);
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().getNewFunction(getRequestBody(jsonObject));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 消息标记为已读
     *
     * @param subscriber
     */
    public static void readMsg(DisposableObserver<ResponseBody> subscriber) {
        // The body is the empty JSON object {}, so nothing in the request names particular
        // messages.
        JSONObject jsonObject = new JSONObject();
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().readMsg(getRequestBody(jsonObject));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 文章统计
     *
     * @param subscriber
     */
    public static void increaseReadArticle(DisposableObserver<ResponseBody> subscriber, Long id) {
        JSONObject jsonObject = new JSONObject();
        // If id is null the entry is dropped during serialization and the body becomes {}.
        jsonObject.put("id", id);
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().increaseReadArticle(getRequestBody(jsonObject));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 第三方登录
     *
     * @param subscriber
     */
    public static void requestOauthLogin(DisposableObserver<ResponseBody> subscriber, String accessToken, String openId, String oauthType, String appType) {
        // Key names are the wire names; the order of the puts does not matter because the server
        // reads fields by name.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accessToken", accessToken);
        jsonObject.put("openId", openId);
        jsonObject.put("oauthType", oauthType);
        jsonObject.put("appType", appType);
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().requestOauthLogin(getRequestBody(jsonObject));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 第三方绑定
     *
     * @param subscriber
     */
    public static void requestOauthBind(DisposableObserver<ResponseBody> subscriber, String mobile, String smsCode,
                                        String openId, String appType, String oauthType, String accessToken) {
        // This sends the four fields of requestOauthLogin plus mobile and smsCode. All six
        // parameters are Strings and their order differs from requestOauthLogin's, so a caller
        // that swaps two of them still compiles but sends wrong values.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accessToken", accessToken);
        jsonObject.put("openId", openId);
        jsonObject.put("mobile", mobile);
        jsonObject.put("appType", appType);
        jsonObject.put("oauthType", oauthType);
        jsonObject.put("smsCode", smsCode);
        Observable<ResponseBody> observable = BaseApiRetrofit.getInstance().getHttpRequestService().requestOauthBind(getRequestBody(jsonObject));
        BaseApiRetrofit.getInstance().toSubscribe(observable, subscriber);
    }


}
