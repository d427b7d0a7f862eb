/*
 * Final step of a password reset: it takes the phone number and verified code from the launching
 * intent's "bundle" extra and submits a new password. onClick throttles taps, validates the two
 * password fields, and calls resetPassword. On success it closes both itself and the earlier
 * ForgetPasswordActivity via that class's static instance.
 */
package com.ralbenex.batterymanager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.net.BaseObserver;
import com.ralbenex.batterymanager.net.HttpEngine;
import com.ralbenex.batterymanager.net.bean.RegisterModel;
import com.ralbenex.batterymanager.utils.FontCheckUtil;
import com.fullstack.AnimalTranslator.R;
import com.gsls.gt.GT;

import encrypt.PasswordEncoder;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView closeButton;

    public EditText passwordEdit,confirmPasswordEdit;

    public Button submitButton;

    /**
     * Read from the intent bundle in onCreate and sent unchanged with the new password.
     */
    public String phoneNumber,codeNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initViews();
        // Expects a Bundle under "bundle"; if the launching intent lacks it, getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        phoneNumber = bundle.getString("PhoneNum");
        codeNumber = bundle.getString("CodeNum");
    }

    public final void initViews() {
        passwordEdit=findViewById(R.id.et_reset_password);
        confirmPasswordEdit=findViewById(R.id.et_reset_ConfirmPassword);
        submitButton=findViewById(R.id.bt_submit);
        closeButton=findViewById(R.id.iv_close);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * No progress indicator is shown; the result arrives only as a toast. The password is encoded
     * before it is sent.
     */
    public final void resetPassword(String phoneNum,String code,String psw){
        HttpEngine.resetPsd(phoneNum, "86", code, PasswordEncoder.encode(psw), new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel jsonObject) {
                GT.toast(jsonObject.msg);
                // Closing the forget-password screen here as well means the user goes straight
                // back past both steps.
                if (ForgetPasswordActivity.instance != null) {
                    ForgetPasswordActivity.instance.finish();
                }
                finish();
            }

            @Override
            public void onException(String error, int errorCode) {
                super.onException(error, errorCode);
                GT.toast(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_submit:
                // The form is handled only when checkThrottle(500) returns false, so rapid repeat
                // taps are dropped.
                if (!BaseApp.checkThrottle(500)) {
                    String pwd = passwordEdit.getText().toString().trim();
                    String confirmPwd = confirmPasswordEdit.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The minimum length is checked on the trimmed password and the maximum on the
                    // trimmed confirmation. For example, an 8-character password with a
                    // 21-character confirmation gets the length tip. The equality check further
                    // down compares the untrimmed texts, and the trimmed confirmation is what gets
                    // sent.
                    if (passwordEdit.getText().toString().equals(""))
                        GT.toast(getResources().getString(R.string.PasswordNotNull));
                    else if(8 <=pwd.length()&& confirmPwd.length()<=20) {
                        if (FontCheckUtil.isFontTypeInvalid(pwd) || FontCheckUtil.isFontTypeInvalid(confirmPwd)) {
                            GT.toast(getResources().getString(R.string.ResetPwd_tip_FontType));
                        } else {
                            if (confirmPasswordEdit.getText().toString().equals(""))
                                GT.toast(getResources().getString(R.string.ConfirmPasswordNotNull));
                            else if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString()))
                                GT.toast(getResources().getString(R.string.PwdCPwdDiffer));
                            else {
                                resetPassword(phoneNumber,codeNumber,confirmPwd);
                            }
                        }
                    }else GT.toast(getResources().getString(R.string.ResetPwd_tip_PwdLength));
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

}
