/*
 * Drives the camera permission request of PermissionRequest2 from a SubAgreementAct activity and
 * checks the answer its callback reports. The shared helper requestCamera starts the request, runs
 * the main looper, and returns the shadow's last requested permission. Each test then answers
 * through onRequestPermissionsResult with that same request code. A granted answer puts TRUE in
 * the result holder, while an empty answer leaves it null and shows a dialog.
 */
package com.fullstack.AnimalTranslator.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct;
import com.ralbenex.permissions.PermissionRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

/** A camera request asks the system once and reports the person's answer to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    @Test
    public void cameraRequestReportsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        SubAgreementAct activity = Robolectric.buildActivity(SubAgreementAct.class).setup().get();
        // A one-element array lets the lambda store the callback's answer, which it could not do
        // with a local variable; null means no answer has arrived yet.
        final Boolean[] result = {null};
        ShadowActivity.PermissionsRequest asked = requestCamera(activity, result);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        assertNull(result[0]);

        // The application is granted the camera before the answer is delivered, so any later check
        // of the real permission state agrees with the granted result passed next.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, result[0]);
    }

    @Test
    public void interruptedRequestIsNotReportedAsGranted() {
        SubAgreementAct activity = Robolectric.buildActivity(SubAgreementAct.class).setup().get();
        final Boolean[] result = {null};
        ShadowActivity.PermissionsRequest asked = requestCamera(activity, result);

        // An interrupted request comes back with empty arrays: no grant, the permission dialog shows.
        activity.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        // Null rather than FALSE: the empty arrays gave the caller no answer at all.
        assertNull(result[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Asks for the camera from the activity; the caller's answer lands in result[0]. */
    private static ShadowActivity.PermissionsRequest requestCamera(SubAgreementAct activity, Boolean[] result) {
        // The false flag and the empty string array are passed as they stand. The lambda must
        // return Unit.INSTANCE because the Kotlin callback returns Unit, which Java has to supply
        // itself.
        PermissionRequest2.Companion.requestCamera(activity, false, new String[0], granted -> {
            result[0] = granted;
            return Unit.INSTANCE;
        });
        // The looper runs first so that a posted request is also made; the shadow then holds the
        // permissions and request code for the test to echo back.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(activity).getLastRequestedPermission();
    }
}
