/*
 * Registration screen where the user asks for an SMS code, enters phone, code and password, and
 * creates an account. Clicks funnel through onClick, which either requests a code (requestCaptcha,
 * then startCountdown on success) or validates the form and calls register. Both requests show the
 * shared progress HUD first and dismiss it in their callbacks. On success the activity hands the
 * phone number back to its caller and finishes. The agreement line is a styled string with two
 * clickable ranges that open WebActivity.
 */
package com.ralbenex.batterymanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.net.BaseObserver;
import com.ralbenex.batterymanager.net.HttpEngine;
import com.ralbenex.batterymanager.net.bean.RegisterModel;
import com.ralbenex.batterymanager.utils.FontCheckUtil;
import com.ralbenex.batterymanager.utils.ToastUtil;
import com.fullstack.AnimalTranslator.R;
import com.gsls.gt.GT;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.TimeUnit;

import encrypt.PasswordEncoder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Holds the view references filled by initViews and the countdown subscription that onDestroy
 * disposes.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView closeButton;

    public TextView getCodeButton;

    public TextView loginTipView;

    public Button registerButton;

    public CheckBox agreeCheckBox;

    public EditText phoneEdit, codeEdit, passwordEdit;

    public KProgressHUD progressHud;

    /**
     * Optional phone number from the launching intent's "phone" extra, used to prefill the phone
     * field; it stays null when the extra is absent.
     */
    public String phone = "";

    /**
     * Set by startCountdown and disposed in onDestroy so the timer never updates the button after
     * the activity is gone.
     */
    private Disposable countdownDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Replaces the empty default with the extra, so it becomes null when no "phone" extra was
        // passed; initViews checks for that.
        phone = getIntent().getStringExtra("phone");
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Bound to the clickable span over the user agreement range; passes true to openAgreementPage.
     */
    public View.OnClickListener userAgreementListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RegisterActivity.this.openAgreementPage(true);
        }
    };

    /**
     * Bound to the clickable span over the privacy policy range; passes false to
     * openAgreementPage.
     */
    public View.OnClickListener privacyPolicyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RegisterActivity.this.openAgreementPage(false);
        }
    };

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout. The
     * HUD is only built here; requestCaptcha and register show it.
     */
    public final void initViews() {
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);

        closeButton = findViewById(R.id.iv_close);
        getCodeButton = findViewById(R.id.tv_register_getcode);
        loginTipView = findViewById(R.id.tv_login_tip);
        registerButton = findViewById(R.id.bt_register);
        agreeCheckBox = findViewById(R.id.cb_agree);
        phoneEdit = findViewById(R.id.et_register_phone);
        codeEdit = findViewById(R.id.et_register_Code);
        passwordEdit = findViewById(R.id.et_register_Pwd);
        closeButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        if(phone!=null){
            phoneEdit.setText(phone);
        }

        // The span offsets below are fixed character positions, so the string resource must be at
        // least 15 characters long or setSpan throws IndexOutOfBoundsException. Ranges: 0-6 grey,
        // 6-10 blue and clickable (agreement), 10-11 grey, 11-15 blue and clickable (privacy), 15
        // to end grey.
        final SpannableString spannableString = new SpannableString(getResources().getString(R.string.Login_agree));
        int lastIndex = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#383838")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#009DE0")), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#383838")), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#009DE0")), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#383838")), 15, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, 16), 0, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Two links are made from spans rather than separate views. Each ClickableLinkSpan
        // forwards to one of the listener fields above.
        spannableString.setSpan(new ClickableLinkSpan(userAgreementListener), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableLinkSpan(privacyPolicyListener), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginTipView.setText(spannableString);
        loginTipView.setClickable(true);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and the links would not respond.
        loginTipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called only after a successful code request. It disables the button so a second request
     * cannot start while the timer runs.
     */
    public final void startCountdown() {
        getCodeButton.setEnabled(false);

        // 60-second countdown before the code can be requested again
        countdownDisposable = Observable.intervalRange(0L, 60L,0,
                1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getCodeButton.setText("重新获取(" + (60 - aLong) + "s)");
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取验证码");
            }
        })
                .subscribe();
    }

    public final void dismissProgressHud() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * Shows the HUD, then sends the phone number with fixed extra values. A toast on failure shows
     * the message joined with the error code.
     */
    public final void requestCaptcha(String phoneNum) {
        dismissProgressIfShowing();
        HttpEngine.getCaptcha(phoneNum, "86", "5", new BaseObserver<BaseModel>() {
            @Override
            public void onException(String error, int errorCode) {
                super.onException(error, errorCode);
                dismissProgressHud();
                ToastUtil.showToastIfNotEmpty(error + errorCode);
            }

            @Override
            public void onSuccess(BaseModel result) {
                dismissProgressHud();
                ToastUtil.showToastIfNotEmpty(result.msg);
                // The countdown starts only on success, so a failed request leaves the button
                // enabled for a retry.
                startCountdown();
            }
        });
    }

    /**
     * Shows the HUD, then sends the phone, the fixed value "86", the encoded password and the SMS
     * code. The raw password is only passed to PasswordEncoder.encode.
     */
    public final void register(String phoneNum, String passwordCode, String psw) {
        dismissProgressIfShowing();

        Log.d("name:", phoneNum + "");
        Log.d("code:", passwordCode + "");

        HttpEngine.register(phoneNum, "86", PasswordEncoder.encode(psw), passwordCode, new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel result) {
                dismissProgressHud();
                Log.e("", "注册成功===" + result.data);

                ToastUtil.showToastIfNotEmpty("注册成功，请返回主页登录");
                Intent intent = new Intent();
                intent.putExtra("phoneResult",phoneNum);
                // The caller gets result code 333 and the phone under "phoneResult", for example
                // to prefill its own login field.
                setResult(333, intent);
                finish();
            }

            @Override
            public void onException(String error, int errorCode) {
                super.onException(error, errorCode);
                dismissProgressHud();
                GT.err("注册失败==" + error + errorCode);
            }
        });
    }

    /**
     * In spite of its name, this shows the HUD; it skips that once the activity is finishing,
     * where showing a dialog would be pointless.
     */
    public final void dismissProgressIfShowing() {
        if (progressHud != null && !isFinishing()) {
            progressHud.show();
        }
    }

    /**
     * Both pages open the same WebActivity; only the "title" extra differs.
     */
    public final void openAgreementPage(boolean isAgreement) {
        Intent intent = new Intent(this, WebActivity.class);
        if (isAgreement) {
            intent.putExtra("title", "用户协议");
        } else {
            intent.putExtra("title", "隐私政策");
        }
        startActivity(intent);
    }


    /**
     * Wraps a plain OnClickListener so it can be attached as a span. It also keeps the span from
     * drawing its own link style.
     */
    public class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
        public final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_register_getcode:
                // The phone is trimmed but not checked for empty here; that check happens only for
                // the register button.
                requestCaptcha(phoneEdit.getText().toString().trim());
                break;

            case R.id.bt_register:
                String name = phoneEdit.getText().toString().trim();
                String passwordCode = codeEdit.getText().toString().trim();
                String psw = passwordEdit.getText().toString().trim();
                // Hides the soft keyboard before validation so any toast is not covered by it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Checks run in order and stop at the first failure: agreement, empty phone, empty
                // code, empty password, length 8 to 20 inclusive, then FontCheckUtil. The phone
                // check uses the trimmed text. The code and password empty checks use the raw
                // text, but the length check uses the trimmed text. So a password of only spaces
                // passes the empty check and gets the length tip.
                if (!agreeCheckBox.isChecked())
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.Login_agree_tip));
                else if (name.equals(""))
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PhoneNotNull));
                else if (codeEdit.getText().toString().equals(""))
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.CodeNotNull));
                else if (passwordEdit.getText().toString().equals(""))
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PasswordNotNull));
                else if (8 <= psw.length() && psw.length() <= 20) {
                    if (FontCheckUtil.isFontTypeInvalid(psw)) {
                        ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.ResetPwd_tip_FontType));
                    } else {
                        register(name, passwordCode, psw);
                    }
                } else ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.ResetPwd_tip_PwdLength));
                break;
        }
    }
}
