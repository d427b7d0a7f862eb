/*
 * Shows a contact email address and copies it to the system clipboard when tapped, confirming with
 * a toast. The toolbar's navigation button closes the screen.
 */
package com.ralbenex.batterymanager.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fullstack.AnimalTranslator.R;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener{

    public TextView emailView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.login_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUsActivity.this.finish();
            }
        });
        emailView = findViewById(R.id.tv_contactUsEmail);
        String email = "support@contact.example";
        emailView.setText(email);
        // The activity itself is the listener, and it is registered only on this view, so onClick
        // below only ever receives the email view.
        emailView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //复制邮箱功能
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("Label", emailView.getText().toString());
        // Copies whatever the email view currently displays, labelled "Label", and replaces the
        // previous primary clip.
        cm.setPrimaryClip(clip);
        Toast.makeText(this, R.string.CopySuccess, Toast.LENGTH_SHORT).show();
    }
}
