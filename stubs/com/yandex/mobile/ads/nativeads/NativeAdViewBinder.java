// Stand-in for the Yandex Mobile Ads SDK, which is not served here; no ad service is reached.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The views of a NativeAdView that the ad's assets go into, by asset name.
 */
public final class NativeAdViewBinder {
    final Map<String, View> views;

    private NativeAdViewBinder(Map<String, View> views) {
        this.views = views;
    }

    public static final class Builder {
        private final Map<String, View> views = new HashMap<>();

        /**
         * The NativeAdView is ignored in this stub, whereas the real builder binds the assets
         * within it.
         */
        public Builder(NativeAdView nativeAdView) {
        }

        private Builder put(String asset, View view) {
            views.put(asset, view);
            return this;
        }

        public Builder setAgeView(View view) { return put("age", view); }
        public Builder setBodyView(View view) { return put("body", view); }
        public Builder setCallToActionView(View view) { return put("call_to_action", view); }
        public Builder setDomainView(View view) { return put("domain", view); }
        public Builder setFaviconView(View view) { return put("favicon", view); }
        public Builder setFeedbackView(View view) { return put("feedback", view); }
        public Builder setIconView(View view) { return put("icon", view); }
        public Builder setMediaView(View view) { return put("media", view); }
        public Builder setPriceView(View view) { return put("price", view); }
        public Builder setRatingView(View view) { return put("rating", view); }
        public Builder setReviewCountView(View view) { return put("review_count", view); }
        public Builder setSponsoredView(View view) { return put("sponsored", view); }
        public Builder setTitleView(View view) { return put("title", view); }
        public Builder setWarningView(View view) { return put("warning", view); }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(views);
        }
    }
}
