package com.tellerel.sdk2.utils.language;

import com.tellerel.sdk2.init.KyzhSdk;

import java.util.Locale;

public class MultiLanguages {

    /**
     * @return the locale that the app's resources are shown in
     */
    public static Locale getAppLanguage() {
        return KyzhSdk.context.getResources().getConfiguration().locale;
    }
}
