package com.tellerel.sdk2.utils;

import com.tellerel.sdk2.init.KyzhSdk;

/**
 * Finds the SDK's resources by name, so that the host app's R class need not know them.
 */
public class CPResourceUtil {

    public static int getId(String name, String type) {
        return KyzhSdk.context.getResources().getIdentifier(name, type, KyzhSdk.context.getPackageName());
    }

    public static int getStringId(String name) {
        return getId(name, "string");
    }
}
