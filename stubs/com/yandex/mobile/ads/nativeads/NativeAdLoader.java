// Stand-in for the Yandex Mobile Ads SDK, which is not served here; no ad service is reached.
// It answers on the main thread after the call: a plain ad for a non-empty ad unit id, a failure
// for an empty one.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

import java.util.Map;

public final class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        String adUnitId = configuration.adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError("empty ad unit id"));
            } else {
                // The ad's texts are fixed here rather than returned by an ad server.
                listener.onAdLoaded(new NativeAd(Map.of("title", "Реклама", "body", "Блок " + adUnitId, "call_to_action", "Перейти")));
            }
        });
    }
}
