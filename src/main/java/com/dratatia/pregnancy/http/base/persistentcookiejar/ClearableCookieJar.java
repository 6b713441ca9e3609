/*
 * Adds two clearing calls, clear and clearSession, to OkHttp's CookieJar contract.
 */
package com.dratatia.pregnancy.http.base.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {

    void clear();

    void clearSession();
}
