/*
 * Holds the endpoint addresses that callers pass to SdkApi as @Url values. Most entries are
 * query-only strings that select an action through ct and ac. The two agreement entries are
 * absolute, built from SdkConfig.baseUrl. Every field is public static and not final, so any code
 * can reassign one at runtime.
 */
package api;

import config.SdkConfig;

public class ApiPaths {

    /**
     * A query-only reference such as this resolves against the Retrofit base URL by keeping the
     * base path and replacing only its query. For example, base path /api.php becomes
     * /api.php?ct=sdk&ac=login.
     */
    public static String loginPath = "?ct=sdk&ac=login";

    public static String shiwanLoginPath = "?ct=sdk&ac=shiwan";

    public static String sendSmsPath = "?ct=sdk&ac=sendsms";

    public static String mobileLoginPath = "?ct=sdk&ac=Mobile_login";

    public static String registerPath = "?ct=sdk&ac=reg";

    public static String retrievePath = "?ct=sdk&ac=Retrieve";

    public static String userPath = "?ct=sdk&ac=user";

    public static String userInfoPath = "?ct=sdk&ac=user_info";

    public static String bindMobilePath = "?ct=sdk&ac=BindMobile";

    public static String removeMobilePath = "?ct=sdk&ac=RemoveMobile";

    public static String idCardPath = "?ct=sdk&ac=Idcard";

    public static String payPath = "?ct=sdk&ac=pay";

    public static String newsPath = "?ct=sdk&ac=news";

    public static String newsInfoPath = "?ct=sdk&ac=news_info";

    public static String contactPath = "?ct=sdk&ac=contact";

    public static String lbPath = "?ct=sdk&ac=lb";

    public static String getLbPath = "?ct=sdk&ac=get_lb";

    public static String couponPath = "?ct=sdk&ac=Coupon";

    public static String getCouponPath = "?ct=sdk&ac=GetCoupon";

    public static String rolePath = "?ct=sdk&ac=role";

    public static String userLoginPath = "?ct=sdk&ac=user_login";

    public static String emailCodePath = "?ct=sdk&ac=Emailcode";

    public static String bindEmailPath = "?ct=sdk&ac=Bindemail";

    public static String clearEmailPath = "?ct=sdk&ac=ClearEmail";

    public static String appLoginPath = "?ct=sdk&ac=AppLogin";

    public static String walletPath = "?ct=sdk&ac=wallet";

    public static String logoffPath = "?ct=sdk&ac=logoff";

    /**
     * The concatenation runs once, when ApiPaths is initialized. If SdkConfig.baseUrl changes
     * after that, both agreement URLs keep the old prefix.
     */
    public static String agreementUrl2 = SdkConfig.baseUrl + "?ct=zhanwu&ac=agreement&id=2";

    public static String agreementUrl1 = SdkConfig.baseUrl + "?ct=zhanwu&ac=agreement&id=1";

    public static String countryNumPath = "?ct=sdk&ac=country_num";

    public static String gameIsUpdatePath = "?ct=sdk&ac=game_isupdate";//游戏是否检测更新

}
