/*
 * Checks how MyApplication's static play-time counters follow activity lifecycles. Moving
 * lastCheckTime back 60000 ms makes that minute count when AppActivity next pauses or stops. Each
 * report adds one to sendEventNum. Another Activity neither moves the clock nor lets a report go
 * out while it stays visible.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Play time: only AppActivity moves the clock, and the play time is reported when nothing is left
 * visible and when AppActivity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTimeTest {
    /**
     * The counters are static and outlive each test, so they are zeroed before every one.
     */
    @Before
    public void resetClock() {
        MyApplication.runTime = 0L;
        MyApplication.lastCheckTime = 0L;
        MyApplication.sendEventNum = 0;
    }

    @Test
    public void appActivityTimeIsAddedOnStopAndReported() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // One minute back before the pause and another before the stop give at least 120000 ms of
        // runTime.
        MyApplication.lastCheckTime -= 60000;
        controller.pause();
        assertTrue(MyApplication.isPaused);
        controller.resume();
        assertFalse(MyApplication.isPaused);
        MyApplication.lastCheckTime -= 60000;
        controller.pause().stop();
        assertTrue(MyApplication.runTime >= 120000);
        // Stopping with nothing left visible reports once, and destroying AppActivity reports a
        // second time.
        assertEquals(1, MyApplication.sendEventNum);
        controller.destroy();
        assertEquals(2, MyApplication.sendEventNum);
    }

    @Test
    public void otherActivitiesLeaveTheClockAloneAndKeepTheAppVisible() {
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        // Setting up a plain Activity leaves lastCheckTime at zero, so only AppActivity starts the
        // clock.
        assertEquals(0L, MyApplication.lastCheckTime);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        MyApplication.lastCheckTime -= 60000;
        controller.pause().stop();
        long runTime = MyApplication.runTime;
        assertTrue(runTime >= 60000);
        // The other activity is still visible, so stopping AppActivity sends no report.
        assertEquals(0, MyApplication.sendEventNum);
        // Stopping the last visible activity, which is not AppActivity, leaves both runTime and
        // the report count unchanged.
        other.pause().stop();
        assertEquals(runTime, MyApplication.runTime);
        assertEquals(0, MyApplication.sendEventNum);
    }
}
