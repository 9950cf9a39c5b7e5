package com.dj.activity;

import android.content.Intent;

class RealNameAuthClickListener implements ThirdActionCallback {
    final RealNameActivity activity;

    RealNameAuthClickListener(RealNameActivity realNameActivity) {
        this.activity = realNameActivity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(this.activity, IdentityAuthenticationActivity.class);

        // Request code 1 identifies this auth result when it comes back.
        this.activity.startActivityForResult(intent, 1);
    }
}
