/*
 * Creates a banner for the ad unit inside the activity, appends it as the container's last child
 * and starts loading it; no reference is kept, so each call adds one more banner.
 */
package ads;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yandex.mobile.ads.banner.BannerAdView;

public final class BannerAds {
    /**
     * Puts a banner for the ad unit into the container and loads it.
     */
    public static void load(FragmentActivity activity, String adUnitId, ViewGroup container) {
        BannerAdView banner = new BannerAdView(activity);
        banner.setAdUnitId(adUnitId);
        container.addView(banner);
        banner.loadAd();
    }
}
