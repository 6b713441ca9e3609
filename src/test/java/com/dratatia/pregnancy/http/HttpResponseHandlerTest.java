/*
 * Feeds a single HttpResponseHandler a fixed series of reply bodies and failures, then compares,
 * in call order, the strings its listener recorded. Successes are recorded as "ok " plus the data
 * text, and faults as the code, a space and the message. The expected list therefore checks both
 * the data extracted from a 200 reply and the code and message chosen for each HTTP status and
 * exception type.
 */
package com.dratatia.pregnancy.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dratatia.pregnancy.http.base.persistentcookiejar.HttpResponseHandler;
import com.dratatia.pregnancy.http.base.persistentcookiejar.OnHTTPResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

/** What HttpResponseHandler hands its listener for each kind of reply and failure. */
@RunWith(RobolectricTestRunner.class)
public class HttpResponseHandlerTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty every time.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * The handler gets a null Context, so the expected results below must come out without one.
     * onComplete records nothing, so only successes and faults show up in the list.
     */
    private final HttpResponseHandler handler = new HttpResponseHandler(new OnHTTPResponseListener() {
        @Override
        public void onSucess(String data) {
            seen.add("ok " + data);
        }

        @Override
        public void onFault(String message, Integer code) {
            seen.add(code + " " + message);
        }

        @Override
        public void onComplete() {
        }
    }, (Context) null);

    /**
     * This uses okhttp3's ResponseBody.create(MediaType, String), which takes the media type
     * first.
     */
    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Response.error builds a failed Retrofit response with this status and an empty body, and
     * HttpException wraps it the way the RxJava2 adapter reports a non-2xx reply.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, body("")));
    }

    @Test
    public void repliesAndFailuresReachTheListenerAsText() {
        handler.onNext(body("{\"code\":200,\"message\":\"操作成功\",\"data\":{\"unReadNum\":3}}"));
        // A 200 reply without a data field still reaches onSucess, as "ok " with empty data.
        handler.onNext(body("{\"code\":200,\"message\":\"操作成功\"}"));
        // A non-200 code in the body becomes a fault that carries the body's own code and message.
        handler.onNext(body("{\"code\":400,\"message\":\"验证码错误\"}"));
        handler.onError(http(404));
        handler.onError(http(504));
        handler.onError(http(500));
        handler.onError(new ConnectException("refused"));
        handler.onError(new SocketTimeoutException("slow"));
        handler.onError(new SSLHandshakeException("bad cert"));
        handler.onError(new UnknownHostException("nowhere"));
        handler.onError(new IllegalStateException("boom"));
        // Each call adds one entry. HTTP errors keep their status code, while every non-HTTP
        // exception reports code 0. ConnectException and SocketTimeoutException give the same
        // text, and an unrecognised exception gives "error:" followed by its message.
        assertEquals(List.of("ok {\"unReadNum\":3}", "ok ", "400 验证码错误", "404 请求的地址不存在",
                "504 网络异常，请检查您的网络状态", "500 请求失败", "0 网络连接超时", "0 网络连接超时", "0 安全证书异常", "0 域名解析失败",
                "0 error:boom"), seen);
    }
}
