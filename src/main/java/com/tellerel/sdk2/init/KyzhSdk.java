package com.tellerel.sdk2.init;

import android.app.Application;
import android.content.Context;

public class KyzhSdk {

    /**
     * The application context, kept when the application starts; resources are looked up by name in it.
     */
    public static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }
}
