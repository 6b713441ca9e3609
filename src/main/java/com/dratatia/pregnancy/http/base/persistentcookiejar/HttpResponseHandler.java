/*
 * Turns the RxJava results of an HTTP call into callbacks on an OnHTTPResponseListener. onNext
 * parses the raw body as JSON and routes on its integer "code": 200 passes the "data" field on as
 * a string, 401 clears the user and opens LoginActivity, and any other code passes on the server's
 * "message". onError maps transport and HTTP exceptions to fixed messages, together with the HTTP
 * status or 0. onComplete is forwarded unchanged, and the listener must be non-null because every
 * callback except onStart uses it.
 */
package com.dratatia.pregnancy.http.base.persistentcookiejar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.activity.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * http请求异步封装：解析主要处理类
 */
public class HttpResponseHandler extends DisposableObserver<ResponseBody> {

    /**
     * Used only on a 401 response, to start the login screen and to finish the caller when it is
     * an Activity; it may be null.
     */
    private Context context;
    private boolean showProgress = true;
    // Activity中请求的回调
    private OnHTTPResponseListener mOnHTTPResponseListener;


    public HttpResponseHandler(OnHTTPResponseListener listener, Context context) {
        super();
        mOnHTTPResponseListener = listener;
        this.context = context;
    }

    public HttpResponseHandler(OnHTTPResponseListener listener, Context context, boolean showProgress) {
        super();
        mOnHTTPResponseListener = listener;
        this.context = context;
        this.showProgress = showProgress;
    }

    /**
     * Context stays null and observable is not stored.
     */
    public HttpResponseHandler(OnHTTPResponseListener listener, Observable observable) {

        super();
        mOnHTTPResponseListener = listener;

    }

    @Override
    public void onStart() {
    }


    @Override
    public void onComplete() {
        mOnHTTPResponseListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Stays 0 unless the error carries an HTTP status, so non-HTTP failures reach onFault
            // with code 0.
            int code = 0;
            if (e instanceof HttpException) {
                code = ((HttpException) e).code();
            }
            // A timeout or a refused connection is reported as a timeout, with code 0.
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                mOnHTTPResponseListener.onFault("网络连接超时", code);
            } else if (e instanceof SSLHandshakeException) {
                mOnHTTPResponseListener.onFault("安全证书异常", code);
            } else if (e instanceof HttpException) {
                // For example, a 500 falls through to the generic failure branch and is passed on
                // with code 500.
                if (code == 504) {
                    mOnHTTPResponseListener.onFault("网络异常，请检查您的网络状态", code);
                } else if (code == 404) {
                    mOnHTTPResponseListener.onFault("请求的地址不存在", code);
                } else {
                    mOnHTTPResponseListener.onFault("请求失败", code);
                }
            } else if (e instanceof UnknownHostException) {
                mOnHTTPResponseListener.onFault("域名解析失败", code);
            } else {
                mOnHTTPResponseListener.onFault("error:" + e.getMessage(), code);
            }
        } catch (Exception e1) {
            // If the listener throws inside onFault, the exception is only printed and is not
            // passed further.
            e1.printStackTrace();
        }

    }

    @Override
    public void onNext(ResponseBody responseBody) {

        try {
            // string() reads the whole body, which OkHttp allows only once.
            JSONObject obj = JSONObject.parseObject(responseBody.string());
            // A body without an integer "code" fails here and is reported through onFault.
            int code = obj.getInteger("code");
            if (code == 200) {
                // A missing "data" field becomes an empty string, so the listener never receives
                // null here.
                mOnHTTPResponseListener.onSucess(obj.get("data") == null ? "" : obj.get("data").toString());
            } else if (code == 401) {
                // A 401 clears the stored user before navigating, and neither onSucess nor onFault
                // is called.
                MyApplication.getInstance().userManager.resetUser(null);
                // Falls back to the application context when none was given, as with the
                // observable-only constructor.
                Context from = context != null ? context : MyApplication.getInstance();
                Intent intent = new Intent(from, LoginActivity.class);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
                // Only a caller-supplied Activity is finished; the application fallback never is.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else {
                // fastjson returns null when "message" is absent, so onFault can receive a null
                // message.
                String msg = obj.getString("message");
                mOnHTTPResponseListener.onFault(msg, code);
            }
        } catch (Exception e) {
            // Parse or listener failures are printed and reported through onFault.
            e.printStackTrace();
            // Code 0 marks a local failure, matching the code onError uses for non-HTTP errors.
            mOnHTTPResponseListener.onFault("数据解析失败", 0);
        }
    }

}
