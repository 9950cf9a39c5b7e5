package com.dj.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信授权回调Activity
public class WXEntryActivity extends WXCallbackActivity {

}
