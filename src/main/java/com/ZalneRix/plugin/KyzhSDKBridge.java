/*
 * Exposes static entry points that Unity calls. Each one forwards to KyzhLib and reports the
 * outcome back through UnitySendMessage, using a method name per result and a string payload.
 * initSDK, login, pay and openFloatingView hop onto the UI thread of UnityPlayer.currentActivity
 * first. The other methods call KyzhLib on the calling thread, so their listeners fire wherever
 * KyzhLib invokes them.
 */
package com.ZalneRix.plugin;

import android.app.Activity;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.PayListener;
import com.unity3d.player.UnityPlayer;

public class KyzhSDKBridge {

    /**
     * UnitySendMessage finds its receiver by this exact GameObject name, so renaming either side
     * stops every callback.
     */
    private static final String GAME_OBJECT = "SDKManager";
    public static void initSDK(final String appId, final String loginKey, final String payKey, final boolean showInitDialog, final boolean showAgreementDialog, final boolean showRealName){
        // The activity is read once and reused for both the thread hop and init. A null
        // currentActivity fails here with a NullPointerException before KyzhLib is reached.
        final Activity activity=UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KyzhLib.init(activity, appId, loginKey, payKey, showInitDialog, showAgreementDialog, showRealName, new InitListener() {
                    @Override
                    public void success() {
                        // Success carries no data, so an empty string is sent. Unity still needs
                        // the call to know init finished.
                        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnInitSuccess", "");
                    }

                    @Override
                    public void error() {
                        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnInitError", "");
                    }
                });
            }
        });
    }
    public static void login(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KyzhLib.startLogin(new AccountListener() {
                    @Override
                    public void success(String accountId, String token) {
                        // Both values are joined with '|'. For example, account 42 and token abc
                        // arrive as "42|abc", and empty values still leave the lone separator.
                        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLoginSuccess", accountId +"|"+token);
                    }

                    @Override
                    public void error(String msg) {
                        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLoginError", msg);
                    }
                });
            }
        });
    }
    /**
     * There is no runOnUiThread here, so KyzhLib is called on whatever thread Unity used.
     */
    public static void getLoginStatus(){
        KyzhLib.getLoginStatus(new AccountListener() {
            @Override
            public void success(String accountId, String token) {
                // The payload uses the same "accountId|token" format as OnLoginSuccess, so Unity
                // can parse both alike.
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnGetStatusSuccess", accountId +"|"+token);
            }

            @Override
            public void error(String msg) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnGetStatusError", msg);
            }
        });
    }
    public static void pay(final String cpOrderId, final String serverId, final String amount, final String charid, final String extinfo){
        final Activity activity=UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All order fields, amount included, are passed through as strings without parsing
                // or validation.
                KyzhLib.startPay(activity, cpOrderId, serverId, amount, charid, extinfo, new PayListener() {
                    @Override
                    public void success(String orderId) {
                        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnPaySuccess",orderId);
                    }

                    @Override
                    public void error(String msg) {
                        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnPayError",msg);
                    }
                });
            }
        });

    }
    public static void pushRoleInfo(String gameId, String gameName, String accountId, String accountName, String rolename, String roleId){
        // This runs on the calling thread. The argument order matches KyzhLib's, with rolename
        // before roleId.
        KyzhLib.pushRoleInfo(gameId, gameName, accountId, accountName, rolename, roleId, new GuestLoginListener() {
            @Override
            public void success() {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnPushRoleSuccess","");
            }

            @Override
            public void error(String msg) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnPushRoleError",msg);
            }
        });
    }

    public static void logout(){
        KyzhLib.logOut(new LogoutListener() {
            @Override
            public void success() {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLogoutSuccess","");
            }

            @Override
            public void error(String msg) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLogoutError",msg);
            }
        });
    }

    /**
     * Forwards to setChangeAccountListener. Its success callback is reported to Unity as
     * OnChangeAccount.
     */
    public static void setChangeAccountListener(){
        // Each call passes a new listener to KyzhLib, and its error path is reported separately as
        // OnChangeAccountError.
        KyzhLib.setChangeAccountListener(new LogoutListener() {
            @Override
            public void success() {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnChangeAccount","");
            }

            @Override
            public void error(String msg) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnChangeAccountError",msg);
            }
        });
    }

    public static void openFloatingView(){
        final Activity activity=UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The floating view is opened against the activity captured above, on its UI
                // thread.
                KyzhLib.openFloatingView(activity);
            }
        });
    }
    /**
     * Goes through logoffAccount, not logOut, and reports through its own OnLogoff messages.
     */
    public static void logoff(){
        KyzhLib.logoffAccount(new GuestLoginListener() {
            @Override
            public void success() {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLogoffSuccess","");
            }

            @Override
            public void error(String msg) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLogoffError",msg);
            }
        });
    }
}
