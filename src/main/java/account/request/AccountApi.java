/*
 * Static wrappers around the account, news, gift, coupon, binding and role requests of an HTTP
 * API. Each method builds a Retrofit call through ApiFactory.create() and enqueues it, so it
 * returns at once and reports its result later through a callback. All of them read shared static
 * state on LanguageInterceptor (token, appId, appKey), and some write to it (uid, idVerified).
 * Most follow the same order: check inputs and show a toast, optionally open a loading dialog,
 * turn the fields into JSON and encrypt them with RequestUtils.aesEcb, then post. In the response,
 * a null body gives a request_fail toast, code 1 goes to the listener, and any other code shows
 * the server's message.
 */
package account.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tellerel.sdk2.beans.BallInfo;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Codes;
import com.tellerel.sdk2.beans.Coupon;
import com.tellerel.sdk2.beans.Gift;
import com.tellerel.sdk2.beans.NewsListItem;
import com.tellerel.sdk2.beans.PayHistory;
import com.tellerel.sdk2.beans.Service;
import com.tellerel.sdk2.beans.UserInfo;
import com.tellerel.sdk2.listener.BallListener;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.listener.GiftListAdapter;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.ListCouponAdapter;
import com.tellerel.sdk2.listener.NewListener;
import com.tellerel.sdk2.listener.NewsListener;
import com.tellerel.sdk2.listener.PayHistoryListener;
import com.tellerel.sdk2.listener.ServiceListener;
import com.tellerel.sdk2.listener.StringListener;
import com.tellerel.sdk2.listener.UserInfoListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import interceptor.LanguageInterceptor;
import api.ApiFactory;
import api.ApiPaths;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no instance state; every method is static and returns void, so the only way to get a
 * result is the listener, adapter or dialog that the method drives from its Retrofit callback.
 */
public class AccountApi {
    
    /**
     * Sends appId, p and the token with no loading dialog. On success it unpacks data.p,
     * data.max_p and data.list into the listener's three arguments.
     */
    public static void getNewsList(final Activity activity, int p, final NewsListener listener){
        ApiFactory.create().getNewsList(ApiPaths.newsPath, LanguageInterceptor.appId,p, LanguageInterceptor.token).enqueue(new Callback<Code<NewsListItem>>() {
            @Override
            public void onFailure(Call<Code<NewsListItem>> call, Throwable t) {
                // Retrofit reports transport and body-conversion exceptions here. The throwable
                // text goes into a dialog and the listener is never called, so a caller waiting on
                // news gets nothing on this path.
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Code<NewsListItem>> call, Response<Code<NewsListItem>> response) {
                // Retrofit leaves body() null for non-2xx HTTP statuses, so this branch also
                // covers server errors, not only empty replies. The method returns before the code
                // check to avoid dereferencing null.
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                // Only code 1 counts as success. Any other value, including 0 or a negative
                // number, shows the server's message text and skips the listener.
                if (response.body().code == 1) {
                    listener.news(response.body().data.p,response.body().data.max_p,response.body().data.list);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }
    
    /**
     * The service method takes token before appId, then p. That order follows the service
     * signature, not getNewsList's appId-first order, so keep it when editing.
     */
    public static void getPayHistory(final Activity activity, int p, final PayHistoryListener listener){
        ApiFactory.create().getPayHistory(ApiPaths.payPath,LanguageInterceptor.token,LanguageInterceptor.appId,p).enqueue(new Callback<Code<PayHistory>>() {
            @Override
            public void onFailure(Call<Code<PayHistory>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Code<PayHistory>> call, Response<Code<PayHistory>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    // Hands the listener five values in this fixed order: num, money, p, max_p,
                    // then list. Reordering the listener's parameters would silently swap
                    // same-typed values.
                    listener.payHistory(response.body().data.num,response.body().data.money,response.body().data.p,response.body().data.max_p,response.body().data.list);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }
    
    /**
     * Posts only the token to userPath. The server returns data as an encrypted string that must
     * be decoded with aesEcbDecode before fastjson can map it onto BallInfo.
     */
    public static void getBallInfo(final Activity activity, final BallListener listener){
        ApiFactory.create().postToken(ApiPaths.userPath,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                // Both callbacks call dismissLoadingDialog first, which closes a loading dialog
                // the caller opened before this call; this method never opens one itself.
                DialogUtils.dismissLoadingDialog();
                // The activity finishes only when the dialog's EmptyListener fires, so the user
                // sees the error text before the screen closes.
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),new EmptyListener() {
                    @Override
                    public void notice() {
                        activity.finish();
                    }
                });
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    // A null body closes the activity at once, but a non-1 code further down only
                    // shows a toast and leaves the activity open.
                    activity.finish();
                    return;
                }
                if (response.body().code == 1) {
                    // The data string is decoded first, and the plain text is then parsed as JSON
                    // into BallInfo. This path uses the single-argument ball overload, unlike
                    // fetchBallInfo's flagged one.
                    String decrypt = RequestUtils.aesEcbDecode(response.body().data);
                    BallInfo ballInfo = JSONObject.parseObject(decrypt, BallInfo.class);
                    listener.ball(ballInfo);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }
    
    /**
     * @category 获取礼包列表
     */
    public static void getGiftList(final Activity activity,final GiftListAdapter giftListAdapter){
        // The loading dialog opens before the enqueue, and every callback path below dismisses it
        // before doing anything else, so no path leaves it showing.
        DialogUtils.loadingStart(activity,activity.getString(CPResourceUtil.getStringId("getting_gift")));
        ApiFactory.create().getGifts(ApiPaths.lbPath,LanguageInterceptor.appId,LanguageInterceptor.token).enqueue(new Callback<Codes<Gift>>() {
            @Override
            public void onFailure(Call<Codes<Gift>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Codes<Gift>> call, Response<Codes<Gift>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    // On code 1 the adapter receives data, the list of Gift objects from the Codes
                    // wrapper, rather than a single object.
                    giftListAdapter.getListGift(response.body().data);
                } else {
                    // On a non-1 code the adapter is still called, with null, before the toast.
                    // Any getListGift implementation must accept null. The null-body path above
                    // returns without calling the adapter at all.
                    giftListAdapter.getListGift(null);
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }

    /**
     * Fetches a Service object with just the token, with no dialog. Failure and error codes only
     * reach the user, never the listener.
     */
    public static void getService(final Activity activity, final ServiceListener listener){
        ApiFactory.create().getService(ApiPaths.contactPath,LanguageInterceptor.token).enqueue(new Callback<Code<Service>>() {
            @Override
            public void onFailure(Call<Code<Service>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Code<Service>> call, Response<Code<Service>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    listener.getService(response.body().data);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }
    
    /**
     * isShow is a boxed Boolean and the if unboxes it, so passing null throws
     * NullPointerException. When it is false no dialog opens, yet both callbacks still call
     * dismissLoadingDialog.
     */
    public static void getCouponList(final Activity activity, Boolean isShow, final ListCouponAdapter listCouponAdapter){
        if(isShow){
            DialogUtils.loadingStart(activity,activity.getString(CPResourceUtil.getStringId("search_coupon")));
        }
        // The service method here takes token before appId, so this order must match getCoupons'
        // signature.
        ApiFactory.create().getCoupons(ApiPaths.couponPath,LanguageInterceptor.token,LanguageInterceptor.appId).enqueue(new Callback<Codes<Coupon>>() {
            @Override
            public void onFailure(Call<Codes<Coupon>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Codes<Coupon>> call, Response<Codes<Coupon>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    // On success the adapter gets the whole coupon list. On an error code, unlike
                    // getGiftList, the adapter is not called with null.
                    listCouponAdapter.getCouponList(response.body().data);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }

    /**
     * Posts the code to getLbPath through the service method receiveCoupon. On success the
     * returned data string is shown in a gift dialog; there is no listener, so callers learn
     * nothing back.
     */
    public static void exchangeGift(final Activity activity, String code){
        DialogUtils.loadingStart(activity,activity.getString(CPResourceUtil.getStringId("getting_gift")));
        ApiFactory.create().receiveCoupon(ApiPaths.getLbPath,LanguageInterceptor.token,code).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    // The data string goes straight into the dialog with no decoding, unlike the
                    // BallInfo and UserInfo responses.
                    DialogUtils.showGiftDialog(activity,response.body().data);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }
    
    /**
     * Posts id and appId with the token to getCouponPath through the service method receiveGift.
     * Success only calls notice(), so the listener carries no payload.
     */
    public static void receiveCoupon(final Activity activity, String id, final EmptyListener listener){
        DialogUtils.loadingStart(activity,activity.getString(CPResourceUtil.getStringId("search_coupon")));
        DialogUtils.loadingStart(activity,activity.getString(CPResourceUtil.getStringId("getting_coupon")));
        ApiFactory.create().receiveGift(ApiPaths.getCouponPath,LanguageInterceptor.token, id,LanguageInterceptor.appId).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                // A single dismissLoadingDialog closes the dialog state set up by the loadingStart
                // calls above, on both the success and error paths.
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    listener.notice();
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }

    /**
     * Loads one NewsListItem.News by id with the token. It shows no dialog and, like getNewsList,
     * calls the listener only on code 1.
     */
    public static void getNewsDetail(final Activity activity, String id, final NewListener newListener){

        ApiFactory.create().getNewsDetail(ApiPaths.newsInfoPath,id,LanguageInterceptor.token).enqueue(new Callback<Code<NewsListItem.News>>() {
            @Override
            public void onFailure(Call<Code<NewsListItem.News>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }

            @Override
            public void onResponse(Call<Code<NewsListItem.News>> call, Response<Code<NewsListItem.News>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                if (response.body().code == 1) {
                    newListener.getNew(response.body().data);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });

    }
    
    /**
     * @category 发送邮件验证码
     */
    public static void sendEmailCode(final Activity activity, String email, final StringListener stringListener){
        // The loading dialog opens before the request, and both callbacks close it first.
        DialogUtils.loadingStart(activity, activity.getString(CPResourceUtil.getStringId("sending_emailcode")));
        // The email is passed in the clear through the service method bindEmail with
        // emailCodePath; it is not wrapped in JSON and aesEcb like the bind and unbind methods.
        ApiFactory.create().bindEmail( ApiPaths.emailCodePath, email,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);

            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                // The server message is shown whatever the code, so users see the server's own
                // success or error text. The listener runs only on code 1.
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1) {
                    // The response data string is passed to the listener's token method unchanged.
                    // bindEmail, bindPhone and the unbind methods refuse to send without a
                    // non-empty sessionId.
                    stringListener.token(response.body().data);
                }
            }
        });
    }
    
    /**
     * Checks run in order: name, then idCard empty, then idCard length. Only the first failing
     * check shows a toast. Both strings are dereferenced directly, so null arguments throw.
     */
    public static void verifyIdCard(final Activity activity, String name, String idCard, final EmptyListener emptyListener){
        if (name.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_name")));
            return;
        }
        if (idCard.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("idcard_notnull")));
            return;
        }
        // Only a minimum length is enforced, with no maximum and no character check. A
        // 17-character value stops here; an 18-character or longer value is sent.
        if (idCard.length() < 18) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_idcard")));
            return;
        }
        // The map keys "name" and "idcard" are the field names in the encrypted JSON payload.
        // Renaming them changes what the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idCard);
        String s = JSONObject.toJSONString(map);
        // The JSON text is encrypted with aesEcb, and only the cipher string is posted, together
        // with the token.
        String encrypt = RequestUtils.aesEcb(s);
        ApiFactory.create().postValueWithToken(ApiPaths.idCardPath,encrypt,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
    
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
               if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
               }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1) {
                    // The shared flag is set before notice() runs, so the listener and any later
                    // code that reads LanguageInterceptor.idVerified already see it as true.
                    LanguageInterceptor.idVerified = true;
                    emptyListener.notice();
               }
            }
        });
    }
    
    /**
     * Despite the name, the method sends phone, code and sessionid to bindEmailPath. The checks
     * run in that same order, and each failure shows a toast and sends nothing.
     */
    public static void bindEmail(final Activity activity, String phone, String code, String sessionId, final EmptyListener emptyListener){
      if (phone.isEmpty()) {
          ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("phone_notnull")));
          return;
      }
      if (code.isEmpty()) {
          ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_code")));
          return;
      }
      if (sessionId.isEmpty()) {
          ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("first_get_code")));
          return;
      }
      // The dialog opens only after all three checks pass, so an early return never leaves a
      // dialog to dismiss.
      DialogUtils.loadingStart(activity, activity.getString(CPResourceUtil.getStringId("binding_email")));
      Map<String, String> map = new HashMap<>();
      map.put("phone", phone);
      map.put("code", code);
      map.put("sessionid", sessionId);
      String s = JSONObject.toJSONString(map);
      String encrypt = RequestUtils.aesEcb(s);
      ApiFactory.create().postValueWithToken(ApiPaths.bindEmailPath,encrypt,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
          @Override
          public void onFailure(Call<Code<String>> call, Throwable t) {
              DialogUtils.dismissLoadingDialog();
              DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
          }
          
          @Override
          public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
              // Both callbacks dismiss the dialog before handling the result. The server message
              // is then shown, and notice() runs only for code 1.
              DialogUtils.dismissLoadingDialog();
              if (response.body() == null) {
                  ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                  return;
              }
              ToastUtils.showL(activity, response.body().message);
              if (response.body().code == 1) {
                  emptyListener.notice();
              }
          }
      });
    }

    /**
     * Registers without a token: the payload goes through postValue, not postValueWithToken. The
     * checks run in order phone, pwd, code, sessionId.
     */
    public static void registerAccount(final Activity activity, String phone, String pwd, String code, String sessionId){
        if (phone.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("phone_notnull")));
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("password_notnull")));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_code")));
            return;
        }
        if (sessionId.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("first_get_code")));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("passwd", pwd);
        map.put("code", code);
        map.put("sessionid", sessionId);
        // The time is taken once and used in both the map and the signature, so the two always
        // match; calling getTime twice could give different values.
        String time = RequestUtils.getTime();
        map.put("time", time);
        // The signature is the md5 of phone+pwd+sessionId+code+time plus a fixed suffix, joined
        // without separators and in this order, which is not the map's key order. For phone "a",
        // pwd "b", sessionId "c", code "d" and time "t", it hashes "abcdt" followed by the suffix.
        // Changing the order changes the digest.
        map.put("sign",RequestUtils.md5(phone + pwd + sessionId + code + time + "YOUR_REGISTER_SIGN_KEY"));

        String s = JSONObject.toJSONString(map);
        // The whole map, including sign and time, is turned into JSON and encrypted, so the
        // signature travels inside the ciphertext.
        String encrypt = RequestUtils.aesEcb(s);
        ApiFactory.create().postValue(ApiPaths.registerPath,encrypt).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1) {
                    // Success closes the registering activity after the toast. An error code
                    // leaves it open for the user to retry.
                    activity.finish();
                }
            }
        });
    }
    
    /**
     * Unlike the UI-bound methods, this one never shows a toast or dialog. Every path reports
     * through the two-argument ball(info, ok), and failures pass a fresh empty BallInfo with
     * false, so the listener never receives null.
     */
    public static void fetchBallInfo(Context context, final BallListener ballListener) {
        // This uses userInfoPath, while getBallInfo posts to userPath.
        ApiFactory.create().postToken(ApiPaths.userInfoPath,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                ballListener.ball(new BallInfo(),false);
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    ballListener.ball(new BallInfo(),false);
                    return;
                }
                if (response.body().code == 1) {
                    // aesEcbDecode runs outside the try, so only parsing and the listener call
                    // below are guarded.
                    String decrypt = RequestUtils.aesEcbDecode(response.body().data);
                    // The try covers both parseObject and ball(ballInfo, true). An exception
                    // thrown from the listener itself therefore leads to a second call with an
                    // empty BallInfo and false.
                    try {
                        BallInfo ballInfo = JSONObject.parseObject(decrypt, BallInfo.class);
                        ballListener.ball(ballInfo, true);
                    }catch (Exception e){
                        ballListener.ball(new BallInfo(),false);
                    }
                } else {
                    ballListener.ball(new BallInfo(),false);
                }
            }
        });
    }
    
    /**
     * Takes no Activity and shows no UI. Every outcome goes to listener.success or listener.error
     * with a message string.
     */
    public static void getUserInfo(final UserInfoListener listener) {
        // It calls the service method unbindAccount with userLoginPath, the token and the literal
        // "1". The reply data is encrypted UserInfo JSON.
        ApiFactory.create().unbindAccount(ApiPaths.userLoginPath, LanguageInterceptor.token,"1").enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                // The error string is the throwable's localized message, which may be null for
                // some exceptions.
                listener.error(t.getLocalizedMessage());
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    listener.error("获取失败");
                    return;
                }
                if (response.body().code == 1) {
                    String decrypt = RequestUtils.aesEcbDecode(response.body().data);
                    UserInfo userInfo = JSONObject.parseObject(decrypt, UserInfo.class);
                    // The uid is stored in the shared LanguageInterceptor field before success
                    // runs. Requests started after this callback read the new value, and the
                    // listener receives that same stored value.
                    LanguageInterceptor.uid = userInfo.uid;
                    listener.success(LanguageInterceptor.uid );
                } else {
                    // A non-1 code forwards the server's message text as the error.
                    listener.error(response.body().message);
                }
            }
        });
    }
    
    /**
     * The validation uses TextUtils.isEmpty, which treats null as empty. Null arguments here
     * produce a listener error instead of an exception, unlike the String.isEmpty checks
     * elsewhere.
     */
    public static void uploadRoleInfo(String userId, String roleName, String charId, String level, String power,
                                      String serverId, String serverName, final GuestLoginListener listener) {
        if (TextUtils.isEmpty(userId)) {
            listener.error("uid不能为空");
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            listener.error("角色名不能为空");
            return;
        }
        if(TextUtils.isEmpty(charId)){
            listener.error("角色Id不能为空");
            return;
        }
        if(TextUtils.isEmpty(level)){
            listener.error("等级不能为空");
            return;
        }
        // power is not among the checked fields. A null power becomes the text "null" in the
        // signature string below.
        if(TextUtils.isEmpty(serverId)){
            listener.error("区服ID不能为空");
            return;
        }
        if(TextUtils.isEmpty(serverName)){
            listener.error("区服名不能为空");
            return;
        }
        // The signature text is userId+charId+level+power+appKey with no separators. For "7",
        // "c1", "10", "500" and key K, md5 is taken over "7c110500" followed by K. userId feeds
        // only the signature and is not put in the map.
        String sign = userId + charId + level + power + LanguageInterceptor.appKey;
    
        Map<String, Object> map = new HashMap<>();
        // 角色相关参数
        map.put("appid", LanguageInterceptor.appId);
        // The map keys are the payload field names, and appid comes from shared state rather than
        // a parameter.
        map.put("role_name", roleName);
        map.put("charid", charId);
        map.put("level", level);
        map.put("power", power);
        // 区服相关参数
        map.put("serverid", serverId);
        map.put("servername", serverName);
        // 角色信息验证
        map.put("sign", RequestUtils.md5(sign));
        
        // 将信息转为JSONString字符串
        String s = JSONObject.toJSONString(map);
        // AES加密
        String encrypt = RequestUtils.aesEcb(s);
        // The encrypted payload is posted with the token to rolePath. On code 1 success() carries
        // no data; every other outcome calls error with a text.
        ApiFactory.create().postValueWithToken(ApiPaths.rolePath,encrypt,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                listener.error(t.getLocalizedMessage());
            }
            
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    // This fixed message covers a null body, which includes non-2xx HTTP statuses.
                    listener.error("网络原因,上传失败");
                    return;
                }
                if (response.body().code == 1) {
                        listener.success();
                } else {
                    listener.error(response.body().message);
                }
            }
        });
    }

    /**
     * Same flow as getBallInfo, but it posts to userInfoPath. It dismisses a caller-opened loading
     * dialog, finishes the activity on a transport failure (after the dialog) or a null body, and
     * only toasts on other codes.
     */
    public static void getBallInfoOrFinish(final Activity activity, final BallListener ballListener){
        ApiFactory.create().postToken(ApiPaths.userInfoPath,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                DialogUtils.dismissLoadingDialog();
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),new EmptyListener() {
                    @Override
                    public void notice() {
                        activity.finish();
                    }
                });
            }

            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    activity.finish();
                    return;
                }
                if (response.body().code == 1) {
                    // The decoded data is parsed to BallInfo and delivered through the
                    // single-argument ball overload.
                    String decrypt = RequestUtils.aesEcbDecode(response.body().data);
                    BallInfo ballInfo = JSONObject.parseObject(decrypt, BallInfo.class);
                    ballListener.ball(ballInfo);
                } else {
                    ToastUtils.showL(activity, response.body().message);
                }
            }
        });
    }
    
    /**
     * The checks run in order mobile, code, sessionId; each failure toasts and returns before any
     * dialog opens.
     */
    public static void bindPhone(final Activity activity, String mobile, String code, String sessionId, final EmptyListener emptyListener ){
        if (mobile.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("phone_notnull")));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_code")));
            return;
        }
        if (sessionId.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("first_get_code")));
            return;
        }
        // This loading message is a literal string, not a resource looked up through
        // CPResourceUtil like the other dialogs.
        DialogUtils.loadingStart(activity, "正在绑定手机号.....");
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("code", code);
        params.put("sessionid", sessionId);
        // mobile is sent under the key "phone", and the map is serialised and encrypted in one
        // expression.
        String encrypt = RequestUtils.aesEcb(JSONObject.toJSONString(params));
        ApiFactory.create().postValueWithToken(ApiPaths.bindMobilePath,encrypt,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                // The failure path shows the exception dialog and then dismisses the loading one,
                // the reverse of the order in most other methods.
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
                DialogUtils.dismissLoadingDialog();
            }
        
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1) {
                    emptyListener.notice();
                }
            }
        });
    }
    
    /**
     * It uses an if / else-if chain instead of early returns. Only code and sessionId are checked,
     * so phone may be empty and is still sent.
     */
    public static void unbindPhone(final Activity activity, String phone, String code, String sessionId, final EmptyListener emptyListener){
        if(code.isEmpty()){
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_code")));
        } else if(sessionId.isEmpty()){
            ToastUtils.showL(activity,activity.getString(CPResourceUtil.getStringId("first_get_code")));
        } else {
            // The dialog opens only in the final branch, after both checks pass, so the rejection
            // branches have nothing to dismiss.
            DialogUtils.loadingStart(activity, activity.getString(CPResourceUtil.getStringId("unbinding")));
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            map.put("sessionid", sessionId);
            String s = JSONObject.toJSONString(map);
            String encrypt = RequestUtils.aesEcb(s);
            ApiFactory.create().postValueWithToken(ApiPaths.removeMobilePath,encrypt,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
                @Override
                public void onFailure(Call<Code<String>> call, Throwable t) {
                    DialogUtils.dismissLoadingDialog();
                    DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
               
                }
            
                @Override
                public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                    DialogUtils.dismissLoadingDialog();
                    if (response.body() == null) {
                        ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                        return;
                    }
                    // The server message is always shown, and notice() fires only for code 1.
                    ToastUtils.showL(activity, response.body().message);
                    if (response.body().code == 1) {
                        emptyListener.notice();
                    }
                }
            });
        }
    }
    
    /**
     * mobile is not checked, and it is sent under the key "phone" to clearEmailPath along with
     * code and sessionid.
     */
    public static void unbindEmail(final Activity activity, String mobile, String code, String sessionId, final EmptyListener emptyListener){
        if (code.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("check_code")));
            return;
        }
        if (sessionId.isEmpty()) {
            ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("first_get_code")));
            return;
        }

        DialogUtils.loadingStart(activity, activity.getString(CPResourceUtil.getStringId("unbinding")));
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("code", code);
        params.put("sessionid", sessionId);
        String encrypt = RequestUtils.aesEcb(JSONObject.toJSONString(params));
        ApiFactory.create().postValueWithToken(ApiPaths.clearEmailPath,encrypt,LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                // The exception dialog appears before the loading dialog is dismissed, the same
                // order as bindPhone's failure path.
                DialogUtils.showExceptionDialog(activity,"UnKnown",t.toString(),null);
                DialogUtils.dismissLoadingDialog();
            }
        
            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                // The success path dismisses the dialog first, then shows the server message, and
                // calls notice() only when code is 1.
                DialogUtils.dismissLoadingDialog();
                if (response.body() == null) {
                    ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("request_fail")));
                    return;
                }
                ToastUtils.showL(activity, response.body().message);
                if (response.body().code == 1) {
                    emptyListener.notice();
                }
            }
        });
    }
    
    
}
