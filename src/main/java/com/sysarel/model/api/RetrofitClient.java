/*
 * Builds one shared ApiService on first use and returns it after that; the method is synchronized
 * so that two threads cannot build two. Every request passes through an interceptor that adds the
 * stored cookies, and when the answer sets cookies it replaces the stored set. The base URL is
 * read once, when the service is built, so a later change to the property only takes effect in a
 * new process.
 */
package com.sysarel.model.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarel.R;
import com.sysarel.application.GlobalApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's address is the setting server_url (the system property server.url overrides it).
 * The session cookie is kept in SharedPreferences "config" under "cookie" and sent with every call.
 */
public class RetrofitClient {

    private static ApiService apiService;

    public static synchronized ApiService getApi() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The preferences are read on every request, so a cookie saved by one call is
                    // sent with the next.
                    SharedPreferences pref = GlobalApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
                    Request.Builder builder = chain.request().newBuilder();
                    // If no set is stored, the empty default means no Cookie header is added.
                    for (String cookie : pref.getStringSet("cookie", new HashSet<String>())) {
                        builder.addHeader("Cookie", cookie);
                    }
                    Response response = chain.proceed(builder.build());
                    List<String> setCookies = response.headers("Set-Cookie");
                    // Only a response with Set-Cookie headers changes the store; any other keeps
                    // the earlier cookies.
                    if (!setCookies.isEmpty()) {
                        Set<String> cookies = new HashSet<>();
                        for (String setCookie : setCookies) {
                            // Only name=value is kept, so "sid=abc; Path=/; HttpOnly" becomes
                            // "sid=abc". The new set replaces the old one, so a stored cookie
                            // missing from this response is dropped.
                            cookies.add(setCookie.split(";")[0]);
                        }
                        // commit writes synchronously, so the set is saved before the response
                        // goes back to the caller.
                        pref.edit().putStringSet("cookie", cookies).commit();
                    }
                    return response;
                }
            }).build();
            String baseUrl = System.getProperty("server.url", GlobalApplication.getContext().getString(R.string.server_url));
            apiService = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return apiService;
    }
}
