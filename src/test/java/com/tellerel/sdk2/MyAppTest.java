/*
 * Checks that Robolectric's start of the app, which builds MyApp as the application, leaves that
 * same object in KyzhSdk.context, and that CPResourceUtil then finds the request_fail string by
 * name.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ZalneRix.plugin.MyApp;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.utils.CPResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void appStartKeepsContextSoStringsAreFoundByName() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, KyzhSdk.context);
        assertEquals("请求失败", app.getString(CPResourceUtil.getStringId("request_fail")));
    }
}
