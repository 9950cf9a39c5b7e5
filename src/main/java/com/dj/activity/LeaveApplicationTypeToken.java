/*
 * A TypeToken subclass that gives Gson the AppealApplicationResponse type for parsing the leave
 * application reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.AppealApplicationResponse;
import com.google.gson.reflect.TypeToken;

class LeaveApplicationTypeToken extends TypeToken<AppealApplicationResponse>{
    final LeaveApplicationActivity activity;
    LeaveApplicationTypeToken(LeaveApplicationActivity activity){
        this.activity = activity;
    }
}
