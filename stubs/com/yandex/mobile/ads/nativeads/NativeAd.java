// Stand-in for the Yandex Mobile Ads SDK, which is not served here; no ad service is reached.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

public final class NativeAd {
    private final Map<String, String> texts;

    NativeAd(Map<String, String> texts) {
        this.texts = texts;
    }

    /**
     * Puts the ad's texts into the bound views; the title needs a view.
     */
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.views.get("title") == null) {
            throw new NativeAdException("no view for the ad's title");
        }
        // Only texts reach TextViews here; the real SDK also binds images and tracks clicks and
        // impressions.
        for (Map.Entry<String, String> text : texts.entrySet()) {
            View view = binder.views.get(text.getKey());
            if (view instanceof TextView) {
                ((TextView) view).setText(text.getValue());
            }
        }
    }
}
