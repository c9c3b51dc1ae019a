package com.ZalneRix.plugin;

import android.app.Dialog;

import com.tellerel.sdk2.SdkTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does Unity's part, and the player's, on a Robolectric-made app: the stand-in platform runs on this
 * machine, and the bridge is called as Unity calls it. Each message back to SDKManager is printed by the
 * Unity stand-in. Run by the README's start command, not in the test run.
 */
public class UnityExample extends SdkTestCase {

    @Test
    public void run() {
        server.addAccount("player", "secret");
        KyzhSDKBridge.setChangeAccountListener();
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", true, true, true);
        view(ShadowDialog.getLatestDialog(), "tv_right").performClick();
        Dialog login = typeLogin("player", "secret");
        await(() -> ShadowDialog.getLatestDialog() != login);
        Dialog realName = ShadowDialog.getLatestDialog();
        type(realName, "etName", "Zhang San");
        type(realName, "etNum", "110101199001011234");
        view(realName, "btSubmit").performClick();
        String uid = awaitMessage("OnLoginSuccess").split("\\|")[0];
        KyzhSDKBridge.getLoginStatus();
        awaitMessage("OnGetStatusSuccess");
        KyzhSDKBridge.pushRoleInfo("s1", "Server 1", uid, "player", "Hero", "r1");
        awaitMessage("OnPushRoleSuccess");
        KyzhSDKBridge.pay("cp1", "s1", "6", "r1", "");
        awaitMessage("OnPayError");
        KyzhSDKBridge.logoff();
        awaitMessage("OnLogoffSuccess");
        KyzhSDKBridge.logout();
        awaitMessage("OnLogoutError");
    }
}
