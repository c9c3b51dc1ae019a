/*
 * Declares the Retrofit calls the SDK makes. Each method takes the full target as @Url, usually an
 * ApiPaths value. Every parameter goes into the query string, including on POST, so no method
 * sends a request body. Each method returns an unexecuted Call; the caller must execute or enqueue
 * it.
 */
package api;

import com.tellerel.sdk2.beans.AccountLogin;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Codes;
import com.tellerel.sdk2.beans.Coupon;
import com.tellerel.sdk2.beans.Gift;
import com.tellerel.sdk2.beans.NewsListItem;
import com.tellerel.sdk2.beans.PayHistory;
import com.tellerel.sdk2.beans.PhoneCode;
import com.tellerel.sdk2.beans.Service;
import com.tellerel.sdk2.beans.UpDataBean;
import com.tellerel.sdk2.beans.Wallet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SdkApi {

    /**
     * This is the generic form for any endpoint that needs only the session token and answers with
     * a string payload.
     */
    @POST
    Call<Code<String>> postToken(@Url String url, @Query("token") String token);

    // 获取新闻列表
    @POST
    Call<Code<NewsListItem>> getNewsList(@Url String url, @Query("appid") String appid, @Query("p") int page, @Query("token") String token);

    //得到账户绑定的优惠券
    @POST
    Call<Codes<Coupon>> getCoupons(@Url String url, @Query("token") String token, @Query("appid") String appid);

    //得到账户下充值历史记录（分页）
    @POST
    Call<Code<PayHistory>> getPayHistory(@Url String url, @Query("token") String token, @Query("appid") String appid, @Query("p") int page);

    /**
     * Unlike receiveCoupon, this also sends appid together with the item id.
     */
    @POST
    Call<Code<String>> receiveGift(@Url String url, @Query("token") String token, @Query("id") String id, @Query("appid") String appid);

    /**
     * The method builds no signature itself. The caller supplies time and sign already computed,
     * alongside phone, phoneCode and the integer type.
     */
    @POST
    Call<Code<String>> requestVerifyCode(@Url String url,
                                         @Query("phone") String phone,
                                         @Query("phoneCode") String phoneCode,
                                         @Query("time") String time,
                                         @Query("type") int type,
                                         @Query("sign") String sign);

    @POST
    Call<Code<Service>> getService(@Url String url, @Query("token") String token);

    //绑定email
    @POST
    Call<Code<String>> bindEmail(@Url String url, @Query("email") String email, @Query("token") String token);

    //检测更新
    @GET
    Call<UpDataBean> checkUpdate(@Url String url, @Query("appid") String appid, @Query("member_id") String memberId, @Query("version") String version);

    /**
     * All request data travels as a single opaque value parameter, with no token attached.
     */
    @POST
    Call<Code<String>> postValue(@Url String url, @Query("value") String value);

    /**
     * This sends only token and id, with no appid.
     */
    @POST
    Call<Code<String>> receiveCoupon(@Url String url, @Query("token") String token, @Query("id") String id);

    /**
     * This has the same request shape as postValue, but the payload is decoded as AccountLogin.
     */
    @POST
    Call<Code<AccountLogin>> accountLogin(@Url String url, @Query("value") String value);

    //解绑账号
    @POST
    Call<Code<String>> unbindAccount(@Url String url, @Query("token") String token, @Query("type") String type);

    /**
     * This is a GET, unlike its token-only POST neighbours, and it expects a Codes wrapper.
     */
    @GET
    Call<Codes<PhoneCode>> getPhoneCodes(@Url String url, @Query("token") String token);

    //得到账户绑定的礼包
    @POST
    Call<Codes<Gift>> getGifts(@Url String url, @Query("appid") String appid, @Query("token") String token);

    @POST
    Call<Code<Wallet>> getWallet(@Url String url, @Query("token") String token, @Query("appid") String appid);

    //得到新闻详情
    @POST
    Call<Code<NewsListItem.News>> getNewsDetail(@Url String url, @Query("id") String id, @Query("token") String token);

    /**
     * This combines postValue's single value parameter with the session token.
     */
    @POST
    Call<Code<String>> postValueWithToken(@Url String url, @Query("value") String value, @Query("token") String token);

}
