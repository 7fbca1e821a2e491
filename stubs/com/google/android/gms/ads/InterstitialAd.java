// Stand-in for the ad service's SDK: an interstitial whose load completes later on the main
// thread, as the real one's does, and whose show() displays nothing but is counted in showCount.
// No ad content, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static int showCount;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This counts every call, even before a load, whereas the real ad shows nothing until it is
     * loaded.
     */
    public void show() {
        showCount++;
    }
}
