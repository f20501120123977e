package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

/**
 * The game's launcher activity, whose play time MyApplication sums in runTime.
 */
public class AppActivity extends Activity {

    /**
     * Reports the play time summed so far as one event and counts it in sendEventNum.
     *
     * @param isDestroyed whether AppActivity is being destroyed
     */
    public static void GameTimeAnalytics(boolean isDestroyed) {
        MyApplication.sendEventNum++;
        Log.i("jsw:GameTimeAnalytics", "runTime=" + MyApplication.runTime + ", isDestroyed=" + isDestroyed + ", sendEventNum=" + MyApplication.sendEventNum);
    }
}
