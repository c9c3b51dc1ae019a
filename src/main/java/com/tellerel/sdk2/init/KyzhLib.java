/*
 * Every public call reads static state, so the order of calls matters. KyzhSdk.init must run first
 * because string() reads KyzhSdk.context. KyzhLib.init must come next because it stores the
 * activity, the app id and the keys. Login fills LanguageInterceptor.token and uid; pay, status,
 * logout and logoff each stop with please_login while the token is empty. Request values go into a
 * map, which is turned into JSON, AES-encrypted by RequestUtils and sent through ApiFactory. A
 * reply counts as success only when its code is 1. Screens are layouts found by name through
 * CPResourceUtil, and the floating ball is held in one static field.
 */
package com.tellerel.sdk2.init;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellerel.sdk2.beans.AccountLogin;
import com.tellerel.sdk2.beans.BallInfo;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.BallListener;
import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.listener.UserInfoListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.DialogUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import account.request.AccountApi;
import api.ApiFactory;
import api.ApiPaths;
import interceptor.LanguageInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the game calls: init, login, pay, role upload, logout, the floating ball and logoff. The session
 * that these calls make is kept in LanguageInterceptor.
 */
public class KyzhLib {

    /**
     * Set by init; startLogin, the real-name dialog and openUrl show on it, so calling them before
     * init has nothing to show on.
     */
    private static Activity activity;

    /**
     * Only init sets this; it is appended last to the text that startPay hashes into the sign.
     */
    private static String payKey;

    /**
     * When true, a login whose session is not marked idVerified must pass the real-name dialog
     * before the game hears success.
     */
    private static boolean showRealName;

    /**
     * Called when the panel's switch button is pressed; it may stay null, and the panel checks for
     * that before calling it.
     */
    private static LogoutListener changeAccountListener;

    /**
     * The ball that is attached now, or null; removeBall clears it so that at most one ball is
     * ever added.
     */
    private static View ball;

    /**
     * The settings are stored before any dialog is shown, so the agreement links and every later
     * call can read them. When showAgreementDialog is false, the listener succeeds at once.
     * Otherwise the game hears only through the dialog's two buttons.
     */
    public static void init(Activity activity, String appId, String loginKey, String payKey, boolean showInitDialog,
                            boolean showAgreementDialog, boolean showRealName, final InitListener listener) {
        if (showInitDialog) {
            // string() needs KyzhSdk.context here, so KyzhSdk.init must have run before this
            // method.
            DialogUtils.loadingStart(activity, string("initing"));
        }
        KyzhLib.activity = activity;
        LanguageInterceptor.appId = appId;
        LanguageInterceptor.appKey = loginKey;
        KyzhLib.payKey = payKey;
        KyzhLib.showRealName = showRealName;
        // The loading dialog is closed straight away, because nothing above waits on the network.
        DialogUtils.dismissLoadingDialog();
        if (!showAgreementDialog) {
            listener.success();
            return;
        }
        // dialog() makes this non-cancelable, so tv_left (decline, error) and tv_right (accept,
        // success) are the only ways to close it.
        final Dialog dialog = dialog(activity, "kyzh_dialog_pact");
        view(dialog, "tv1").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens through openUrl on the activity that init stored just above.
                openUrl(ApiPaths.agreementUrl1);
            }
        });
        view(dialog, "tv2").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(ApiPaths.agreementUrl2);
            }
        });
        view(dialog, "tv_left").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.error();
            }
        });
        view(dialog, "tv_right").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.success();
            }
        });
        dialog.show();
    }

    /**
     * Shows the login dialog on the activity given to init.
     */
    public static void startLogin(final AccountListener listener) {
        // This uses the activity from init; the dialog can't be cancelled, so ivClose and a
        // successful login are the ways to close it.
        final Dialog dialog = dialog(activity, "kyzh_activity_login");
        final EditText account = (EditText) view(dialog, "etAccount");
        final EditText password = (EditText) view(dialog, "etPassword");
        view(dialog, "ivClose").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog is reported to the game as an error, using the close_login
                // text.
                dialog.dismiss();
                listener.error(string("close_login"));
            }
        });
        view(dialog, "btLogin").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are caught here with a toast and are never sent to the server.
                if (account.getText().toString().isEmpty()) {
                    ToastUtils.showL(activity, string("please_enter_account"));
                    return;
                }
                if (password.getText().toString().isEmpty()) {
                    ToastUtils.showL(activity, string("please_enter_password"));
                    return;
                }
                // The body is the JSON of username, passwd and appid, encrypted as a single
                // string.
                Map<String, String> map = new HashMap<>();
                map.put("username", account.getText().toString());
                map.put("passwd", password.getText().toString());
                map.put("appid", LanguageInterceptor.appId);
                String encrypt = RequestUtils.aesEcb(JSONObject.toJSONString(map));
                ApiFactory.create().accountLogin(ApiPaths.loginPath, encrypt).enqueue(new Callback<Code<AccountLogin>>() {
                    @Override
                    public void onFailure(Call<Code<AccountLogin>> call, Throwable t) {
                        // A network failure shows an error dialog but leaves the login dialog
                        // open, so the player can try again.
                        DialogUtils.showExceptionDialog(activity, "UnKnown", t.toString(), null);
                    }

                    @Override
                    public void onResponse(Call<Code<AccountLogin>> call, Response<Code<AccountLogin>> response) {
                        // When there is no parsed body, for example after an HTTP error, a generic
                        // toast is shown and the dialog stays open.
                        if (response.body() == null) {
                            ToastUtils.showL(activity, string("request_fail"));
                            return;
                        }
                        // Any code other than 1 shows the server's own message, and the player
                        // stays on the login dialog.
                        if (response.body().code != 1) {
                            ToastUtils.showL(activity, response.body().message);
                            return;
                        }
                        // The session is stored before the dialog closes or any listener runs, so
                        // calls made from success already see the token.
                        LanguageInterceptor.token = response.body().data.token;
                        LanguageInterceptor.uid = response.body().data.uid;
                        dialog.dismiss();
                        // The real-name step runs only when init asked for it and the session is
                        // not yet marked verified.
                        if (showRealName && !LanguageInterceptor.idVerified) {
                            showRealNameDialog(listener);
                        } else {
                            listener.success(LanguageInterceptor.uid, LanguageInterceptor.token);
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * The game hears about login success only after verifyIdCard calls back; this dialog can't be
     * cancelled, so until then no listener runs.
     */
    private static void showRealNameDialog(final AccountListener listener) {
        final Dialog dialog = dialog(activity, "kyzh_dialog_verify");
        final EditText name = (EditText) view(dialog, "etName");
        final EditText idCard = (EditText) view(dialog, "etNum");
        view(dialog, "btSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and ID number are passed exactly as typed, with no check in this method.
                AccountApi.verifyIdCard(activity, name.getText().toString(), idCard.getText().toString(), new EmptyListener() {
                    @Override
                    public void notice() {
                        dialog.dismiss();
                        listener.success(LanguageInterceptor.uid, LanguageInterceptor.token);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * With no token this fails at once. With a token, the uid comes from the server's user-info
     * reply and the token from the stored session.
     */
    public static void getLoginStatus(final AccountListener listener) {
        if (TextUtils.isEmpty(LanguageInterceptor.token)) {
            listener.error(string("please_login"));
            return;
        }
        AccountApi.getUserInfo(new UserInfoListener() {
            @Override
            public void success(String uid) {
                listener.success(uid, LanguageInterceptor.token);
            }

            @Override
            public void error(String msg) {
                listener.error(msg);
            }
        });
    }

    /**
     * Sends the order, signed with the pay key given to init; success gives the platform's order id.
     */
    public static void startPay(Activity activity, String cpOrderId, String serverId, String amount, String charid,
                                String extinfo, final PayListener listener) {
        if (TextUtils.isEmpty(LanguageInterceptor.token)) {
            listener.error(string("please_login"));
            return;
        }
        // The time in seconds goes both into the body and into the sign, so the two always match.
        String time = RequestUtils.getTime();
        Map<String, String> map = new HashMap<>();
        map.put("appid", LanguageInterceptor.appId);
        map.put("cporderid", cpOrderId);
        map.put("serverid", serverId);
        map.put("amount", amount);
        map.put("charid", charid);
        map.put("extinfo", extinfo);
        map.put("time", time);
        // The sign is the MD5 of the values joined with no separator, with payKey last. For
        // example, app1, cp6, s1, 6, role1, an empty extinfo, time 100 and key k hash the text
        // app1cp6s16role1100k.
        map.put("sign", RequestUtils.md5(LanguageInterceptor.appId + cpOrderId + serverId + amount + charid + extinfo + time + payKey));
        String encrypt = RequestUtils.aesEcb(JSONObject.toJSONString(map));
        // The token travels as its own argument next to the encrypted body.
        ApiFactory.create().postValueWithToken(ApiPaths.payPath, encrypt, LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                listener.error(t.toString());
            }

            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    listener.error(string("request_fail"));
                } else if (response.body().code == 1) {
                    // On code 1, data holds the platform's order id, which is passed on to the
                    // game.
                    listener.success(response.body().data);
                } else {
                    listener.error(response.body().message);
                }
            }
        });
    }

    /**
     * The game gives no level or power: the role goes up at level "1" with power "0".
     */
    public static void pushRoleInfo(String gameId, String gameName, String accountId, String accountName, String roleName,
                                    String roleId, GuestLoginListener listener) {
        // Arguments are passed in uploadRoleInfo's order: account id, role name and role id, level
        // and power, then game id and game name. accountName is not sent.
        AccountApi.uploadRoleInfo(accountId, roleName, roleId, "1", "0", gameId, gameName, listener);
    }

    public static void logOut(LogoutListener listener) {
        if (TextUtils.isEmpty(LanguageInterceptor.token)) {
            listener.error(string("please_login"));
            return;
        }
        // This only clears the local session; no request is sent to the server.
        clearSession();
        listener.success();
    }

    /**
     * The listener is called when the player switches account from the floating panel.
     */
    public static void setChangeAccountListener(LogoutListener listener) {
        // A later call replaces the earlier listener.
        changeAccountListener = listener;
    }

    /**
     * Puts the floating ball on the activity when the platform says so; a tap opens the account's panel.
     */
    public static void openFloatingView(final Activity activity) {
        // Only the two-argument callback acts; the one-argument form is left empty here.
        AccountApi.fetchBallInfo(activity, new BallListener() {
            @Override
            public void ball(BallInfo ballInfo) {
            }

            @Override
            public void ball(final BallInfo ballInfo, boolean show) {
                // When show is false, any ball that is already attached stays as it is.
                if (!show) {
                    return;
                }
                // Removing first keeps a single ball when this method is called again.
                removeBall();
                ImageView imageView = new ImageView(activity);
                // The drawable is found by name in the host app's resources.
                imageView.setImageResource(CPResourceUtil.getId("xuanfuqiu", "drawable"));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBallPanel(activity, ballInfo);
                    }
                });
                // The ball is added over the activity's content at its default place, at its own
                // size.
                activity.addContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // This is kept so that removeBall and the switch button can take the ball off
                // later.
                ball = imageView;
            }
        });
    }

    /**
     * The panel shows the ballInfo that was fetched when the ball was made, not fresh values.
     */
    private static void showBallPanel(Activity activity, BallInfo ballInfo) {
        final Dialog dialog = dialog(activity, "kyzh_activity_ball");
        // Unlike dialog()'s default, this panel can be cancelled, so the back key closes it.
        dialog.setCancelable(true);
        ((TextView) view(dialog, "tvUserName")).setText(ballInfo.username);
        ((TextView) view(dialog, "tvPtb")).setText(string("platform_currency_balance") + ballInfo.ptb);
        ((TextView) view(dialog, "tvBb")).setText(string("tied_currency_balance") + ballInfo.bb);
        // bt1 switches account: the session and the ball are cleared before the listener runs, so
        // the game sees a logged-out state.
        view(dialog, "bt1").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearSession();
                removeBall();
                if (changeAccountListener != null) {
                    changeAccountListener.success();
                }
            }
        });
        dialog.show();
    }

    /**
     * Cancels the logged-in account on the platform; it can't log in again.
     */
    public static void logoffAccount(final GuestLoginListener listener) {
        if (TextUtils.isEmpty(LanguageInterceptor.token)) {
            listener.error(string("please_login"));
            return;
        }
        // Only the path and the token are passed to postToken.
        ApiFactory.create().postToken(ApiPaths.logoffPath, LanguageInterceptor.token).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                listener.error(t.toString());
            }

            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    listener.error(string("request_fail"));
                } else if (response.body().code == 1) {
                    // The session is cleared only after the server confirms with code 1; on any
                    // error it stays.
                    clearSession();
                    listener.success();
                } else {
                    listener.error(response.body().message);
                }
            }
        });
    }

    /**
     * Resets the three session fields. appId and appKey from init are kept, so login can run again
     * without calling init.
     */
    private static void clearSession() {
        LanguageInterceptor.token = null;
        LanguageInterceptor.uid = null;
        LanguageInterceptor.idVerified = false;
    }

    /**
     * Does nothing when no ball is attached. The parent is the content view the ball was added to.
     */
    private static void removeBall() {
        if (ball != null) {
            ((ViewGroup) ball.getParent()).removeView(ball);
            ball = null;
        }
    }

    /**
     * Starts whatever app handles ACTION_VIEW for the link, from the activity stored by init.
     */
    private static void openUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shared dialog setup: the layout is found by name and the dialog is made non-cancelable, so
     * each caller's buttons are the only way out.
     */
    private static Dialog dialog(Activity activity, String layout) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(CPResourceUtil.getId(layout, "layout"));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Finds a view in the dialog by its id name, going through CPResourceUtil.
     */
    private static View view(Dialog dialog, String id) {
        return dialog.findViewById(CPResourceUtil.getId(id, "id"));
    }

    /**
     * Reads from KyzhSdk.context, so KyzhSdk.init must have run before any message is shown.
     */
    private static String string(String name) {
        return KyzhSdk.context.getString(CPResourceUtil.getStringId(name));
    }
}
