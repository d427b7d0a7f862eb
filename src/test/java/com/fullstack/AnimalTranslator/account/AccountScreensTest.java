/*
 * Before each test, initialises the shared account configuration with the test application and
 * null for its other two arguments. Each test then builds one screen, idles the main looper so
 * posted setup runs, and performs clicks or span clicks. The outcome is read from the latest
 * toast, the next started intent or a view's text. The binding test polls with real sleeps because
 * its answer depends on work that takes real time, not only on posted main-looper tasks.
 */
package com.fullstack.AnimalTranslator.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.fullstack.AnimalTranslator.R;
import com.ralbenex.accountservices.AccountConfig;
import com.ralbenex.accountservices.logic.quick.QuickLoginAct;
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct;
import com.ralbenex.accountservices.ui.LoginTemplateActivity;
import com.ralbenex.accountservices.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login form checks, the settings agreement link, third-party sign-in (answers unavailable) and the change-phone form. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric creates a new application for each test, so the config is initialised again
        // against it every time.
        AccountConfig.getSharedInstance().init(app, null, null);
    }

    @Test
    public void loginRejectsAnInvalidPhoneBeforeAskingTheServer() {
        LoginTemplateActivity activity = Robolectric.buildActivity(LoginTemplateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        EditText phone = activity.findViewById(R.id.vf_phone);
        // Five digits is too short for a phone number, so the login click is expected to stop with
        // the invalid-phone toast, whatever the code field holds.
        phone.setText("12345");
        ((EditText) activity.findViewById(R.id.vf_code)).setText("1234");
        activity.findViewById(R.id.vf_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.account_hint_phone_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenTheUserAgreement() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.set_user_agreement).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened address must equal the configured contract name string exactly and begin with
        // the fixed agreement address in the next assertion.
        assertEquals(AccountConfig.getSharedInstance().getContractDisplayName(), opened.getData().toString());
        assertTrue(opened.getData().toString().startsWith("https://privacy.company.example/app/userAgreement?name=fullstackAnimalTranslator"));
    }

    @Test
    public void bindingQqAnswersUnavailable() throws InterruptedException {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.set_bind_qq).performClick();
        String expected = "QQ sign-in is not available on this device";
        // Up to 300 rounds of 50 ms, about 15 seconds, each idling the main looper so a toast
        // posted by other work gets shown. The loop ends early once the toast appears.
        for (int i = 0; i < 300 && !ShadowToast.showedToast(expected); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.showedToast(expected));
        // A failed binding must leave the state label showing the unbound text.
        assertEquals(app.getString(R.string.account_state_unbound),
                ((android.widget.TextView) activity.findViewById(R.id.set_qq_state)).getText().toString());
    }

    @Test
    public void quickLoginPrivacyDialogOpensTheUserAgreement() {
        QuickLoginAct activity = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Starting the quick login screen shows a dialog whose agreement text must hold exactly
        // two links. The first link is expected to open the agreement screen as an explicit
        // activity.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(SubAgreementAct.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneFormAsksForTheCode() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The change-phone form appears within the settings activity, so its fields are found on
        // the same activity after idling.
        activity.findViewById(R.id.set_update_phone).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.bgas_fragment_update_phone_phone)).setText("13800000002");
        activity.findViewById(R.id.up_bind).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.account_hint_code_empty), ShadowToast.getTextOfLatestToast());
    }
}
