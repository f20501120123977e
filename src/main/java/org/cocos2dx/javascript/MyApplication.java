package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/**
 * Tracks foreground time of AppActivity in runTime and shows an app open ad each time the whole
 * process returns to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;

    /**
     * Started minus stopped activities; reaches 0 only when no activity of the app is visible.
     */
    private int foregroundActivityCount = 0;
    public static boolean isPaused = false;
    /**
     * Milliseconds of AppActivity time summed across pause and stop events; this class only ever
     * adds to it.
     */
    public static long runTime = 0L;
    /**
     * Wall-clock ms of the last AppActivity resume or pause, the start of the interval added on the
     * next pause or stop.
     */
    public static long lastCheckTime = 0L;

    public static int sendEventNum = 0;         //已经发送的事件

    public static boolean isAdShowEvent = false;
    public static boolean isVideoAdShowEvent = false;

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //注册监听
        registerActivityLifecycleCallbacks(this);

        // A private preferences file named after the package; both flags read false when the key is
        // absent.
        SharedPreferences spf = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        isAdShowEvent = spf.getBoolean("AD_SHOW",false);
        isVideoAdShowEvent = spf.getBoolean("VIDEO_AD_SHOW",false);

        // 初始化Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // 初始化应用打开广告管理器(监听生命周期)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();

        Log.i("jsw:LifecycleCallbacks", "onCreate: " + Build.VERSION.SDK_INT);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 当任何Activity启动时更新当前Activity
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
        foregroundActivityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.i("jswrapper", "EventAnalytics onActivityResumed: ");
        if(activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")){
            // Only AppActivity resumes open a timing interval; other activities leave the clock
            // alone.
            lastCheckTime = System.currentTimeMillis();
            Log.i("jsw:LifecycleCallbacks", "onActivityResumed: lastCheckTime=" + lastCheckTime + "runTimeThisDay=" + runTime);
            isPaused = false;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if(activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
            isPaused = true;
            // Adds the time since the resume now, as a resume without a stop starts a new interval.
            long now = System.currentTimeMillis();
            runTime += (now - lastCheckTime);
            lastCheckTime = now;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Decrements for every activity, so the count stays in step with onActivityStarted.
        foregroundActivityCount--;
        if (foregroundActivityCount == 0 && activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
            // Example: paused at 60000 ms and stopped at 61000 ms adds 1000 ms; this branch also
            // reports, since no activity is left visible.
            runTime += (System.currentTimeMillis() - lastCheckTime);
            Log.i("jsw:LifecycleCallbacks", "onActivityStopped: runTimeThisDay=" + runTime);
            AppActivity.GameTimeAnalytics(false);
        } else if(activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
            //stopped的时候,累计在线时长
            runTime += (System.currentTimeMillis() - lastCheckTime);
            Log.i("jsw:LifecycleCallbacks", "onActivityStopped: runTimeThisDay=" + runTime);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if(activity.getLocalClassName().equals("org.cocos2dx.javascript.AppActivity")) {
            Log.i("jsw:LifecycleCallbacks", "onActivityDestroyed: " + runTime);
            AppActivity.GameTimeAnalytics(true);
        }
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdOnForeground(currentActivity);
    }

    /**
     * Shows an app open ad.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAd(activity, onShowAdCompleteListener);
    }

    /**
     * Returns true if an app open ad is available.
     */
    public boolean isAvailable() {
        return appOpenAdManager.isAdAvailable();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    private class AppOpenAdManager {

        private AppOpenAd appOpenAd = null;
        /**
         * isLoading blocks a second request until the first reports loaded or failed; isShowing
         * blocks a second show until dismissed or failed.
         */
        private boolean isLoading = false;
        private boolean isShowing = false;

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {}

        /**
         * Request an ad.
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the request so a show attempt during loading will not start another one.
            isLoading = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            // The load time starts the 4-hour validity window checked by
                            // isAdAvailable.
                            loadTime = (new Date()).getTime();
                            Log.d("jsw-Application", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                            Log.d("jsw-Application", "onAdFailedToLoad: " + loadAdError.getMessage() + ",ErrorCode:" + loadAdError.getCode());
                        }
                    });
        }

        /**
         * Check if ad exists and can be shown.
         */
        private boolean isAdAvailable() {
            Log.i("jsw-Application", "isAdAvailable-0: " + (appOpenAd != null));
            Log.i("jsw-Application", "isAdAvailable-1: " + wasLoadedWithinHours(4));
            // Ads older than 4 hours count as unavailable even if still held, and the next load
            // replaces them.
            return appOpenAd != null && wasLoadedWithinHours(4);
        }

        /**
         * Show the ad if one isn't already showing.
         */
        private void showAdOnForeground(@NonNull final Activity activity) {
            // Foreground shows need no follow-up, so the completion callback does nothing.
            showAd(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {}
            });
        }
        private void showAd(@NonNull final Activity activity,
                            @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowing) {
                Log.d("jsw-Application", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("jsw-Application", "The app open ad is not ready yet.");
                // The caller is told to proceed at once; the load only prepares an ad for a later
                // show.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d("jsw-Application", "Will show ad.");

            // The callback is attached before show so dismissal and failure events are not missed.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowing = false;
                            Log.d("jsw-Application", "onAdDismissedFullScreenContent.");

                            onShowAdCompleteListener.onShowAdComplete();
                            // Reloading right after dismissal keeps an ad ready for the next
                            // foregrounding.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Failed ads are dropped like dismissed ones, so the same ad is never
                            // shown again.
                            appOpenAd = null;
                            isShowing = false;
                            Log.d("jsw-Application", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("jsw-Application", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show so a foreground event arriving during display returns early.
            isShowing = true;
            appOpenAd.show(activity);
        }

        /**
         * Utility method to check if ad was loaded less than n hours ago.
         */
        private boolean wasLoadedWithinHours(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            // Example: with numHours 4 the limit is 14,400,000 ms; an ad loaded exactly 4 hours
            // ago is already expired because the test is strict.
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }
}
