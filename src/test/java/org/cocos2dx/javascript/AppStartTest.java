/*
 * Runs the app start the way Android does, with the startup provider first, then AppActivity
 * through resume, pause and stop, and checks that the application object is a MyApplication. A
 * second test writes AD_SHOW and VIDEO_AD_SHOW into the preferences file named after the package.
 * It then expects a fresh onCreate to copy them into the static flags.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: the host's part, as Android does it, then AppActivity through resume, pause
 * and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void log() {
        // Sends Robolectric log output to standard output, so each tag's messages show in the test
        // run.
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause().stop();
        // Idles past the process lifecycle's stop delay, so the background events run before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    }

    @Test
    public void onCreateReadsTheAdFlagsFromThePackagePreferences() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(MyApplication.isAdShowEvent);
        assertFalse(MyApplication.isVideoAdShowEvent);
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so both flags are stored before
        // onCreate runs again.
        application.getSharedPreferences(application.getPackageName(), 0).edit()
                .putBoolean("AD_SHOW", true).putBoolean("VIDEO_AD_SHOW", true).commit();
        application.onCreate();
        assertTrue(MyApplication.isAdShowEvent);
        assertTrue(MyApplication.isVideoAdShowEvent);
    }
}
