/*
 * Stand-in for the Umeng push SDK (a push service), not the SDK itself: the service a push
 * message is handed to; each intent started on it reaches onMessage on its worker thread. No push
 * server delivers here: whatever starts the service (e.g. a test) brings the message.
 */
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
