/*
 * Drives AccountApi and KyzhLib against the test server from SdkTestCase and checks their results
 * through listeners, toasts and dialogs. The calls are asynchronous, so each check waits with
 * await or awaitToast before asserting. Verification codes are read back from server.codes, so a
 * test acts like a player who received the SMS or email. Most tests call loginAs first, because
 * the calls need a session token.
 */
package account.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.ZalneRix.plugin.KyzhSDKBridge;
import com.tellerel.sdk2.SdkTestCase;
import com.tellerel.sdk2.beans.BallInfo;
import com.tellerel.sdk2.beans.Coupon;
import com.tellerel.sdk2.beans.Gift;
import com.tellerel.sdk2.beans.NewsListItem;
import com.tellerel.sdk2.beans.PayHistory;
import com.tellerel.sdk2.beans.Service;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.BallListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.utils.RequestUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiFactory;
import api.ApiPaths;
import interceptor.LanguageInterceptor;

public class AccountApiTest extends SdkTestCase {

    /** Asks the platform for an SMS code as the SDK's register and bind screens do: {session id, code}. */
    private String[] smsCode(String phone) throws Exception {
        String time = RequestUtils.getTime();
        // execute() runs synchronously. The sign is the MD5 of the phone followed by the time, so
        // phone 138 at time 100 hashes "138100".
        String sessionId = ApiFactory.create().requestVerifyCode(ApiPaths.sendSmsPath, phone, "86", time, 1,
                RequestUtils.md5(phone + time)).execute().body().data;
        // The code is taken from the server's record, just as a player would read it from the
        // message.
        return new String[]{sessionId, server.codes.get(phone)};
    }

    /**
     * Like smsCode but for email; AccountApi's call is asynchronous, so this waits until the
     * session id arrives.
     */
    private String[] emailCode(String email) {
        AtomicReference<String> sessionId = new AtomicReference<>();
        AccountApi.sendEmailCode(activity, email, sessionId::set);
        await(() -> sessionId.get() != null);
        return new String[]{sessionId.get(), server.codes.get(email)};
    }

    /**
     * Page 2 of a two-page list starts at News 11. The second item's id fetches its text, and an
     * unknown id ends in the server's toast.
     */
    @Test
    public void newsListIsPagedAndDetailFoundById() {
        loginAs("player", "secret");
        List<NewsListItem.News> page = new ArrayList<>();
        AtomicInteger maxPage = new AtomicInteger();
        AccountApi.getNewsList(activity, 2, (p, max, list) -> {
            maxPage.set(max);
            page.addAll(list);
        });
        await(() -> !page.isEmpty());
        assertEquals(2, maxPage.get());
        assertEquals("News 11", page.get(0).title);
        AtomicReference<NewsListItem.News> detail = new AtomicReference<>();
        AccountApi.getNewsDetail(activity, page.get(1).id, detail::set);
        await(() -> detail.get() != null);
        assertEquals("Text of news 12", detail.get().content);
        AccountApi.getNewsDetail(activity, "999", detail::set);
        awaitToast("no such news");
    }

    @Test
    public void payHistoryListsThePaidOrders() {
        loginAs("player", "secret");
        // With paid set, both orders below appear in the history.
        server.paid = true;
        List<String> orderIds = new ArrayList<>();
        for (String amount : new String[]{"6", "30"}) {
            KyzhLib.startPay(activity, "cp" + amount, "s1", amount, "role1", "", new PayListener() {
                @Override
                public void success(String orderId) {
                    orderIds.add(orderId);
                }

                @Override
                public void error(String msg) {
                }
            });
            // Each order is awaited before the next one starts, so orderIds keeps them in order:
            // size 1 after cp6, size 2 after cp30.
            await(() -> orderIds.size() == (amount.equals("6") ? 1 : 2));
        }
        AtomicReference<PayHistory> history = new AtomicReference<>();
        AccountApi.getPayHistory(activity, 1, (num, money, p, maxP, list) -> {
            PayHistory h = new PayHistory();
            h.num = num;
            h.money = money;
            h.list = list;
            history.set(h);
        });
        await(() -> history.get() != null);
        // Orders of 6 and 30 give num 2 and money "36", and the second history row matches the
        // second order's id.
        assertEquals(2, history.get().num);
        assertEquals("36", history.get().money);
        assertEquals(orderIds.get(1), history.get().list.get(1).orderid);
        // Without a token, the history call ends in the please log in toast instead of calling the
        // listener.
        LanguageInterceptor.token = null;
        AccountApi.getPayHistory(activity, 1, (num, money, p, maxP, list) -> history.set(null));
        awaitToast("please log in");
    }

    /**
     * All three calls return the same user, but only fetchBallInfo uses the two-argument callback,
     * so shown gets one entry.
     */
    @Test
    public void ballInfoComesFromAllThreeCalls() {
        loginAs("player", "secret");
        List<String> names = new ArrayList<>();
        List<Boolean> shown = new ArrayList<>();
        BallListener listener = new BallListener() {
            @Override
            public void ball(BallInfo ballInfo) {
                names.add(ballInfo.username);
            }

            @Override
            public void ball(BallInfo ballInfo, boolean show) {
                names.add(ballInfo.username);
                shown.add(show);
            }
        };
        AccountApi.getBallInfo(activity, listener);
        AccountApi.getBallInfoOrFinish(activity, listener);
        AccountApi.fetchBallInfo(activity, listener);
        await(() -> names.size() == 3);
        assertEquals(List.of("player", "player", "player"), names);
        assertEquals(List.of(true), shown);
        // With an unknown token, fetchBallInfo reports show as false, while getBallInfo ends in a
        // please log in toast.
        LanguageInterceptor.token = "expired";
        AccountApi.fetchBallInfo(activity, listener);
        await(() -> shown.size() == 2);
        assertFalse(shown.get(1));
        AccountApi.getBallInfo(activity, listener);
        awaitToast("please log in");
    }

    @Test
    public void giftExchangedShowsItsCodeToCopy() {
        loginAs("player", "secret");
        List<Gift> gifts = new ArrayList<>();
        AccountApi.getGiftList(activity, gifts::addAll);
        await(() -> !gifts.isEmpty());
        // The server offers two gifts, and the first one is exchanged.
        assertEquals(2, gifts.size());
        AccountApi.exchangeGift(activity, gifts.get(0).id);
        // The test waits for the dialog titled with gift_code, since another alert dialog could be
        // the latest one.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && string("gift_code").equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String code = shadowOf(dialog).getMessage().toString();
        // Clicking copy and then idling the main looper lets the clipboard write and the toast
        // finish before the checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string("copy_success"), ShadowToast.getTextOfLatestToast());
        AccountApi.exchangeGift(activity, "999");
        awaitToast("no such gift");
    }

    @Test
    public void serviceContactsComeFromThePlatform() {
        loginAs("player", "secret");
        // The locale sets the language value the server receives: zh-rCN gives "0" and en-rUS
        // gives "1".
        RuntimeEnvironment.setQualifiers("zh-rCN");
        AtomicReference<Service> service = new AtomicReference<>();
        AccountApi.getService(activity, service::set);
        await(() -> service.get() != null);
        assertEquals("800800800", service.get().qq);
        assertEquals("0", server.language);
        RuntimeEnvironment.setQualifiers("en-rUS");
        service.set(null);
        AccountApi.getService(activity, service::set);
        await(() -> service.get() != null);
        assertEquals("1", server.language);
        // With the server stopped the request fails, and the error dialog titled UnKnown appears.
        server.stop();
        AccountApi.getService(activity, service::set);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("UnKnown", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void couponIsReceivedOnce() {
        loginAs("player", "secret");
        List<Coupon> coupons = new ArrayList<>();
        AccountApi.getCouponList(activity, true, coupons::addAll);
        await(() -> !coupons.isEmpty());
        AtomicInteger received = new AtomicInteger();
        // The first receive succeeds; the second receive of the same id gets an error toast, and
        // the counter stays at 1.
        AccountApi.receiveCoupon(activity, coupons.get(0).id, received::incrementAndGet);
        await(() -> received.get() == 1);
        AccountApi.receiveCoupon(activity, coupons.get(0).id, received::incrementAndGet);
        awaitToast("coupon already received");
        assertEquals(1, received.get());
    }

    @Test
    public void emailIsBoundWithTheCodeSentToIt() {
        loginAs("player", "secret");
        String[] session = emailCode("player@example.com");
        AtomicInteger bound = new AtomicInteger();
        // This picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        AccountApi.bindEmail(activity, "player@example.com", "000000".equals(session[1]) ? "111111" : "000000", session[0], bound::incrementAndGet);
        awaitToast("wrong code");
        // An empty email is stopped locally with phone_notnull; no request is made, so the toast
        // is checked without waiting.
        AccountApi.bindEmail(activity, "", session[1], session[0], bound::incrementAndGet);
        assertEquals(string("phone_notnull"), ShadowToast.getTextOfLatestToast());
        AccountApi.bindEmail(activity, "player@example.com", session[1], session[0], bound::incrementAndGet);
        await(() -> bound.get() == 1);
    }

    @Test
    public void registeredPhoneCanLogIn() throws Exception {
        // Without a session id, registration stops locally with the first_get_code toast.
        AccountApi.registerAccount(activity, "13800000000", "pw", "1", "");
        assertEquals(string("first_get_code"), ShadowToast.getTextOfLatestToast());
        String[] sms = smsCode("13800000000");
        AccountApi.registerAccount(activity, "13800000000", "pw", "000000".equals(sms[1]) ? "111111" : "000000", sms[0]);
        awaitToast("wrong code");
        AccountApi.registerAccount(activity, "13800000000", "pw", sms[1], sms[0]);
        awaitToast("registered");
        // A successful registration finishes the activity.
        assertTrue(activity.isFinishing());
        // Registering the same phone a second time fails with account already exists.
        AccountApi.registerAccount(activity, "13800000000", "pw", sms[1], sms[0]);
        awaitToast("account already exists");
        // The test re-inits through the bridge with every dialog turned off, then logs in with the
        // new phone and password.
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", false, false, false);
        typeLogin("13800000000", "pw");
        await(() -> LanguageInterceptor.token != null);
    }

    @Test
    public void unbindPhoneClearsThePhoneAndLeavesTheEmail() throws Exception {
        loginAs("player", "secret");
        AtomicInteger done = new AtomicInteger();
        String[] sms = smsCode("13800000001");
        AccountApi.bindPhone(activity, "13800000001", sms[1], sms[0], done::incrementAndGet);
        await(() -> done.get() == 1);
        String[] email = emailCode("player@example.com");
        AccountApi.bindEmail(activity, "player@example.com", email[1], email[0], done::incrementAndGet);
        await(() -> done.get() == 2);
        // An empty code is rejected locally with check_code before any request is sent.
        AccountApi.unbindPhone(activity, "13800000001", "", sms[0], done::incrementAndGet);
        assertEquals(string("check_code"), ShadowToast.getTextOfLatestToast());
        // Each unbind needs a fresh code, so a new one is requested before the call.
        sms = smsCode("13800000001");
        AccountApi.unbindPhone(activity, "13800000001", sms[1], sms[0], done::incrementAndGet);
        await(() -> done.get() == 3);
        // Once the phone is unbound, a second unbind with a fresh code fails with wrong code.
        sms = smsCode("13800000001");
        AccountApi.unbindPhone(activity, "13800000001", sms[1], sms[0], done::incrementAndGet);
        awaitToast("wrong code");
        email = emailCode("player@example.com");
        // The email bound earlier is still there; it is unbound with the phone number as the first
        // argument and the email's code.
        AccountApi.unbindEmail(activity, "13800000001", email[1], email[0], done::incrementAndGet);
        await(() -> done.get() == 4);
    }
}
