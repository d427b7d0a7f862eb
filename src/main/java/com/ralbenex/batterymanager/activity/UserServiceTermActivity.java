/*
 * Static terms-of-service page whose only behavior is closing itself from the toolbar's back
 * navigation.
 */
package com.ralbenex.batterymanager.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fullstack.AnimalTranslator.R;

public class UserServiceTermActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_service_term);
        // The toolbar id must exist in this layout, or the next call throws a
        // NullPointerException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.login_back1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
