/*
 * Gives Gson the full AppealApplicationResponse type through a TypeToken subclass, and keeps the
 * activity that created it.
 */
package com.dj.activity;

import com.dj.net.bean.response.AppealApplicationResponse;
import com.google.gson.reflect.TypeToken;

class AppealApplicationTypeToken2 extends TypeToken<AppealApplicationResponse> {

	final AppealApplicationActivity activity;

	AppealApplicationTypeToken2(AppealApplicationActivity activity) {
		this.activity = activity;
	}
}
