/*
 * Static screen with the fixed title "党员教育" and a back button, showing its layout.
 */
package com.dj.activity;

import android.os.Bundle;

import com.dj.R;

public class PartyEducationActivity extends BaseActivity {
    @Override
    protected String getTitleText() {
        return "党员教育";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_education);
    }
}
