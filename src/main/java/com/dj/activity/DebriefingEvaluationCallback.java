/*
 * Handles the comment list reply for a debriefing: appends the returned comments, redraws them and
 * clears the input.
 */
package com.dj.activity;

import com.dj.R;

import com.android.volley.Response;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.DebriefingEvaluationResponse;

class DebriefingEvaluationCallback implements Response.Listener<BaseResponse<DebriefingEvaluationResponse>> {
    final DebriefingEvaluationActivity activity;

    DebriefingEvaluationCallback(DebriefingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<DebriefingEvaluationResponse> serverResponse) {
        if (serverResponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.failed_hint));
            return;
        }
        // Resetting score to "0" for every non-null reply reopens the gate the touch listener
        // checks before submitting another comment.
        activity.score = "0";
        final String retCode = serverResponse.getRetCode();
        final String retMsg = serverResponse.getRetMsg();
        if ("0".equals(retCode)) {
            // Comments are appended, not replaced, so evaluations grows with each successful
            // reply.
            activity.evaluations.addAll(serverResponse.getResponse().getCommentList());
            activity.showEvaluations(activity.evaluations);
            // The input is cleared only after a successful reply, so a failed submission keeps the
            // typed text.
            if (!activity.commentInput.getText().toString().isEmpty()) {
                activity.commentInput.setText("");
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
        }
    }
}
