/*
 * Initializes KyzhSdk with the Application as soon as the app process creates it.
 */
package com.ZalneRix.plugin;

import android.app.Application;

import com.tellerel.sdk2.init.KyzhSdk;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        KyzhSdk.init(this);
    }
}
