/*
 * Displays the how_to_use layout as a screen with no behaviour of its own; ButterKnife binding
 * comes after setContentView because binding looks up views in the inflated layout.
 */
package com.obrinex.recovery;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.wifipassword.wifipassrecovery.free.wifipasswordrecovery.wifi.password.recovery.wifipasswordshow.R;

import android.support.v7.app.AppCompatActivity;

public class HowToUseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_use);
        ButterKnife.bind(this);
    }
}
