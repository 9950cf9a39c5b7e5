/*
 * Stand-in for the Umeng share SDK (a share service), not the SDK itself: the share targets.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SMS
}
