/*
 * Retrofit interface for the server's endpoints, relative to the base URL that RetrofitClient
 * sets. Each method returns an RxJava Observable that makes the HTTP call when subscribed. Form
 * posts send their arguments as url-encoded fields, GETs send them as query parameters, and the
 * avatar upload is multipart. Gson parses each answer into a BaseBean, either typed by its code or
 * through a subclass whose code is a nested bean.
 */
package com.sysarel.model.api;

import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.IlikeWhoBean;
import com.sysarel.model.bean.IsSignInBean;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.model.bean.ScorePriceBean;
import com.sysarel.model.bean.SignInBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's server.
 */
public interface ApiService {

    /**
     * The answer's code is untyped (Object), so Gson gives it whatever shape the JSON has.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseBean<Object>> login(@Field("phone") String phone, @Field("password") String password);

    //code: 微信授权返回的code
    @FormUrlEncoded
    @POST("wxlogin")
    Observable<BaseBean<Object>> wxLogin(@Field("code") String code);

    //type: register 注册, forget 找回密码
    @FormUrlEncoded
    @POST("sms")
    Observable<BaseBean<Object>> getMessageCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseBean<Object>> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password,
                                          @Field("nickname") String nickname, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("forget")
    Observable<BaseBean<Object>> forgetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * The own profile and another member's profile share PersonalInfoBean.
     */
    @GET("info")
    Observable<PersonalInfoBean> getPersonalInfo();

    @FormUrlEncoded
    @POST("location")
    Observable<BaseBean<Object>> submitLocation(@Field("lat") String lat, @Field("lng") String lng);

    /**
     * The caller builds the MultipartBody.Part, with its form name and file body, because the part
     * carries both.
     */
    @Multipart
    @POST("avatar")
    Observable<BaseBean<Object>> uploadHead(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("certify")
    Observable<BaseBean<Object>> certify(@Field("name") String name, @Field("number") String number);

    //type: ilike 我喜欢的, belike 喜欢我的
    @GET("likes")
    Observable<IlikeWhoBean> getLikes(@Query("type") String type, @Query("page") int page);

    /**
     * Takes the member id as a string and returns the same bean as the own profile.
     */
    @GET("person")
    Observable<PersonalInfoBean> getPerson(@Query("id") String id);

    /**
     * The answer's code is a Boolean.
     */
    @FormUrlEncoded
    @POST("like")
    Observable<BaseBean<Boolean>> like(@Field("id") String id);

    @GET("issign")
    Observable<IsSignInBean> isSign();

    /**
     * The only POST here without a body; there are no fields to send.
     */
    @POST("sign")
    Observable<SignInBean> signIn();

    /**
     * The score comes back in code as an Integer.
     */
    @GET("score")
    Observable<BaseBean<Integer>> getScore();

    @GET("scoreprice")
    Observable<ScorePriceBean> getScorePrice();

    //tier: 1-3
    @FormUrlEncoded
    @POST("scoreorder")
    Observable<BaseBean<String>> scoreOrder(@Field("tier") String tier, @Field("userid") String userid);

    /**
     * The price comes back in code as text.
     */
    @GET("vipprice")
    Observable<BaseBean<String>> getVipPrice();

    //pay: alipay, wxpay; renew: 0 开通, 1 续费
    @FormUrlEncoded
    @POST("viporder")
    Observable<BaseBean<Map<String, String>>> vipOrder(@Field("pay") String pay, @Field("product") String product,
                                                       @Field("userid") String userid, @Field("renew") int renew);
}
