/*
 * Signs a user in by phone, with either a verification code or a password, switching modes in
 * place on one input field. The login button checks agreement, phone and the field, then calls
 * quickLogin or loginWithPassword. On success the returned session fields are stored through
 * MMKVUtils, a VIP status refresh starts with the saved token, result 666 carrying isLogin is set,
 * and the screen closes. The agreement tip is a styled string with two clickable ranges that open
 * WebActivity. Code requests start a 60-second countdown on the code button, and onDestroy stops
 * it.
 */
package com.ralbenex.batterymanager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.bean.EventbusData_toGrade;
import com.ralbenex.batterymanager.net.BaseObserver;
import com.ralbenex.batterymanager.net.HttpEngine;
import com.ralbenex.batterymanager.net.bean.LoginModel;
import com.ralbenex.batterymanager.net.bean.VipStatusModel;
import com.ralbenex.batterymanager.utils.MMKVUtils;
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

//手机登录
public class PhoneLoginActivity extends AppCompatActivity implements View.OnClickListener {

    public Button loginButton;

    public EditText phoneEdit;
    public ImageView closeView;
    public KProgressHUD loadingDialog;
    public EditText codeOrPwdEdit;//手机号登录修改密码登录
    public CheckBox agreeCheckBox;
    public TextView tipView;
    public TextView getCodeView;
    public TextView forgetPwdView;
    public TextView toCodeLoginView;
    public TextView toPwdLoginView;
    public TextView toRegisterView;
    /**
     * True in code mode and false in password mode. The two toggles in onClick set it together
     * with the field's hint, input type and visible links, and it decides which login call the
     * button makes.
     */
    public boolean useCodeLogin = true;
    /**
     * Kept so onDestroy can stop a running countdown.
     */
    private Disposable countdownDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        initViews();
    }

    public final void initViews() {
        loadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);

        closeView = findViewById(R.id.iv_close);
        getCodeView = findViewById(R.id.login_getcode);
        toPwdLoginView = findViewById(R.id.tv_toPwdLogin);
        loginButton = findViewById(R.id.bt_login);
        //同意
        agreeCheckBox = findViewById(R.id.cb_agree);
        //1.用户协议2.隐私政策
        tipView = findViewById(R.id.tv_login_tip);
        //忘记密码
        forgetPwdView = findViewById(R.id.tv_forgetPwd);
        //切换为验证码登录
        toCodeLoginView = findViewById(R.id.tv_toCodeLogin);
        //验证码或密码
        codeOrPwdEdit = findViewById(R.id.et_login_PwdCode);

        phoneEdit = findViewById(R.id.et_login_phone);
        toRegisterView = findViewById(R.id.tv_toRegister);

        toPwdLoginView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        toCodeLoginView.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        toRegisterView.setOnClickListener(this);

        // The spans use fixed character offsets into the Login_agree string: 6 to 10 and 11 to 15
        // become the two links and the rest is dark. They assume the string has at least 15
        // characters, since setSpan throws IndexOutOfBoundsException when an end lies past the
        // text length.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.Login_agree));
        int len = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#383838")),
                0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#009DE0")),
                6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#383838")),
                10, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#009DE0")),
                11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#383838")),
                15, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, 16),
                0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first range goes to agreementListener and the second to privacyListener. LinkSpan
        // turns off the default underline, so the UnderlineSpans below draw it instead.
        spannableString.setSpan(new LinkSpan(agreementListener), 6, 10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(privacyListener), 11, 15,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 6, 10,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 11, 15,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);
        tipView.setClickable(true);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * These listener fields are set when the object is constructed, before onCreate, so they
     * already exist when initViews wraps them in LinkSpans.
     */
    public View.OnClickListener agreementListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openWebPage(true);
        }
    };
    public View.OnClickListener privacyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openWebPage(false);
        }
    };

    /**
     * Disables the code button and shows the remaining seconds. intervalRange emits 0 to 59 once
     * per second starting at once, so the label goes from 60s to 1s, and completion about 59
     * seconds later re-enables the button. Each call replaces the stored disposable.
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

    @Override
    public void onClick(View v) {
        // Read on every click, so the register branch can pass on whatever phone has been typed so
        // far.
        String phone = phoneEdit.getText().toString().trim();
        String codeOrPwd = codeOrPwdEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.login_getcode:
                if (!phone.equals("")) {
                    requestCaptcha(phone);
                } else {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.EnterPhoneEmail));
                }
                break;
            case R.id.bt_login:
                // Ignores a second tap within the 500 passed to checkThrottle, so a double tap
                // does not send two login requests.
                if (BaseApp.checkThrottle(500)) {
                    break;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (!agreeCheckBox.isChecked()) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.Login_agree_tip));
                    break;
                }
                if (phone.equals("")) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PhoneNotNull));
                    break;
                }
                // The empty-field toast depends on the mode: code mode asks for the code, password
                // mode for the password.
                if (codeOrPwdEdit.getText().toString().equals("") && useCodeLogin) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.CodeNotNull));
                    break;
                }
                if (codeOrPwdEdit.getText().toString().equals("") && !useCodeLogin) {
                    ToastUtil.showToastIfNotEmpty(getResources().getString(R.string.PasswordNotNull));
                    break;
                }
                if (useCodeLogin) {
                    quickLogin(phone, codeOrPwd);
                } else {
                    loginWithPassword(phone, codeOrPwd);
                }
                break;
            case R.id.tv_forgetPwd:
                if (BaseApp.checkThrottle(500)) {
                    break;
                }
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_toPwdLogin:
                getCodeView.setVisibility(View.GONE);
                forgetPwdView.setVisibility(View.VISIBLE);
                toPwdLoginView.setVisibility(View.GONE);
                toCodeLoginView.setVisibility(View.VISIBLE);
                codeOrPwdEdit.setHint(getResources().getString(R.string.EnterPassword));
                // Text class with the password variation masks what is typed. The field is cleared
                // so a typed code is not submitted as a password.
                codeOrPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                codeOrPwdEdit.setText("");
                useCodeLogin = false;
                break;
            case R.id.tv_toCodeLogin:
                getCodeView.setVisibility(View.VISIBLE);
                forgetPwdView.setVisibility(View.GONE);
                toPwdLoginView.setVisibility(View.VISIBLE);
                toCodeLoginView.setVisibility(View.GONE);
                codeOrPwdEdit.setHint(getResources().getString(R.string.EnterCode));
                // The phone input type gives a numeric keypad for codes. Clearing the field keeps
                // a typed password from being sent as a code.
                codeOrPwdEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                codeOrPwdEdit.setText("");
                useCodeLogin = true;
                break;
            case R.id.tv_toRegister:

                if (BaseApp.checkThrottle(500)) {
                    break;
                }
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phone",phone);
                // Prefills the register screen with the phone typed here. Request code 222 is
                // matched in onActivityResult.
                startActivityForResult(intent, 222);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 333 for request 222 is handled: the phoneResult extra replaces the phone
        // field.
        if (requestCode==222&&resultCode==333){
            String phone = data.getStringExtra("phoneResult");
            phoneEdit.setText(phone);
        }
    }

    //密码登录
    public final void loginWithPassword(String phone, String password) {
        // Shows the loading dialog before the request; both callbacks dismiss it.
        dismissProgressIfShowing();
        // The password is encoded with PasswordEncoder.encode before sending. The saved login name
        // is the server's userName, while the saved phone is the one typed here.
        HttpEngine.loginWithPsd(phone, "86", PasswordEncoder.encode(password), new BaseObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel baseModel) {
                dismissLoadingOf(PhoneLoginActivity.this);
                Log.e("", "登录成功===" + baseModel.data);
                ToastUtil.showToastIfNotEmpty("登录成功");
                // Session fields are written only when data is present. The success toast, VIP
                // refresh, result and finish happen either way.
                if (baseModel.data != null) {
                    MMKVUtils.saveToken(baseModel.data.token);
                    MMKVUtils.saveLoginName(baseModel.data.userName);
                    MMKVUtils.saveAvatar(baseModel.data.userAvatar);
                    MMKVUtils.saveMemberId(baseModel.data.userNo);
                    MMKVUtils.saveLogin(true);
                    MMKVUtils.savePhone(phone);
                }
                // Runs after the token is saved because refreshVipStatus reads it from MMKVUtils.
                // The refresh is asynchronous, so finish below does not wait for it.
                refreshVipStatusOf(PhoneLoginActivity.this);
                Intent intent = new Intent();
                intent.putExtra("isLogin", true);
                setResult(666, intent);
                finish();

            }

            @Override
            public void onException(String message, int code) {
                dismissLoadingOf(PhoneLoginActivity.this);
                Log.e("", "登录失败===" + message + " " + code);
                ToastUtil.showToastIfNotEmpty(message);
                // On failure only the password path clears the stored login flag; the code path
                // leaves it unchanged.
                MMKVUtils.saveLogin(false);
            }
        });

    }

    //快速登录
    public final void quickLogin(String phone, String code) {
        dismissProgressIfShowing();
        HttpEngine.quickLogin(phone, "86", code, new BaseObserver<LoginModel>() {
            @Override
            public void onSuccess(LoginModel baseModel) {
                dismissLoadingOf(PhoneLoginActivity.this);
                Log.e("", "登录成功===" + baseModel.data);
                ToastUtil.showToastIfNotEmpty("登录成功");
                if (baseModel.data != null) {
                    MMKVUtils.saveLogin(true);
                    MMKVUtils.saveLoginName(baseModel.data.userName);
                    MMKVUtils.saveToken(baseModel.data.token);
                    MMKVUtils.saveAvatar(baseModel.data.userAvatar);
                    MMKVUtils.saveMemberId(baseModel.data.userNo);
                    MMKVUtils.savePhone(phone);
                }
                // 刷新用户 VIP 数据
                refreshVipStatusOf(PhoneLoginActivity.this);
                Intent intent = new Intent();
                intent.putExtra("isLogin", true);
                setResult(666, intent);
                finish();


            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissLoadingOf(PhoneLoginActivity.this);
                // Apart from super.onException, a failed code login is only logged through GT.err,
                // with no toast in this method.
                GT.err("登录失败==" + message + code);

            }
        });

    }

    //发送验证码
    public final void requestCaptcha(String phone) {
        dismissProgressIfShowing();
        // On success the countdown starts. On failure the message, with the numeric code appended,
        // is toasted and the button stays enabled.
        HttpEngine.getCaptcha(phone, "86", "1", new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                dismissLoadingOf(PhoneLoginActivity.this);
                ToastUtil.showToastIfNotEmpty(baseModel.msg);
                startCountdownOf(PhoneLoginActivity.this);
            }

            @Override
            public void onException(String message, int code) {
                super.onException(message, code);
                dismissLoadingOf(PhoneLoginActivity.this);
                ToastUtil.showToastIfNotEmpty(message + code);
            }
        });
    }


    public final void dismissProgressIfShowing() {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoading(){
        if (loadingDialog != null ) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fetches VIP status using the stored token. If isFVip is set, both VIP flags are saved as
     * true; otherwise only the sub-VIP flag follows isVip and the other flag keeps its stored
     * value. Result 564 with Refreshvip is set only when data is present, but the EventBus update
     * event is posted on every success, even with no data.
     */
    public final void refreshVipStatus() {
        HttpEngine.getVipStatus(MMKVUtils.getToken(), new BaseObserver<VipStatusModel>() {
            @Override
            @SuppressLint({"StringFormatMatches", "SetTextI18n"})
            public void onSuccess(VipStatusModel vipStatusModel) {

                VipStatusModel.DataBean dataBean = vipStatusModel.data;
                if(dataBean != null){
                    GT.err("VIpdata", "dataBean==" + dataBean.toString());
                    if (dataBean.isFVip){
                        MMKVUtils.saveIsVip(true);
                        MMKVUtils.saveSubVip(true);
                    }else {
                        MMKVUtils.saveSubVip(dataBean.isVip);
                    }

                    Intent intent = new Intent().putExtra("Refreshvip", "VIP");
                    setResult(564, intent);
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusData_toGrade("Update Vip Status"));
            }
        });
    }

    public static void refreshVipStatusOf(PhoneLoginActivity phoneLoginActivity) {
        phoneLoginActivity.refreshVipStatus();
    }

    /**
     * Opens WebActivity with only a title extra: true gives the agreement title and false the
     * privacy policy title.
     */
    public final void openWebPage(boolean isAgreement){
        Intent intent = new Intent(this, WebActivity.class);
        if (isAgreement){
            intent.putExtra("title","用户协议");
        }else {
            intent.putExtra("title","隐私政策");
        }
        startActivity(intent);
    }

    /**
     * Static forwarders to instance members; the observers call startCountdownOf, dismissLoadingOf
     * and refreshVipStatusOf.
     */
    public static void startCountdownOf(PhoneLoginActivity activity) {
        activity.startCountdown();
    }

    public static TextView codeViewOf(PhoneLoginActivity activity) {
        return activity.getCodeView;
    }

    public static void dismissLoadingOf(PhoneLoginActivity activity) {
        activity.dismissLoading();
    }

    public static void openWebPageOf(PhoneLoginActivity activity, boolean isAgreement) {
        activity.openWebPage(isAgreement);
    }

    /**
     * A ClickableSpan whose onClick also satisfies View.OnClickListener, so one method serves both
     * and passes the tapped widget on to the wrapped listener.
     */
    public class LinkSpan extends ClickableSpan implements View.OnClickListener {

        public final View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        /**
         * Turns off the underline and does not call super, so ClickableSpan's default link colour
         * and underline are not applied. The colour comes from the ForegroundColorSpans and the
         * underline from the UnderlineSpans.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

    }

    /**
     * Stops a running countdown so its callbacks no longer update the button after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

}
