/*
 * Implementers supply only the success callback, so a lambda fits; a failed load falls to the
 * default below, which just writes the error's description to the debug log.
 */
package ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;

/**
 * The native ad listener as a single method taking the loaded ad; a failed load is only logged.
 */
public interface AdLoadListener extends NativeAdLoadListener {
    @Override
    default void onAdFailedToLoad(AdRequestError error) {
        Log.d("TAGTAG", "ad failed to load: " + error.getDescription());
    }
}
