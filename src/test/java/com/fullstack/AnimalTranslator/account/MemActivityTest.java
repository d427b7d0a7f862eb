package com.fullstack.AnimalTranslator.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fullstack.AnimalTranslator.R;
import com.ralbenex.accountservices.AccountConfig;
import com.ralbenex.accountservices.logic.Mem;
import com.ralbenex.accountservices.ui.mem.MemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tracking.BuriedPointFactory;

/** The default membership page in Google mode, with a store that sells nothing here. */
@RunWith(RobolectricTestRunner.class)
public class MemActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as on Android, unbinding the store's billing service (absent here) calls no onServiceDisconnected
        Shadows.shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        AccountConfig.getSharedInstance().init(app, null, null);
    }

    @Test
    public void googleModePageShowsTermsRestoreAndClosesOnBack() throws InterruptedException {
        ActivityController<MemActivity> controller = Robolectric.buildActivity(MemActivity.class).setup();
        MemActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        TextView pay = activity.findViewById(R.id.bgas_btn_pay);
        TextView tip = activity.findViewById(R.id.bgas_tv_sub_instructions);
        TextView restore = activity.findViewById(R.id.bgas_tv_restore_mem);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(app.getString(R.string.mem_price_tip_64), tip.getText().toString());
        assertEquals(View.VISIBLE, restore.getVisibility());
        assertEquals(app.getString(R.string.mem_restore_purchase), restore.getText().toString());
        // No product could be loaded (no store), so paying does nothing and nobody became a member.
        pay.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertFalse(Mem.Companion.isMemAvailable(activity));

        Thread.sleep(350); // the page ignores a second tap within 300 ms
        activity.findViewById(R.id.bgas_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoreFindsNothingAndPageVisitIsTracked() throws InterruptedException {
        ActivityController<MemActivity> controller = Robolectric.buildActivity(MemActivity.class).setup();
        MemActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        Thread.sleep(350); // the page ignores a second tap within 300 ms
        activity.findViewById(R.id.bgas_tv_restore_mem).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // No store answers here: nothing is restored and nobody becomes a member.
        assertNotEquals(app.getString(R.string.mem_restore_success), ShadowToast.getTextOfLatestToast());
        assertFalse(Mem.Companion.isMemAvailable(activity));
        controller.pause().stop().destroy();
        // The page's visit and exit reached the local tracker, with the non-member state (NMM).
        java.util.List<String> events = BuriedPointFactory.INSTANCE.recordedEvents();
        assertTrue(events.contains("PayClicks source="));
        assertTrue(events.stream().anyMatch(e -> e.startsWith("PayClicks Details=") && e.contains("NMM")));
    }
}
