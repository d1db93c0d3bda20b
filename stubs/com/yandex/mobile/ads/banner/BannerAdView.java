// Stand-in for the Yandex Mobile Ads SDK, which is not served here; no ad service is reached.
// The banner shows a plain placeholder naming its ad unit.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class BannerAdView extends TextView {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        setText("Реклама · " + adUnitId);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xFF, 0xEC, 0xB3));
    }
}
