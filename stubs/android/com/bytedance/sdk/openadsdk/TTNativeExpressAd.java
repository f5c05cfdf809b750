package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's express ad, which can't be had here: only what the app calls.
 */
public interface TTNativeExpressAd {
    void destroy();
}
