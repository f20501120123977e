/*
 * Checks that the first foreground start of AppActivity loads an ad without showing it, that
 * returning after a stop shows it, and that its dismissal brings a second load. Process lifecycle
 * events come from a single owner per JVM, so the whole sequence sits in one test method.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app-open ad on return to the foreground: ProcessLifecycleOwner is one per JVM, so all that
 * needs its events is one method.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * Counts log entries under the tag jsw-Application whose message matches exactly; the other
     * test classes import it.
     */
    static long logged(String message) {
        return ShadowLog.getLogsForTag("jsw-Application").stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void theFirstForegroundLoadsAnAdAndTheNextShowsIt() {
        // Runs the androidx.startup initializers, which the process lifecycle needs before any
        // foreground events reach the app.
        Robolectric.setupContentProvider(InitializationProvider.class);
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(1, logged("onAdLoaded."));
        assertEquals(0, logged("Will show ad."));

        controller.pause().stop();
        // Idling one second covers the delay the process lifecycle waits before it reports the app
        // as stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        assertEquals(1, logged("onAdShowedFullScreenContent."));
        // The shown ad closes on this turn of the looper, and its dismissal starts the second
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("onAdDismissedFullScreenContent."));
        assertEquals(2, logged("onAdLoaded."));
        assertTrue(application.isAvailable());
    }
}
