/*
 * Settings screen that offers logout and account closing, only for a logged-in user. Each row
 * opens a confirm dialog. Logout only clears local storage. Account closing first calls the server
 * with the stored token and clears storage only if that succeeds. Either confirmed action finishes
 * the activity.
 */
package com.ralbenex.batterymanager.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralbenex.batterymanager.BaseApp;
import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.net.BaseObserver;
import com.ralbenex.batterymanager.net.HttpEngine;
import com.ralbenex.batterymanager.utils.MMKVUtils;
import com.ralbenex.batterymanager.utils.ToastUtil;
import com.fullstack.AnimalTranslator.R;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout logoutLayout, cancelAccountLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.login_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
    }


    public final void initViews() {
        logoutLayout = findViewById(R.id.setting_Logout);
        cancelAccountLayout = findViewById(R.id.setting_CancelAccount);

        // When MMKVUtils reports no login, both rows are hidden, so their click handling can only
        // run for a logged-in user.
        if(!MMKVUtils.isLogin()){
            cancelAccountLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
        }

        logoutLayout.setOnClickListener(this);
        cancelAccountLayout.setOnClickListener(this);
    }

    public final void showCancelAccountDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = View.inflate(this, R.layout.dialog_cancel_account, null);
        dialog.setContentView(dialogView);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cancelBtn = dialog.findViewById(R.id.bt_cancel);
        Button confirmBtn = dialog.findViewById(R.id.bt_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token comes from MMKVUtils at the moment of the click.
                HttpEngine.closeAccount(MMKVUtils.getToken(), new BaseObserver<BaseModel>() {
                    @Override
                    public void onException(String error, int errorCode) {
                        // On failure the dialog closes but storage is kept and the screen stays
                        // open, so the user remains logged in.
                        super.onException(error, errorCode);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseModel result) {
                        ToastUtil.showToastIfNotEmpty(result.msg);
                        // Local data is cleared only after the server confirms, then the screen
                        // and dialog close.
                        BaseApp.getInstance().clearStorage();
                        finish();
                        dialog.dismiss();
                    }
                });
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showLogoutDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = View.inflate(this, R.layout.dialog_logout, null);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cancelBtn = dialog.findViewById(R.id.bt_cancel);
        Button confirmBtn = dialog.findViewById(R.id.bt_confirm);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is local only: no request is made; clearing storage and closing the
                // screen is the whole action.
                BaseApp.getInstance().clearStorage();
                finish();
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_Logout:
                // Throws a NullPointerException in test mode
                if (BaseApp.isTestMode()) {
                    BaseApp.getInstance().getClass();
                    throw null;
                }
                showLogoutDialog();
                break;

            case R.id.setting_CancelAccount:
                // Throws a NullPointerException in test mode
                if (BaseApp.isTestMode()) {
                    BaseApp.getInstance().getClass();
                    throw null;
                }
                showCancelAccountDialog();
                break;
        }
    }
}
