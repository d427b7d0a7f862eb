// Stand-in for the Pangle ad SDK's express ad (com.bytedance.sdk.openadsdk, not served by Maven
// Central): only the member the code calls. Ads stay off (BaseApp.isAdDisabled), none is loaded.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
