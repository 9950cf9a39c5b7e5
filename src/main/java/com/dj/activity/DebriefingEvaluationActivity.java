/*
 * Lists the comments on one debriefing, whose id comes from the "id" extra, and lets the user add
 * a comment. Both loading and posting go to the same comment endpoint; onCreate posts empty
 * content to fetch the current list. Replies reach DebriefingEvaluationCallback, which is
 * constructed with this activity. showEvaluations binds the given list to the adapter. score
 * starts at "0" and onDataReady resets it to "0".
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.DebriefingEvaluation;
import com.dj.net.bean.request.CommentRequest;
import com.dj.prefs.AppSettings;
import com.dj.adapter.DebriefingAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DebriefingEvaluationActivity extends BaseActivity {

    private ListView listView;
    private DebriefingAdapter adapter;
    private String debriefingId;

    Button submitButton;
    EditText commentInput;

    List<DebriefingEvaluation> evaluations = new ArrayList<DebriefingEvaluation>();

    /**
     * Starts as "0" and is set back to "0" in onDataReady.
     */
    String score = "0";

    private void postRequest(String url, JSONObject object) {
        Type type = new DebriefingEvaluationResponseType(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, object.toString(), null, null, type,
                new DebriefingEvaluationCallback(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Unlike the other screens, no wait dialog is shown before this request.
        volleyQueue.add(request);
    }

    /**
     * Binds the list passed in, not the evaluations field, and resets the adapter on each call.
     */
    void showEvaluations(List<DebriefingEvaluation> evaluations) {
        adapter.setEvaluations(evaluations);
        listView.setAdapter(adapter);
    }

    /**
     * Clears the evaluations field before each post. The request carries the debriefing id and the
     * current user's id and name from settings.
     */
    final void submitComment(String content) {
        evaluations.clear();
        postRequest("http://djzr.hzdj.gov.cn/party_building/doComment.app",
                new CommentRequest(debriefingId, AppSettings.getUserId(), AppSettings.getName(), content));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.evaluation);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the window resizes around the soft keyboard and the input
        // row stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_debriefing_evaluation);

        debriefingId = getIntent().getStringExtra("id");
        listView = (ListView) findViewById(R.id.debriefing_evaluation_list);
        commentInput = (EditText) findViewById(R.id.comment_input);
        submitButton = (Button) findViewById(R.id.comment_button);
        submitButton.setOnTouchListener(new DebriefingEvaluationTouchListener(this));
        commentInput.addTextChangedListener(new DebriefingEvaluationTextWatcher(this));

        adapter = new DebriefingAdapter(this);

        // Initial fetch, made with empty content.
        submitComment("");
    }

    @Override
    public void onDataReady() {
        // A failed request (no connection, timeout) lets the touch listener submit again.
        score = "0";
    }
}
