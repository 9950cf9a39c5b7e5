/*
 * Receives push-service broadcasts, logs their extras, stores the registration ID, and opens a
 * task screen when the user taps a notification. onReceive first initializes AppSettings from a
 * named preferences store, then branches on the intent action. Only the registration and
 * notification-opened actions change state or start an activity; every other action is just
 * logged. When a notification is opened, the target screen and its extras come from the
 * notification's JSON extra and the stored user ID. An exception raised while handling is caught
 * and logged, so it does not leave the receiver.
 */
package com.dj.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dj.activity.LoginActivity;
import com.dj.activity.TaskDetailActivity;
import com.dj.activity.ThemeTwoTaskDetailActivity;
import com.dj.prefs.AppSettings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a multi-line log string with one line per extra, and one line per JSON key for
        // the custom extra, e.g. an extra of {"taskId":"7"} adds "key:cn.jpush.android.EXTRA,
        // value: [taskId - 7]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification ID and connection flag are stored as int and boolean, so they are
            // read with the matching typed getter rather than getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty custom extra is logged and skipped, so no JSON parse is
                // attempted on it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // The parse fails inside the constructor, before anything is appended, so a
                    // malformed extra adds no lines and the loop moves on to the next key.
                    Log.e("JIGUANG-Example", "Get message extra JSON error!");
                }
                
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {
        // 应用未运行时也可能收到推送，先初始化配置
        AppSettings.init(context, "dj_user_sharedPreferences");
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every broadcast, before the action is checked, so the full
            // extras set is always logged first.
            Log.d("JIGUANG-Example", "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d("JIGUANG-Example", "[JPushReceiver] 接收Registration Id : " + regId);
                // The registration ID is persisted through AppSettings.
                AppSettings.setRegistrationId(regId);
                            
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            	
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JPushReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d("JIGUANG-Example", "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JPushReceiver] 用户点击打开了通知");

                //打开自定义的Activity
				Intent data = new Intent();
				// The custom extra must be valid JSON here; if it is missing or malformed, this
				// throws, the outer catch logs it, and no activity is started.
				JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
				// With no stored user ID the login screen opens, whatever the payload says.
				if (AppSettings.getUserId().isEmpty()) {
					data.setClass(context, LoginActivity.class);
                } else if ("0".equals(json.optString("taskType")) || "1".equals(json.optString("taskType")) || "3".equals(json.optString("taskType"))) {
					data.setClass(context, TaskDetailActivity.class);
					// taskState 0 or 1 maps to extra_task_type "2", every other state to "1"; e.g.
					// taskState "2" gives "1".
					if ("1".equals(json.optString("taskState")) || "0".equals(json.optString("taskState"))) {
						data.putExtra("extra_task_type", "2");
					} else {
						data.putExtra("extra_task_type", "1");
					}
					data.putExtra("extra_task_id", json.optString("taskId"));
					data.putExtra("extra_task_first", json.optString("first"));
				} else {
                    data.setClass(context, ThemeTwoTaskDetailActivity.class);
                    // Same state rule, but for other states "1" is used only when the logged-in
                    // user is the task's createId; e.g. state "2", createId "15" and user "15"
                    // gives "1", while another user gets "2" plus the extra user="user".
                    if ("1".equals(json.optString("taskState")) || "0".equals(json.optString("taskState"))){
                        data.putExtra("extra_task_type", "2");
                    } else if (AppSettings.getUserId().equals(json.optString("createId"))) {
                        data.putExtra("extra_task_type", "1");
                    } else {
                        data.putExtra("extra_task_type", "2");
                        data.putExtra("user", "user");
                    }
                    data.putExtra("extra_task_id", json.optString("taskId"));
                    data.putExtra("extra_task_first", json.optString("first"));
				}

				// All original push extras are copied in as well, alongside the task fields set
				// above.
				data.putExtras(bundle);
				// NEW_TASK is required because the activity is started from a receiver context
				// rather than an activity; CLEAR_TOP removes activities stacked above an existing
				// instance of the target.
				data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK   
	                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				context.startActivity(data);
        
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection state comes from the intent and defaults to false when absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w("JIGUANG-Example", "[JPushReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d("JIGUANG-Example", "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            Log.e("JIGUANG-Example", "[JPushReceiver] onReceive error", e);
        	
        }
	}

}
