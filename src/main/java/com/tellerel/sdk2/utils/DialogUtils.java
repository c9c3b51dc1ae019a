/*
 * Builds the SDK's plain alert dialogs: an error box, one shared loading box, and a gift-code box
 * that can copy its code. Button texts are looked up by name among the string resources. The
 * loading dialog lives in a single static field, so starting a new one first closes the last, and
 * dismissing when none is shown does nothing.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.tellerel.sdk2.listener.EmptyListener;

public class DialogUtils {

    /**
     * At most one loading dialog exists at a time; this is null when none is shown.
     */
    private static AlertDialog loadingDialog;

    /**
     * Shows an error; the close button calls the listener, when there is one.
     */
    public static void showExceptionDialog(Activity activity, String title, String msg, final EmptyListener listener) {
        // Not cancelable, so the close button is the only way out and the listener's notice runs
        // only from it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getString(CPResourceUtil.getStringId("close")), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Callers may pass null, and KyzhLib's login does, so the listener is
                        // checked first.
                        if (listener != null) {
                            listener.notice();
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the loading dialog with this message, in place of the one that shows.
     */
    public static void loadingStart(Activity activity, String msg) {
        dismissLoadingDialog();
        // The builder's show() both creates and displays the dialog; it is kept so
        // dismissLoadingDialog can close it later.
        loadingDialog = new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false).show();
    }

    public static void dismissLoadingDialog() {
        // With nothing shown this does nothing, so calling it twice in a row is harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows a gift's code, with a button that copies it.
     */
    public static void showGiftDialog(final Activity activity, final String code) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(CPResourceUtil.getStringId("gift_code")))
                .setMessage(code)
                .setPositiveButton(activity.getString(CPResourceUtil.getStringId("copy")), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The copy happens only on the positive button; the negative button has no
                        // listener and just closes the dialog.
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip, labelled code, holds exactly the text the dialog shows as its
                        // message.
                        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
                        ToastUtils.showL(activity, activity.getString(CPResourceUtil.getStringId("copy_success")));
                    }
                })
                .setNegativeButton(activity.getString(CPResourceUtil.getStringId("close")), null)
                .show();
    }
}
