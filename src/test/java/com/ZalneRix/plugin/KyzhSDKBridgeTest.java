/*
 * Drives KyzhSDKBridge as Unity would, against the local PlatformServer started for each test. It
 * checks the SDKManager messages that UnityPlayer records, along with the dialogs, toasts, intents
 * and LanguageInterceptor session fields the calls leave behind. Dialog views are found by
 * resource name and clicked, and replies that arrive through network callbacks are awaited by
 * running the main looper. Because awaitMessage returns the first stored match, tests clear the
 * messages before expecting a second one of the same method.
 */
package com.ZalneRix.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellerel.sdk2.SdkTestCase;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import api.ApiPaths;
import interceptor.LanguageInterceptor;

public class KyzhSDKBridgeTest extends SdkTestCase {

    @Test
    public void initShowsLoadingAndAgreementWhoseExitGivesInitError() {
        // The fourth argument true shows the loading dialog first and the fifth true the
        // agreement; the sixth true would add a real-name step after login.
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", true, true, false);
        assertEquals("app1", LanguageInterceptor.appId);
        assertEquals("loginKey", LanguageInterceptor.appKey);
        // Index 0 is the first dialog shown, the loading one; it is already hidden while the
        // agreement, the latest dialog, stays up.
        AlertDialog loading = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(string("initing"), shadowOf(loading).getMessage().toString());
        assertFalse(loading.isShowing());
        Dialog pact = ShadowDialog.getLatestDialog();
        view(pact, "tv1").performClick();
        // Each agreement link starts an ACTION_VIEW intent for its URL; getNextStartedActivity
        // takes it off the queue, so tv2's intent is next.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(ApiPaths.agreementUrl1, intent.getDataString());
        view(pact, "tv2").performClick();
        assertEquals(ApiPaths.agreementUrl2, shadowOf(activity).getNextStartedActivity().getDataString());
        // tv_left declines; the one-element list proves no OnInitSuccess was sent as well.
        view(pact, "tv_left").performClick();
        assertEquals(Collections.singletonList("SDKManager.OnInitError()"), UnityPlayer.messages);
    }

    @Test
    public void agreeingOrNoAgreementGivesInitSuccess() {
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", false, true, false);
        view(ShadowDialog.getLatestDialog(), "tv_right").performClick();
        // With the fifth argument false no agreement is shown and init succeeds at once, giving
        // the second of exactly two messages.
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", false, false, false);
        assertEquals(Arrays.asList("SDKManager.OnInitSuccess()", "SDKManager.OnInitSuccess()"), UnityPlayer.messages);
    }

    @Test
    public void loginChecksFieldsAndPasswordThenRealNameThenGivesUidAndToken() {
        String uid = server.addAccount("player", "secret");
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", false, false, true);
        Dialog login = typeLogin("", "");
        // Empty fields are refused before any request, so the toast is read without waiting.
        assertEquals(string("please_enter_account"), ShadowToast.getTextOfLatestToast());
        type(login, "etAccount", "player");
        view(login, "btLogin").performClick();
        assertEquals(string("please_enter_password"), ShadowToast.getTextOfLatestToast());
        type(login, "etPassword", "wrong");
        view(login, "btLogin").performClick();
        // A wrong password is refused by the server, whose failure message becomes the toast, so
        // it is awaited; the dialog stays open.
        awaitToast("wrong account or password");
        assertTrue(login.isShowing());
        type(login, "etPassword", "secret");
        view(login, "btLogin").performClick();
        await(() -> ShadowDialog.getLatestDialog() != login);
        assertFalse(login.isShowing());
        Dialog verify = ShadowDialog.getLatestDialog();
        type(verify, "etName", "Zhang San");
        type(verify, "etNum", "1101011990");
        view(verify, "btSubmit").performClick();
        // Ten digits get the check_idcard toast at once, read here without a wait.
        assertEquals(string("check_idcard"), ShadowToast.getTextOfLatestToast());
        type(verify, "etNum", "110101199001011234");
        view(verify, "btSubmit").performClick();
        // The payload is the uid, a bar, then the token login stored in LanguageInterceptor;
        // idVerified is now set.
        assertEquals(uid + "|" + LanguageInterceptor.token, awaitMessage("OnLoginSuccess"));
        assertTrue(LanguageInterceptor.idVerified);
        assertFalse(verify.isShowing());
    }

    @Test
    public void closingLoginGivesLoginError() {
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", false, false, false);
        KyzhSDKBridge.login();
        view(ShadowDialog.getLatestDialog(), "ivClose").performClick();
        assertEquals(string("close_login"), awaitMessage("OnLoginError"));
    }

    @Test
    public void loginStatusAsksThePlatform() {
        KyzhSDKBridge.getLoginStatus();
        // With no token stored, the error carries the please_login resource text.
        assertEquals(string("please_login"), awaitMessage("OnGetStatusError"));
        String uid = loginAs("player", "secret");
        KyzhSDKBridge.getLoginStatus();
        assertEquals(uid + "|" + LanguageInterceptor.token, awaitMessage("OnGetStatusSuccess"));
        // A token the server never issued gets its "please log in" failure, passed on as is,
        // unlike the local please_login text.
        LanguageInterceptor.token = "expired";
        KyzhSDKBridge.getLoginStatus();
        assertEquals("please log in", awaitMessage("OnGetStatusError"));
    }

    @Test
    public void payNeedsLoginAndIsUnpaidUntilBillingPays() {
        KyzhSDKBridge.pay("cp1", "s1", "6", "role1", "ext");
        assertEquals(string("please_login"), awaitMessage("OnPayError"));
        // awaitMessage takes the first match, so the old OnPayError must go before awaiting
        // another.
        UnityPlayer.messages.clear();
        loginAs("player", "secret");
        KyzhSDKBridge.pay("cp1", "s1", "6", "role1", "ext");
        assertEquals("unpaid: order cp1 was not paid", awaitMessage("OnPayError"));
        // With billing set to pay, the server answers with its own order id, which begins with KY.
        server.paid = true;
        KyzhSDKBridge.pay("cp2", "s1", "6", "role1", "ext");
        assertTrue(awaitMessage("OnPaySuccess").startsWith("KY"));
    }

    @Test
    public void pushRoleInfoUploadsTheRoleAndNeedsItsName() {
        String uid = loginAs("player", "secret");
        KyzhSDKBridge.pushRoleInfo("s1", "Server 1", uid, "player", "", "r1");
        // The server stores any role unchecked, so this empty-name refusal is made on the client
        // side.
        assertEquals("角色名不能为空", awaitMessage("OnPushRoleError"));
        KyzhSDKBridge.pushRoleInfo("s1", "Server 1", uid, "player", "Hero", "r1");
        assertEquals("", awaitMessage("OnPushRoleSuccess"));
        LanguageInterceptor.token = "expired";
        UnityPlayer.messages.clear();
        KyzhSDKBridge.pushRoleInfo("s1", "Server 1", uid, "player", "Hero", "r1");
        assertEquals("please log in", awaitMessage("OnPushRoleError"));
    }

    @Test
    public void logoutClearsTheSession() {
        loginAs("player", "secret");
        KyzhSDKBridge.logout();
        assertEquals("", awaitMessage("OnLogoutSuccess"));
        // The token is cleared, so the second logout finds no session.
        assertNull(LanguageInterceptor.token);
        KyzhSDKBridge.logout();
        assertEquals(string("please_login"), awaitMessage("OnLogoutError"));
    }

    @Test
    public void floatingBallOpensPanelWhoseSwitchAccountCallsTheListener() {
        loginAs("player", "secret");
        KyzhSDKBridge.setChangeAccountListener();
        KyzhSDKBridge.openFloatingView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ball becomes the content view's last child, perhaps only after the main looper runs,
        // hence the wait.
        await(() -> content.getChildAt(content.getChildCount() - 1) instanceof ImageView);
        View ball = content.getChildAt(content.getChildCount() - 1);
        ball.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals("player", ((TextView) view(panel, "tvUserName")).getText().toString());
        // The server's ptb is always 0 for the balance line.
        assertEquals(string("platform_currency_balance") + "0", ((TextView) view(panel, "tvPtb")).getText().toString());
        view(panel, "bt1").performClick();
        // loginAs cleared the messages, so bt1 sends exactly one OnChangeAccount, drops the token
        // and removes the ball.
        assertEquals(Collections.singletonList("SDKManager.OnChangeAccount()"), UnityPlayer.messages);
        assertNull(LanguageInterceptor.token);
        assertNull(ball.getParent());
    }

    @Test
    public void logoffCancelsTheAccount() {
        KyzhSDKBridge.logoff();
        assertEquals(string("please_login"), awaitMessage("OnLogoffError"));
        loginAs("player", "secret");
        KyzhSDKBridge.logoff();
        assertEquals("", awaitMessage("OnLogoffSuccess"));
        assertNull(LanguageInterceptor.token);
        // Logoff also deleted the account on the server, so the same login now fails there.
        typeLogin("player", "secret");
        awaitToast("wrong account or password");
    }
}
