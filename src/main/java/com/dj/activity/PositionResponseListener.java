/*
 * Handles each step of the chained filter requests on MyReportCardActivity. A successful reply
 * carries positions, years or months. Whichever list is present is added to the matching name list
 * and sets the label on its filter button. currentMode counts the successful replies, and counts
 * 2, 3 and 4 each send the next request with the labels chosen so far.
 */
package com.dj.activity;

import android.view.View;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PositionYearMonResponse;

class PositionResponseListener implements Response.Listener<BaseResponse<PositionYearMonResponse>> {

	final MyReportCardActivity activity;

	PositionResponseListener(MyReportCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse<PositionYearMonResponse> response) {
		if (response == null) {
			activity.dismissProgressDialog();
			activity.showToast(activity.getString(R.string.net_connection_error));
			return;
		}

		String retCode = response.getRetCode();
		String retMsg = response.getRetMsg();

		if ("0".equals(retCode)) {
			String systemTime = response.getSystemTime();
			if (response.getResponse().getPositions() != null) {
				// An empty position list hides the whole filter bar and its indicator.
				if (response.getResponse().getPositions().size() == 0) {
					activity.radioPosition.setText("");
					activity.filterBar.setVisibility(View.GONE);
					activity.indicator.setVisibility(View.GONE);
				} else {
					for (int i = 0; i < response.getResponse().getPositions().size(); i++) {
						// Position names go into monthNames, which is the list
						// PositionDialogClickListener shows.
						activity.monthNames.add(response.getResponse().getPositions().get(i).getPositionName());
					}
					activity.radioPosition.setText(response.getResponse().getUserPos());
				}
			} else if (response.getResponse().getYears() != null) {
				for (int i = 0; i < response.getResponse().getYears().size(); i++) {
					// Years are added to termNames with the 年 suffix, and the button label is
					// taken from the first four characters of systemTime.
					activity.termNames.add((response.getResponse().getYears().get(i)).getYear() + "年");
				}
				activity.radioYear.setText(systemTime.substring(0, 4) + "年");
			} else if (response.getResponse().getMons() != null) {
				// A whole-year option is put ahead of the month names in yearNames.
				activity.yearNames.add("全年");
				for (int i = 0; i < response.getResponse().getMons().size(); i++) {
					activity.yearNames.add((response.getResponse().getMons().get(i)).getMon() + "月");
				}
				// These lines drop a leading zero from the two-character month in systemTime. For
				// example, "05" has its "0" at index 0 and becomes "5月". "10" has it at index 1,
				// and "11" has none, so both are kept as they are.
				if ((systemTime.substring(5, 7).indexOf("0") != -1) && (systemTime.substring(5, 7).indexOf("0") != 1)) {
					activity.radioMonth.setText(systemTime.substring(6, 7) + "月");
				} else {
					activity.radioMonth.setText(systemTime.substring(5, 7) + "月");
				}
				activity.radioGroup.setVisibility(View.VISIBLE);
			}
			// Only successful replies reach this line, so a failed reply stops the chain.
			activity.currentMode++;
			if (activity.currentMode == 2) {
				activity.requestFilteredList("http://portal.example/party_building/getYearMonthList.app", null, false, activity.radioPosition.getText().toString());
			} else if (activity.currentMode == 3) {
				// The 年 and 月 suffixes are stripped so that only the digits are sent.
				activity.requestFilteredList("http://portal.example/party_building/getYearMonthList.app", activity.radioYear.getText().toString()
						.replace("年", ""), false, activity.radioPosition.getText().toString());
			} else if (activity.currentMode == 4) {
				activity.reloadList(false, activity.radioPosition.getText().toString(),
						activity.radioYear.getText().toString().replace("年", ""),
						activity.radioMonth.getText().toString().replace("月", ""));
			}

		} else {
			activity.dismissProgressDialog();
			activity.showToast(retMsg);
		}
	}
}
