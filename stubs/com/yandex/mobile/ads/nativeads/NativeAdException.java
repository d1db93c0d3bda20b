// Stand-in for the Yandex Mobile Ads SDK, which is not served here; no ad service is reached.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
