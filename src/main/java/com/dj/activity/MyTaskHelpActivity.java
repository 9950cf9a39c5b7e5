/*
 * Static help screen that shows its layout with a titled, back-enabled bar.
 */
package com.dj.activity;

import android.os.Bundle;

import com.dj.R;

public class MyTaskHelpActivity extends BaseActivity{
    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_help);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.edit_and_attach_task);
    }
}
