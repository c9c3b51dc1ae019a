package com.tellerel.sdk2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ZalneRix.plugin.KyzhSDKBridge;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import config.SdkConfig;
import interceptor.LanguageInterceptor;
import platform.PlatformServer;

/**
 * Each test gets a new platform stand-in on this machine, a new activity that Unity's stand-in hands
 * over, and no session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    protected PlatformServer server;

    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        server = new PlatformServer(0);
        SdkConfig.baseUrl = server.url();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        UnityPlayer.messages.clear();
        LanguageInterceptor.token = null;
        LanguageInterceptor.uid = null;
        LanguageInterceptor.idVerified = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where Retrofit's callbacks arrive, until done holds. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a message to SDKManager with this method, and gives its payload. */
    protected static String awaitMessage(String method) {
        String prefix = "SDKManager." + method + "(";
        await(() -> UnityPlayer.messages.stream().anyMatch(m -> m.startsWith(prefix)));
        String message = UnityPlayer.messages.stream().filter(m -> m.startsWith(prefix)).findFirst().get();
        return message.substring(prefix.length(), message.length() - 1);
    }

    protected static String string(String name) {
        return KyzhSdk.context.getString(CPResourceUtil.getStringId(name));
    }

    protected static View view(Dialog dialog, String id) {
        return dialog.findViewById(CPResourceUtil.getId(id, "id"));
    }

    protected static void type(Dialog dialog, String id, String text) {
        ((EditText) view(dialog, id)).setText(text);
    }

    /** Opens the login dialog through the bridge, types the account and password, and presses login. */
    protected static Dialog typeLogin(String account, String password) {
        KyzhSDKBridge.login();
        Dialog login = ShadowDialog.getLatestDialog();
        type(login, "etAccount", account);
        type(login, "etPassword", password);
        view(login, "btLogin").performClick();
        return login;
    }

    /** Registers an account, inits without dialogs and logs in through the bridge; gives the uid. */
    protected String loginAs(String account, String password) {
        String uid = server.addAccount(account, password);
        KyzhSDKBridge.initSDK("app1", "loginKey", "payKey", false, false, false);
        typeLogin(account, password);
        awaitMessage("OnLoginSuccess");
        UnityPlayer.messages.clear();
        return uid;
    }
}
