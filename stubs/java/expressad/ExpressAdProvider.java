// Stand-in for the Pangle express-ad holder the ad code looks up (not served by Maven Central):
// ads stay off, so no ad is ever held and get answers null.
package expressad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ExpressAdProvider {
    private ExpressAdProvider() {
    }

    public static TTNativeExpressAd get(Object key) {
        return null;
    }
}
