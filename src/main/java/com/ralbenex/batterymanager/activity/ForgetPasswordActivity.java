/*
 * Runs the password reset flow. The user first requests a verification code for a phone number,
 * then submits the phone, code and new password. When the server accepts a code request,
 * requestCaptcha sets codeSent and starts a 60-second countdown on the code button. The next
 * button checks the fields in a fixed order and will not submit while codeSent is false; then
 * resetPassword sends the encoded password and closes the screen on success. onDestroy stops the
 * countdown and clears the static instance.
 */
package com.ralbenex.batterymanager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.net.BaseObserver;
import com.ralbenex.batterymanager.net.HttpEngine;
import com.ralbenex.batterymanager.net.bean.RegisterModel;
import com.ralbenex.batterymanager.utils.FontCheckUtil;
import com.ralbenex.batterymanager.utils.ToastUtil;
import com.fullstack.AnimalTranslator.R;
import com.gsls.gt.GT;
import encrypt.PasswordEncoder;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener{

    public TextView getCodeView;
    public Button nextButton;
    public ImageView closeView;
    //手机号
    public EditText phoneEdit;
    //密码
    public EditText passwordEdit;
    //重设密码确认密码
    public EditText confirmPasswordEdit;

    public EditText codeEdit;
    public KProgressHUD loadingDialog;

    /**
     * Static handle to the live screen, set in onCreate. onDestroy clears it only if it still
     * points at this object, so an older instance being destroyed does not wipe a newer one.
     */
    public static ForgetPasswordActivity instance = null;

    /**
     * Kept so onDestroy can stop the countdown before the screen goes away.
     */
    private Disposable countdownDisposable;
    /**
     * Becomes true only after a successful code request. The next button refuses to submit while
     * it is false.
     */
    public boolean codeSent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        instance = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Disables the code button and counts down on it once per second. intervalRange(0, 60, ...)
     * emits 0 through 59, with the first tick immediate, so the label reads 60s down to 1s. About
     * 59 seconds in, completion re-enables the button and restores its text. Ticks are observed on
     * the main thread so the view can be updated.
     */
    public final void startCountdown(){
        getCodeView.setEnabled(false);

        countdownDisposable = Observable.intervalRange(0, 60, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getCodeView.setText("重新获取("+(60-aLong)+"s)");
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                getCodeView.setEnabled(true);
                getCodeView.setText("获取验证码");
            }
        }).subscribe();
    }

    public final void initViews() {
        loadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);
        getCodeView = findViewById(R.id.tv_forget_getcode);
        nextButton = findViewById(R.id.bt_next);
        closeView = findViewById(R.id.iv_close);
        //手机号
        phoneEdit = findViewById(R.id.et_forget_phone);
        //密码
        passwordEdit = findViewById(R.id.et_reset_password);
        //重设密码确认密码
        confirmPasswordEdit = findViewById(R.id.et_reset_ConfirmPassword);
        codeEdit = findViewById(R.id.et_forget_Code);

        closeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_next:

                // Drops taps that come within the 500 passed to checkThrottle, so a quick double
                // tap does not send two reset requests.
                if (BaseApp.checkThrottle(500)) {
                    break;
                }
                String phone = phoneEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();

                String code = codeEdit.getText().toString().trim();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                // The checks run in this order and stop at the first failure, each with its own
                // toast: phone, code, password, length, character type, confirmation, match, and
                // finally whether a code was requested.
                if (phone.equals("")) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PhoneNotNull));
                    break;
                }
                if(code.equals("")){
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.CodeNotNull));
                    break;
                }
                if (password.equals("")) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PasswordNotNull));
                    break;
                }
                // Rejects a password shorter than 8 characters or a confirmation longer than 20.
                // For example, a 7-character password stops here even when the confirmation
                // matches.
                if (!(8<=password.length())||!(confirmPassword.length()<=20)) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.ResetPwd_tip_PwdLength));
                    break;
                }
                // When hasFontType returns true for the password, submission stops with the
                // character-type tip.
                if (FontCheckUtil.hasFontType(password)) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.ResetPwd_tip_FontType));
                    break;
                }
                if (confirmPassword.equals("")) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.ConfirmPasswordNotNull));
                    break;
                }
                if(!password.equals(confirmPassword)){
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PwdCPwdDiffer));
                    break;
                }
                // Even with every field filled, submission waits until requestCaptcha has
                // succeeded during this screen's life.
                if(!codeSent){
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.ForgetPwd_tip1));
                    break;
                }
                // By this point confirmPassword equals password, so sending the confirmation sends
                // the chosen password.
                resetPassword(phone,code,confirmPassword);
                break;
            case R.id.tv_forget_getcode:
                // There is no empty check here, so an empty phone is sent as is and any failure is
                // shown by requestCaptcha's error callback.
                requestCaptcha(phoneEdit.getText().toString().trim());
                break;
        }
    }

    //重置密码
    public final void resetPassword(String phone, String code, String confirmPasw) {
        // Shows the loading dialog before the request; both callbacks below dismiss it.
        dismissProgressIfShowing();
        // The new password goes through PasswordEncoder.encode before sending. On success the
        // server's msg is toasted and the screen closes.
        HttpEngine.resetPsd(phone, "86", code, PasswordEncoder.encode(confirmPasw), new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel baseModel) {
                dismissLoadingOf(ForgetPasswordActivity.this);
                GT.toast(baseModel.msg);
                finish();
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissLoadingOf(ForgetPasswordActivity.this);
                GT.toast(message);
            }
        });
    }

    //发送验证码
    public final void requestCaptcha(String phone) {
        dismissProgressIfShowing();
        // On success codeSent is set before the countdown starts, which unlocks the next button.
        // On failure neither happens and the code button stays enabled.
        HttpEngine.getCaptcha(phone, "86", "3", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                dismissLoadingOf(ForgetPasswordActivity.this);
                ToastUtil.showToastIfNotEmpty(baseModel.msg);
                codeSent = true;
                startCountdownOf(ForgetPasswordActivity.this);
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissLoadingOf(ForgetPasswordActivity.this);
                ToastUtil.showToastIfNotEmpty(message);
            }
        });
    }

    /**
     * Shows the loading dialog, skipping it when the activity is already finishing.
     */
    public final void dismissProgressIfShowing(){
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Null-safe dismiss that both network callbacks reach through dismissLoadingOf.
     */
    public final void dismissLoading(){
        if (loadingDialog != null ) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Static forwarders to instance members; the observers above call startCountdownOf and
     * dismissLoadingOf.
     */
    public static void startCountdownOf(ForgetPasswordActivity activity) {
        activity.startCountdown();
    }

    public static TextView codeViewOf(ForgetPasswordActivity activity) {
        return activity.getCodeView;
    }

    public static void dismissLoadingOf(ForgetPasswordActivity activity) {
        activity.dismissLoading();
    }

    public static boolean setCodeSentOf(ForgetPasswordActivity activity, boolean codeSent) {
        // Returns the value just assigned, so the result always equals the argument.
        return activity.codeSent = codeSent;
    }
}
