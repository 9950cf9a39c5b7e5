/*
 * Stand-in for the Umeng share SDK (a share service), not the SDK itself: the activity WeChat
 * calls back after a share or sign-in. With no WeChat client there is no answer to handle, so it
 * closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
