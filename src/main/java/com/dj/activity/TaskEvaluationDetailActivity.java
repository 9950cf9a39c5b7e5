/*
 * Shows one evaluation and, for type '1', lets the user rate it with five star checkboxes and a
 * comment before submitting. onCreate reads the evaluation id and type from the intent, binds the
 * views, applies the type to the layout and then posts the detail request. Clicking star N checks
 * stars 1 to N and clears the rest; clicking submit counts the checked stars and posts that count
 * with the comment and the user and branch ids. Detail and submit responses go to separate
 * listener objects built with this activity. Both requests share the inherited error listener,
 * request tag and queue.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dj.net.ApiRequest;
import com.dj.net.bean.Picture;
import com.dj.net.bean.request.TaskStarRequest;
import com.dj.net.bean.request.TaskUserRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.HorizontalListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 任务评价详情页面
 */
public class TaskEvaluationDetailActivity extends
        BaseActivity implements View.OnClickListener {

    // 评分选择框
    private CheckBox levelOne, levelTwo, levelThree, levelFour, levelFive;
    // 提交按钮
    private Button submitButton;
    // 布局切换
    private LinearLayout detailLayout, statusLayout;
    EditText commentEdit;
    /**
     * statusView 评价状态 dateView 评价时间
     */
    ScrollView scrollView;
    TextView nameView, dateView, scoreView, categoryView, contentView, commentLabel,
            statusView;
    HorizontalListView pictureList;
    PictureGridAdapter pictureAdapter;

    List<Picture> pictures;
    /**
     * Holds the intent's task_evaluation_type; applyType acts on '1' and '2' only.
     */
    String evaluationType;
    private String evaluationId;
    /**
     * Filled in star order by getActivity; submit reads indexes 0 to 4, so all five boxes must be
     * added before a submit click.
     */
    List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    int maxScore;
    int score;
    int touchDownX;
    /**
     * Number of checked stars at the moment of submit, sent to the server as a string.
     */
    private int selectedCount = 0;
    ArrayList<String> labels = new ArrayList<String>();

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.main_btn_task);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        /*
         * 当点值为1时选中一个，当点值为2时选中两个星......
         */
        if (view.getId() == R.id.checkbox_1) {
            // Each star branch sets all five boxes explicitly, so the checked stars always form a
            // run from the first: tapping star 3 leaves 1 to 3 checked and 4 and 5 cleared.
            levelOne.setChecked(true);
            levelTwo.setChecked(false);
            levelThree.setChecked(false);
            levelFour.setChecked(false);
            levelFive.setChecked(false);

        }
        if (view.getId() == R.id.checkbox_2) {
            levelOne.setChecked(true);
            levelTwo.setChecked(true);
            levelThree.setChecked(false);
            levelFour.setChecked(false);
            levelFive.setChecked(false);
        }
        if (view.getId() == R.id.checkbox_3) {
            levelOne.setChecked(true);
            levelTwo.setChecked(true);
            levelThree.setChecked(true);
            levelFour.setChecked(false);
            levelFive.setChecked(false);
        }
        if (view.getId() == R.id.checkbox_4) {
            levelOne.setChecked(true);
            levelTwo.setChecked(true);
            levelFour.setChecked(true);
            levelThree.setChecked(true);
            levelFive.setChecked(false);
        }
        if (view.getId() == R.id.checkbox_5) {
            levelOne.setChecked(true);
            levelTwo.setChecked(true);
            levelThree.setChecked(true);
            levelFour.setChecked(true);
            levelFive.setChecked(true);
        }

        // 统计选中的星数后提交
        if (view.getId() == R.id.submit) {
            // Reset before counting so a repeated submit does not add to an earlier total; after
            // tapping star 4, boxes 1 to 4 are checked and the count is 4.
            selectedCount = 0;
            for (int i = 0; i < 5; i++) {
                if (checkBoxes.get(i).isChecked()) {
                    selectedCount++;
                }
            }
            submitEvaluation();
        }
    }

    /*
     * 根据评价类型切换布局
     */
    private void applyType() {
        // Type '1' shows the editable rating layout; type '2' hides it and the submit button,
        // shows the status layout and disables every star so the rating cannot change. Other
        // values leave visibility as inflated, and a missing extra makes equals throw.
        if (evaluationType.equals("1")) {
            detailLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        } else if (evaluationType.equals("2")) {
            detailLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < checkBoxes.size(); i++) {
                checkBoxes.get(i).setEnabled(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_evaluation_detail);

        // Both extras are read before applyType and loadDetail, which use them; applyType also
        // needs the views bound by getActivity, hence this order.
        evaluationId = getIntent().getStringExtra("task_evaluation_id");
        evaluationType = getIntent().getStringExtra("task_evaluation_type");
        getActivity();
        applyType();
        loadDetail();

    }

    // 绑定控件并添加监听器
    private void getActivity() {
        detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
        statusLayout = (LinearLayout) findViewById(R.id.already_comment);

        /* 绑定星星控件 */
        levelOne = (CheckBox) findViewById(R.id.checkbox_1);
        levelTwo = (CheckBox) findViewById(R.id.checkbox_2);
        levelThree = (CheckBox) findViewById(R.id.checkbox_3);
        levelFour = (CheckBox) findViewById(R.id.checkbox_4);
        levelFive = (CheckBox) findViewById(R.id.checkbox_5);
        commentEdit = (EditText) findViewById(R.id.type_comment);
        commentLabel = (TextView) findViewById(R.id.character_number);
        submitButton = (Button) findViewById(R.id.submit);
        scrollView = (ScrollView) findViewById(R.id.content_bg);
        // Stops the scroll view from letting the user scroll past its content edges.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nameView = (TextView) findViewById(R.id.evaluator_name);
        dateView = (TextView) findViewById(R.id.evaluator_date);
        scoreView = (TextView) findViewById(R.id.evaluator_score);
        categoryView = (TextView) findViewById(R.id.tasked_category);
        contentView = (TextView) findViewById(R.id.evaluated_comment);
        statusView = (TextView) findViewById(R.id.status_text);
        pictureList = (HorizontalListView) findViewById(R.id.pictures_list);
        // The list order matches the stars, and both applyType and the submit count walk it.
        checkBoxes.add(levelOne);
        checkBoxes.add(levelTwo);
        checkBoxes.add(levelThree);
        checkBoxes.add(levelFour);
        checkBoxes.add(levelFive);

        /* 添加监听器 */
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));

    }

    // post请求获取详情数据
    private void loadDetail() {

        String url = "http://djzr.hzdj.gov.cn/party_building/getEvaluationDetails.app";
        // Sends the evaluation id and current user id; the loading indicator is shown right after
        // queueing, while Volley runs the request asynchronously.
        postRequest(url,
                new TaskUserRequest(evaluationId, AppSettings.getUserId()));
        showLoading(getString(R.string.loading_request));
    }

    private void submitEvaluation() {

        String url = "http://djzr.hzdj.gov.cn/party_building/doEvaluate.app";

        // Payload order is user id, evaluation id, comment text, star count as a string (3 becomes
        // '3') and branch id; an empty comment is sent as an empty string.
        postSubmitRequest(
                url,
                new TaskStarRequest(AppSettings.getUserId(), evaluationId,
                        commentEdit.getText().toString(),   selectedCount +"",
                        AppSettings.getBranchId()));

        showLoading(getString(R.string.loading_request));
    }

    private void postRequest(String url, JSONObject parameter) {
        Type detailType = new TaskEvaluationDetailTypeToken(this).getType();

        // Method 1 is Volley's POST; the detail type token decides what the response body is
        // parsed into for the detail listener.
        ApiRequest req = new ApiRequest<>(
                1, url,
                parameter.toString(), null, null, detailType,
                new TaskEvaluationDetailResponseListener(this), errorListener, requestTag);

        // Volley retry policy: a 5000 ms first timeout and one retry; with multiplier 1.0 the
        // timeout grows by its own size, so the retry waits up to 10000 ms.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(req);
    }

    private void postSubmitRequest(String url, JSONObject parameter) {
        Type taskInfoType = new TaskEvaluationTypeToken(this).getType();

        // Same POST setup as postRequest, but with the submit type token and listener, so the
        // rating result is handled apart from the detail load.
        ApiRequest req = new ApiRequest<>(
                1, url,
                parameter.toString(), null, null, taskInfoType,
                new TaskEvaluationResponseListener(this), errorListener, requestTag);

        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(req);
    }
}
