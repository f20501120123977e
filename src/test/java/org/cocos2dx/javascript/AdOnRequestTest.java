/*
 * Drives showAdIfAvailable on a set-up AppActivity and checks listener calls and log counts. With
 * no ad, the listener is expected to hear at once while a load starts. A held ad is shown and
 * reported on dismissal. Overlapping requests never load or show twice. A failed show drops the ad
 * and reloads, and an ad four hours old no longer counts as available. Ad callbacks arrive on
 * later turns of the main looper, so idle() between steps lets them run.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppOpenAdTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Ads on request and the rules of AppOpenAdManager.
 */
@RunWith(RobolectricTestRunner.class)
public class AdOnRequestTest {
    private final MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    /**
     * Counts listener calls; each test reads it right after a request and again after idling.
     */
    private int completed = 0;
    private final MyApplication.OnShowAdCompleteListener listener = () -> completed++;

    /**
     * Runs every message queued on the main looper, where loaded ads are handed over and shown ads
     * close.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoAdTheListenerHearsAtOnceAndWithOneWhenItCloses() {
        application.showAdIfAvailable(activity, listener);
        assertEquals(1, completed);
        assertFalse(application.isAvailable());
        idle();
        assertTrue(application.isAvailable());

        application.showAdIfAvailable(activity, listener);
        // The ad is now showing, so the listener waits for the dismissal that arrives on the next
        // idle.
        assertEquals(1, completed);
        idle();
        assertEquals(2, completed);
        assertEquals(1, logged("onAdDismissedFullScreenContent."));
        assertEquals(2, logged("onAdLoaded."));
    }

    @Test
    public void neverTwoLoadsOrTwoShowsAtOnce() {
        application.showAdIfAvailable(activity, listener);
        // The second request comes while the first load is still queued, yet both listeners are
        // expected to hear and onAdLoaded is logged once.
        application.showAdIfAvailable(activity, listener);
        idle();
        assertEquals(2, completed);
        assertEquals(1, logged("onAdLoaded."));

        application.showAdIfAvailable(activity, listener);
        // A request during a show adds only one listener call and one show between the two
        // requests.
        application.showAdIfAvailable(activity, listener);
        idle();
        assertEquals(3, completed);
        assertEquals(1, logged("onAdShowedFullScreenContent."));
    }

    @Test
    public void aFailedShowDropsTheAdTellsTheListenerAndLoadsAgain() {
        application.showAdIfAvailable(activity, listener);
        idle();
        // A finishing activity makes show fail synchronously, so the listener hears without idling
        // and the ad is dropped before the reload.
        activity.finish();
        application.showAdIfAvailable(activity, listener);
        assertEquals(2, completed);
        assertFalse(application.isAvailable());
        idle();
        assertTrue(application.isAvailable());
    }

    @Test
    public void anAdLoadedFourHoursAgoIsGone() throws Exception {
        application.showAdIfAvailable(activity, listener);
        idle();
        Field managerField = MyApplication.class.getDeclaredField("appOpenAdManager");
        managerField.setAccessible(true);
        Object manager = managerField.get(application);
        Field loadTime = manager.getClass().getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Moves the recorded load time back 4 * 3600000 = 14,400,000 ms, four hours, which must
        // make the ad unavailable.
        loadTime.setLong(manager, loadTime.getLong(manager) - 4 * 3600000L);
        assertFalse(application.isAvailable());
    }
}
