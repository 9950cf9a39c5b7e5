/*
 * Handles pull-to-refresh and load-more for the theme party day list, with the same firstLoad
 * gating and return values as SubmitSwitchListener. For load-more, the request kind follows
 * tabMode: 1 fetches agency, 2 fetches history for currentMonth, and any other value fetches
 * appealApply.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnSwitchListener;

class ThemeSubmitSwitchListener implements OnSwitchListener {
	final ThemePartyDayActivity activity;

	ThemeSubmitSwitchListener(ThemePartyDayActivity themePartyDayActivity) {
		activity = themePartyDayActivity;
	}

	@Override
	public boolean onSwitchChanged(boolean loadMore) {
		boolean result = true;
		boolean refreshed = false;
		if (!activity.firstLoad) {
			if (loadMore)
				result = false;
		} else {
			if (loadMore) {
				activity.adapterAttached = true;
				// totalPages of -1 means unknown. Past the last page,
				// only the toast shows.
				if (activity.totalPages == -1 || activity.totalPages <= activity.page){
					activity.listView.finishLoad();
					activity.showToast(activity.getString(R.string.no_more_data));
				}else{
					activity.page = 1 + activity.page;
					if (activity.tabMode == 1){
						activity.fetchTasks("agency", null);
					} else if (activity.tabMode == 2){
						activity.fetchTasks("history", activity.currentMonth);
					}else{
						activity.fetchTasks("appealApply", null);
					}
				}
			} else {
				activity.adapterAttached = false;
				// Refresh reloads only for tabMode 1, 2 or 3, and only tab 2 passes currentMonth.
				// Any other tabMode reloads nothing yet still returns true.
				if (activity.tabMode == 1)
					activity.reloadTasks(false, null);
				if (activity.tabMode == 2)
					activity.reloadTasks(false, activity.currentMonth);
				if (activity.tabMode == 3)
					activity.reloadTasks(false, null);
				refreshed = true;
			}
			result = refreshed;
		}
		return result;
	}
}
