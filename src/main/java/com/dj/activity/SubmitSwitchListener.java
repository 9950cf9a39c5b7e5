/*
 * Handles pull-to-refresh and load-more on the task evaluation list. While firstLoad is false it
 * does nothing, returning false for load-more and true for refresh. Afterwards, load-more fetches
 * the next page when one remains, and refresh reloads from the start; only refresh returns true.
 */
package com.dj.activity;

import com.dj.R;
import com.dj.views.OnSwitchListener;

class SubmitSwitchListener implements OnSwitchListener {
    final TaskEvaluationActivity activity;

    SubmitSwitchListener(TaskEvaluationActivity taskEvaluationActivity) {
        activity = taskEvaluationActivity;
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
                // totalPages comes from the last response, and -1 means
                // unknown. With 3 pages and page 3 there is nothing left, so only the toast shows.
                if (activity.totalPages == -1 || activity.totalPages <= activity.page)
                {
                    activity.listView.finishLoad();
                    activity.showToast(activity.getString(R.string.no_more_data));
                } else
                {
                    // page is advanced before the fetch, so the request asks for the next page
                    // number: after page 2 of 3, the request is for page 3.
                    activity.page = 1 + activity.page;
                    String state;
                    // The request state follows the active radio, and the filter follows
                    // evaluationScope with the same mapping EvaluationOptionSelectListener uses
                    // when it reloads.
                    if (activity.evaluationState.equals("wait"))
                        state = "disEvaluate";
                    else
                        state = "evaluate";
                    if (activity.evaluationScope.equals("whole"))
                        activity.fetchTasks(state, null);
                    else
                    if (activity.evaluationScope.equals("own"))
                        activity.fetchTasks(state, "selfEvaluate");
                    else
                        activity.fetchTasks(state, "DisSelfEvaluate");
                }
            } else {
                activity.adapterAttached = false;
                if (activity.evaluationScope.equals("whole"))
                    activity.reloadTasks(false, null);
                else
                if (activity.evaluationScope.equals("own"))
                    activity.reloadTasks(false, "selfEvaluate");
                else
                    activity.reloadTasks(false, "DisSelfEvaluate");
                refreshed = true;
            }
            result = refreshed;
        }
        return result;
    }
}
