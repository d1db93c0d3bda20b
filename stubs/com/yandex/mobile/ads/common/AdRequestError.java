// Stand-in for the Yandex Mobile Ads SDK, which is not served here; no ad service is reached.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
