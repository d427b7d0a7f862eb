/*
 * Runs the subscription screen, which shows a horizontal list of VIP tiers from the server, a buy
 * button, agreement links and a login header. A purchase runs as a chain: createOrder gets an
 * order, payWithAlipay hands its payInfo to the Alipay SDK on a worker thread, handlePayResult
 * returns to the UI thread, checkPayStatus confirms with the server, and refreshVipStatus stores
 * the VIP flags in MMKV while the screen closes. The chosen tier's pid lives in productId. The
 * spinner in progressHud1 is shown before each request and hidden in its callbacks. Users without
 * a token go to PhoneLoginActivity first, and a matching login result resumes the order.
 */
package com.ralbenex.batterymanager.activity.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.activity.PhoneLoginActivity;
import com.ralbenex.batterymanager.activity.UserServiceTermActivity;
import com.ralbenex.batterymanager.activity.WebActivity;
import com.ralbenex.batterymanager.bean.EventbusData_toGrade;
import com.ralbenex.batterymanager.net.BaseObserver;
import com.ralbenex.batterymanager.net.HttpEngine;
import com.ralbenex.batterymanager.net.bean.PayOrderModel;
import com.ralbenex.batterymanager.net.bean.PayStatusModel;
import com.ralbenex.batterymanager.net.bean.VipListModel;
import com.ralbenex.batterymanager.net.bean.VipStatusModel;
import com.ralbenex.batterymanager.utils.MMKVUtils;
import com.ralbenex.batterymanager.utils.StatusBarUtil;
import com.ralbenex.batterymanager.utils.ToastUtil;
import com.ralbenex.batterymanager.view.CenterLayoutManager;
import com.fullstack.AnimalTranslator.R;
import com.gsls.gt.GT;
import com.kaopiz.kprogresshud.KProgressHUD;

import adapter.VipAdapter;
import pay.PayResult;
import sign.SignUtils;

import java.util.List;
import java.util.Map;

public class SubscribeActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView vipRecyclerView;
    /**
     * pid of the tier to buy, sent as-is by createOrder; it stays null until the list loads or a
     * tier is tapped.
     */
    public String productId;
    public Button buyButton;
    public VipAdapter vipAdapter;
    /**
     * One spinner shared by every request; it is cancellable, so the user can hide it before a
     * callback does.
     */
    public KProgressHUD progressHud1;
    public CenterLayoutManager layoutManager;
    public TextView userAgreementView, privacyPolicyView, vipAgreementView, vipTipView;

    public TextView tv_userName;
    public ImageView iv_userHead;
    public RelativeLayout rl_userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor2(this, Color.parseColor("#FF767F"), 0);
        // initView must run first, because it creates progressHud1 and finds the views that the
        // later steps use.
        initView();
        // This only starts the request; its success callback reads vipAdapter, which
        // initRecyclerView assigns on the next line.
        loadVipList();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        vipAdapter = new VipAdapter();
        layoutManager = new CenterLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipRecyclerView.setLayoutManager(layoutManager);
        vipRecyclerView.setAdapter(vipAdapter);
        // Tapping a tier marks it selected, makes its pid the one createOrder will buy, and
        // scrolls the list to it.
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            vipAdapter.setSelectedPosition(position);
            productId = ((VipListModel.DataBean) vipAdapter.getData().get(position)).pid;
            layoutManager.smoothScrollToPosition(vipRecyclerView, new RecyclerView.State(), position);
        });
    }


    public final void initView() {
        // Indeterminate spinner with a light 0.2 dim behind it.
        progressHud1 = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);
        vipRecyclerView = findViewById(R.id.rv_vip);
        buyButton = findViewById(R.id.bt_buy);
        userAgreementView = findViewById(R.id.tv_UserAgreement);
        privacyPolicyView = findViewById(R.id.tv_PrivacyPolicy);
        vipAgreementView = findViewById(R.id.tv_vipAgreement);
        tv_userName = findViewById(R.id.tv_userName);
        iv_userHead = findViewById(R.id.iv_userHead);
        rl_userInfo = findViewById(R.id.rl_userInfo);
        vipTipView = findViewById(R.id.tv_vipTip);

        // A single listener, onClick, serves all five clickable views and dispatches on the view
        // id.
        buyButton.setOnClickListener(this);
        vipAgreementView.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        rl_userInfo.setOnClickListener(this);
    }

    public final void loadVipList() {
        // Shows the spinner before the request; both callbacks hide it again.
        dismissProgressIfShowing();
        HttpEngine.getVipList(MMKVUtils.getToken(),new BaseObserver<VipListModel>() {
            @Override
            public void onSuccess(VipListModel model) {
                GT.err("response====" + "成功" + model.data);
                hideProgress(SubscribeActivity.this);
                List<VipListModel.DataBean> data = model.data;
                // A missing or empty list leaves the adapter and productId untouched, so the buy
                // button stays inert because onClick returns on empty adapter data.
                if (data != null && data.size() > 0) {
                    GT.err("response====" + model.data);
                    vipAdapter.setList(model.data);
                    // Defaults productId to the adapter's current selection so buying works
                    // without a tap; for example, with selected position 0 it takes the first
                    // tier's pid.
                    productId = ((VipListModel.DataBean) vipAdapter.getData().get(vipAdapter.getSelectedPosition())).pid;
                    hideProgress(SubscribeActivity.this);
                }

            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                GT.err("response====" + "失败" + msg);
                hideProgress(SubscribeActivity.this);

            }
        });
    }
    public void refreshVipStatus() {
        // With no token there is no user to query, so nothing is stored or posted.
        if(TextUtils.isEmpty(MMKVUtils.getToken())) return;
        HttpEngine.getVipStatus(MMKVUtils.getToken(), new BaseObserver<VipStatusModel>() {

            @SuppressLint({"StringFormatMatches", "SetTextI18n"})
            @Override
            public void onSuccess(VipStatusModel model) {


                VipStatusModel.DataBean dataBean = model.data;
                if (dataBean != null) {
                    // A lifetime flag sets both stored flags. Otherwise only the subscription flag
                    // follows isVip, and the stored lifetime flag keeps its old value.
                    if (dataBean.isFVip) {
                        // 终身VIP逻辑
                        MMKVUtils.saveIsVip(true);
                        MMKVUtils.saveSubVip(true);
                    } else {
                        MMKVUtils.saveSubVip(dataBean.isVip);
                    }
                    // Result 564 with the extra Refreshvip=VIP is handed back to whichever
                    // activity started this one for a result.
                    Intent intent = new Intent().putExtra("Refreshvip", "VIP");
                    setResult(564, intent);
                }

                // Posted even when data is null.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusData_toGrade("Update Vip Status"));

            }
        });
    }

    /**
     * Static accessors and delegates over this activity's fields and methods; each one only reads,
     * writes or forwards.
     */
    public static VipAdapter getVipAdapter(SubscribeActivity subscribeActivity) {
        return subscribeActivity.vipAdapter;
    }

    /**
     * Returns the pid it stored, so a caller can assign it and use it in one expression.
     */
    public static String setProductId(SubscribeActivity subscribeActivity, String pid) {
        subscribeActivity.productId = pid;
        return pid;
    }

    public static RecyclerView getVipRecyclerView(SubscribeActivity subscribeActivity) {
        return subscribeActivity.vipRecyclerView;
    }

    public static CenterLayoutManager getLayoutManager(SubscribeActivity subscribeActivity) {
        return subscribeActivity.layoutManager;
    }

    /**
     * Hides the spinner through dismissProgress; the anonymous callbacks reach it via
     * SubscribeActivity.this.
     */
    public static void hideProgress(SubscribeActivity subscribeActivity) {
        subscribeActivity.dismissProgress();
    }

    public final void createOrder() {
        dismissProgressIfShowing();
        // Creates an order for the selected productId with the user's token, the fixed description
        // meaning product purchase, and "1".
        HttpEngine.payOrder(MMKVUtils.getToken(),"商品购买", "1", productId, new BaseObserver<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel model) {
                hideProgress(SubscribeActivity.this);
                PayOrderModel.DataBean dataBean = model.data;

                // Without order data, nothing happens beyond hiding the spinner. Otherwise
                // payInfo, orderNo and outTradeNo are carried through payment to checkPayStatus.
                if (dataBean != null) {
                    Log.d("PayOrderModel111:", "dataBean===" + dataBean);
                    startAlipayPay(SubscribeActivity.this, dataBean.payInfo, dataBean.orderNo, dataBean.outTradeNo);

                }
            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                hideProgress(SubscribeActivity.this);
            }
        });
    }

    // Shows the progress HUD unless the activity is finishing
    public final void dismissProgressIfShowing() {
        if (progressHud1 != null) {
            if (!isFinishing()) {
                progressHud1.show();
            }
        }

    }

    public final void checkPayStatus(String orderNo, String outTradeNo) {
        dismissProgressIfShowing();

        // The signature covers orderNo followed directly by outTradeNo; for example, orderNo "A1"
        // and outTradeNo "B2" sign the string "A1B2".
        HttpEngine.getPayStatus(MMKVUtils.getToken(), orderNo, SignUtils.sign(orderNo + outTradeNo), new BaseObserver<PayStatusModel>() {
            @Override
            public void onSuccess(PayStatusModel model) {
                hideProgress(SubscribeActivity.this);
                // Any successful reply, whatever its msg, counts as done: the message is shown,
                // VIP status is fetched again and the screen closes.
                ToastUtil.showToastIfNotEmpty(model.msg);
                refreshVipStatus();
                finish();

            }

            @Override
            public void onException(String msg, int code) {
                super.onException(msg, code);
                // On failure, only the spinner is hidden and the screen stays open, so the buy
                // button can start a new order.
                hideProgress(SubscribeActivity.this);
            }
        });
    }

    /**
     * 启动支付
     */
    public static void startAlipayPay(SubscribeActivity subscribeActivity, String payInfo, String orderNo, String outTradeNo) {
        subscribeActivity.payWithAlipay(payInfo, orderNo, outTradeNo);

    }

    public final void payWithAlipay(String payInfo, String orderNo, String outTradeNo) {
        // An empty payInfo cannot be handed to Alipay, so the error toast is shown and no thread
        // starts.
        if (TextUtils.isEmpty(payInfo)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.pay_error));
            return;
        }

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true
        // argument asks the SDK to show its loading UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SubscribeActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);

            // The result goes back to the UI thread because handlePayResult shows toasts and
            // starts the status request that drives the spinner.
            runOnUiThread(() -> {
                handlePayResult(result, orderNo, outTradeNo);
            });
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void handlePayResult(Map<String, String> result, String orderNo, String outTradeNo) {
        PayResult payResult = new PayResult(result);
        // Only resultStatus "9000" moves on to server confirmation; every other status shows the
        // pay_error toast.
        if (payResult.getResultStatus().equals("9000")) {
            checkPayStatus(orderNo, outTradeNo);
        } else {
            ToastUtil.showToastIfNotEmpty(getString(R.string.pay_error));
        }
    }

    /**
     * 文本点击事件
     */
    public final void openAgreement(boolean isUserAgreement) {
        Intent intent = new Intent(SubscribeActivity.this, WebActivity.class);

        // Both links open WebActivity with only a title extra: the user agreement title for true,
        // the privacy policy title for false.
        if (isUserAgreement) {
            intent.putExtra("title", "用户协议");
        } else {
            intent.putExtra("title", "隐私政策");
        }

        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // Without a token the purchase waits for login; request code 555 routes the login
                // result to onActivityResult, which resumes the order.
                if (TextUtils.isEmpty(MMKVUtils.getToken())) {
                    // A true result from BaseApp.checkThrottle(500) drops this tap.
                    if(BaseApp.checkThrottle(500)) return;
                    startActivityForResult(new Intent(this, PhoneLoginActivity.class), 555);
                    return;
                }
                // With no tiers loaded there is no valid productId, so nothing is ordered.
                if(vipAdapter.getData() == null || vipAdapter.getData().size() == 0) return;
                createOrder();
                break;
            case R.id.rl_userInfo:
                // Uses the same request code as the buy path, so a login here that returns 666
                // with data also starts an order when tiers are loaded.
                startActivityForResult(new Intent(this, PhoneLoginActivity.class),555);
                break;
            case R.id.tv_UserAgreement:
                openAgreement(true);
                break;
            case R.id.tv_PrivacyPolicy:
                openAgreement(false);
                break;
            case R.id.tv_vipAgreement:
                this.startActivity(new Intent(this, UserServiceTermActivity.class));
                break;
        }
    }


    // 隐藏进度的方法
    public final void dismissProgress() {
        if (progressHud1 != null) {
            progressHud1.dismiss();
        }
    }

    /**
     * Rebuilds the header from MMKV. It runs in onResume, so it reflects a login or purchase made
     * on another screen.
     */
    public final void updateUserInfo() {
        Log.d("aaasddfg", "");
        if (MMKVUtils.isLogin()) {
            tv_userName.setText(MMKVUtils.getUserName());
            // The lifetime flag wins: with both flags set, the lifetime text shows, and the
            // subscription text shows only when the lifetime flag is false.
            if (MMKVUtils.isVip() || MMKVUtils.isSubVip()) {
                if (MMKVUtils.isVip()) {
                    //终身vip
                    vipTipView.setText(getResources().getText(R.string.isIsVip));
                } else if (MMKVUtils.isSubVip()) {
                    //会员
                    vipTipView.setText(getResources().getText(R.string.isSubVip));
                }
            } else {
                //非会员
                vipTipView.setText(getResources().getText(R.string.isNotVip));
            }
        } else {
            // When logged out, the header shows the login prompt and the login-now label instead
            // of a name.
            vipTipView.setText(getResources().getText(R.string.login_tip1));
            tv_userName.setText(getResources().getText(R.string.login_now));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 检查返回码是否匹配
        if (requestCode == 555 && resultCode == 666) {
            // 检查返回的数据
            if (data != null) {
                // A returned login with data resumes the purchase, unless no tiers are loaded.
                if (vipAdapter.getData() == null || vipAdapter.getData().size() == 0) return;
                createOrder();
            }
        }
    }

}
