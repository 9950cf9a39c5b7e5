/*
 * Applies a pick from the report card filter popup, branching on selectedKey. A "position" pick,
 * read from monthNames, sets mode 2, clears termNames and yearNames and requests the year list for
 * that position. A "year" pick, read from termNames, sets mode 3, clears yearNames and requests
 * months for that year. A "mon" pick reloads the report list. Afterwards all three buttons are
 * unchecked and the popup closes.
 */
package com.dj.activity;

import com.dj.views.ItemSelectListener;

class ReportCardItemSelectListener implements ItemSelectListener {

    final MyReportCardActivity activity;

    ReportCardItemSelectListener(MyReportCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {

        if (activity.selectedKey.equals("position")) {
            activity.currentMode = 2;
            activity.termNames.clear();
            activity.yearNames.clear();
            activity.radioPosition.setText(activity.monthNames.get(position));

            activity.requestFilteredList(
                    "http://portal.example/party_building/getYearMonthList.app",
                    null, true, activity.radioPosition.getText().toString());
        }

        if (activity.selectedKey.equals("year")) {
            activity.currentMode = 3;
            activity.yearNames.clear();
            activity.radioYear.setText(activity.termNames.get(position));

            // The year label loses its 年 suffix before it is sent, so "YYYY年" goes out as "YYYY".
            activity.requestFilteredList(
                    "http://portal.example/party_building/getYearMonthList.app",
                    activity.radioYear.getText().toString()
                            .replace("年", ""), true, activity.radioPosition
                            .getText().toString());
        }
        if (activity.selectedKey.equals("mon")) {

            activity.radioMonth.setText(activity.yearNames.get(position));
            // the first entry stands for the whole year
            if (position == 0) {
                // Entry 0 passes an empty month argument. Other entries pass their label with 月
                // removed, so "MM月" becomes "MM".
                activity.reloadList(true, activity.radioPosition
                        .getText().toString(), activity.radioYear
                        .getText().toString().replace("年", ""), "");
            } else {
                activity.reloadList(true, activity.radioPosition
                        .getText().toString(), activity.radioYear
                        .getText().toString().replace("年", ""),
                        activity.yearNames.get(position).replace("月", ""));
            }

        }
        activity.radioPosition.setChecked(false);
        activity.radioYear.setChecked(false);
        activity.radioMonth.setChecked(false);
        activity.filterPopup.dismiss();

    }
}
