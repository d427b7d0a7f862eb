// Stand-in for the Umeng ad SDK initializer (the class the app loads by reflection as com.initUmengad).
// Ads stay off (BaseApp.isAdDisabled() returns true), so nothing here shows an ad.
package adinit;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

public interface UmengAdInitializer {
    void preInit(Application application);

    void init(Application application);

    void showBanner(Activity activity, FrameLayout container);

    void showInteraction(Activity activity, FrameLayout container, String place);
}
