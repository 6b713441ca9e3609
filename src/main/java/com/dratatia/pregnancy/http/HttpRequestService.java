/*
 * Declares the HTTP calls as a Retrofit interface whose implementation Retrofit provides at
 * runtime. HttpApi calls these methods on the object returned by BaseApiRetrofit's
 * getHttpRequestService. Every path comes from an HttpConstants constant, and every response
 * arrives as a raw ResponseBody that the caller must parse itself.
 */
package com.dratatia.pregnancy.http;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions. Each method returns a cold Observable: the call starts on
 * subscription, and every new subscription sends it again. uploadImage is the only multipart call.
 */
public interface HttpRequestService {
    /**
     * 上传图片
     *
     * @param files
     * @return
     */
    @Multipart
    @POST(HttpConstants.REQEST_REQ_IMAGE_UPLOAD)
    Observable<ResponseBody> uploadImage(@Part List<MultipartBody.Part> files);

    /**
     * A RequestBody parameter bypasses Retrofit's converters, so it is sent exactly as
     * HttpApi.getRequestBody built it, JSON text and content type included.
     */
    @POST(HttpConstants.REQEST_AILEYUN_VALIDATECODE)
    Observable<ResponseBody> requestCode(@Body RequestBody body);

    @POST(HttpConstants.REQEST_AILEYUN_LOGIN)
    Observable<ResponseBody> requestLogin(@Body RequestBody body);

    @POST(HttpConstants.REQEST_REQ_CMS_ARTICLE_INDEX)
    Observable<ResponseBody> getCmsArticleIndex(@Body RequestBody body);

    /**
     * The Boolean is written into the URL as isRecom=true or isRecom=false, and a null value
     * leaves the parameter out.
     */
    @GET(HttpConstants.REQEST_AILEYUN_FUNCTIONLIST)
    Observable<ResponseBody> requestFunctionList(@Query("isRecom") Boolean isRecom);
    @POST(HttpConstants.REQEST_AILEYUN_BANNERLIST)
    Observable<ResponseBody> requestBannerList(@Body RequestBody body);
    @GET(HttpConstants.REQEST_AILEYUN_GET_INFO)
    Observable<ResponseBody> getUserInfo();

    @POST(HttpConstants.REQEST_AILEYUN_GET_H5_URL)
    Observable<ResponseBody> getUrlInfo(@Body RequestBody body);

    @POST(HttpConstants.REQEST_AILEYUN_UPDATE_INFO)
    Observable<ResponseBody> updateUserInfo(@Body RequestBody body);
    @POST(HttpConstants.REQEST_REQ_UNREAD_COUNT)
    Observable<ResponseBody> getUnReadNum();
    @POST(HttpConstants.REQEST_REQ_CMS_LIST)
    Observable<ResponseBody> getCmsList(@Body RequestBody body);
    @POST(HttpConstants.REQEST_REQ_CMS_ARTICLE)
    Observable<ResponseBody> getCmsArticle(@Body RequestBody body);
    @POST(HttpConstants.REQEST_REQ_CMS_ARTICLE_page)
    Observable<ResponseBody> getCmsArticlePage(@Body RequestBody body);
    @POST(HttpConstants.REQEST_REQ_NOTIFICATION_LIST)
    Observable<ResponseBody> getNotificationList(@Body RequestBody body);
    /**
     * Like getUnReadNum, this is a POST that sends an empty body.
     */
    @POST(HttpConstants.REQEST_REQ_GOOD_NEWS)
    Observable<ResponseBody> getGoodNews();

    /**
     * The body here comes from a fastjson JSONObject serialized by Gson in HttpApi, not from a
     * request bean.
     */
    @POST(HttpConstants.REQEST_AILEYUN_OAUTHLOGIN)
    Observable<ResponseBody> requestOauthLogin(@Body RequestBody body);

    @POST(HttpConstants.REQEST_AILEYUN_OAUTHBIND)
    Observable<ResponseBody> requestOauthBind(@Body RequestBody body);
    @POST(HttpConstants.REQUEST_REQ_NEW_FUNCTION)
    Observable<ResponseBody> getNewFunction(@Body RequestBody body);

    @POST(HttpConstants.REQUEST_REQ_MSG_READ)
    Observable<ResponseBody> readMsg(@Body RequestBody body);
    @POST(HttpConstants.REQEST_REQ_UPLOAD_UMENG)
    Observable<ResponseBody> uploadUmeng(@Body RequestBody body);

    /**
     * Both values go in the query string even though the method is POST, and the request body is
     * empty.
     */
    @POST(HttpConstants.REQEST_REQ_APK_VERSION)
    Observable<ResponseBody> getApkVersion(@Query("type") String type,@Query("packageName") String packageName);

    /**
     * The body carries only the article id, built in HttpApi.increaseReadArticle.
     */
    @POST(HttpConstants.REQUEST_REQ_INCREASE_READ)
    Observable<ResponseBody> increaseReadArticle(@Body RequestBody body);

}
