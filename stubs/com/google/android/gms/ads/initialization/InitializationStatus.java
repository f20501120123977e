// Stand-in for the Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
