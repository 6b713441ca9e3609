/*
 * Keeps one Retrofit-backed HttpRequestService for the current server address; getInstance
 * rebuilds it when the configured address changes. Its OkHttp interceptor checks the login state
 * on each call, so logging in or out takes effect without a rebuild. toSubscribe runs an
 * observable on the IO scheduler and delivers results on the Android main thread.
 */
package com.dratatia.pregnancy.http.base.persistentcookiejar;

import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.UserManager;
import com.dratatia.pregnancy.http.HttpConstants;
import com.dratatia.pregnancy.http.HttpRequestService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 单例：地址取自服务器设置，已登录时每个请求带上 token 参数
 */
public class BaseApiRetrofit {

    private static BaseApiRetrofit instance;
    private final String baseUrl;
    private final HttpRequestService httpRequestService;

    private BaseApiRetrofit(String baseUrl) {
        this.baseUrl = baseUrl;
        // The token is read for each request rather than captured when the client is built; while
        // logged out, requests go out unchanged.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            UserManager userManager = MyApplication.getInstance().userManager;
            if (userManager.isLogin()) {
                request = request.newBuilder().url(request.url().newBuilder()
                        .addQueryParameter("token", userManager.getUserBean().getToken()).build()).build();
            }
            return chain.proceed(request);
        }).build();
        httpRequestService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpRequestService.class);
    }

    /**
     * 服务器设置改变后重建
     */
    public static synchronized BaseApiRetrofit getInstance() {
        // Appending "app/" gives a base URL that ends in a slash, which Retrofit requires.
        String url = MyApplication.serverUrl(HttpConstants.HTTP_BASE_URL) + "app/";
        // Compared as strings, so switching servers and back builds two new instances;
        // synchronized stops two threads from each creating one.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new BaseApiRetrofit(url);
        }
        return instance;
    }

    public HttpRequestService getHttpRequestService() {
        return httpRequestService;
    }

    public <T> void toSubscribe(Observable<T> o, DisposableObserver<T> s) {
        // unsubscribeOn(io) keeps disposal work off the main thread, while observeOn hands the
        // results to the UI thread.
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }
}
