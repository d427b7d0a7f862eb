/*
 * Shows the about screen. The toolbar's navigation button closes the activity, the app name is
 * read from the installed package through AppUtils, and the version is a fixed text.
 */
package com.ralbenex.batterymanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fullstack.AnimalTranslator.R;

public class AboutUsActivity extends AppCompatActivity {

    public TextView appNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.login_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });
        //显示App名称
        appNameView = findViewById(R.id.tv_appName);
        String appName = com.blankj.utilcode.util.AppUtils.getAppName();
        appNameView.setText(appName);
        //显示App版本号
        TextView versionView = findViewById(R.id.tv_version);
        // The version shown is this literal, so it does not follow the installed package's
        // version.
        versionView.setText("1.0.8");

    }
}
