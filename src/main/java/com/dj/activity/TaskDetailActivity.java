/*
 * Shows one task's details, its evaluations filtered by tab, and its picked photos. The user can
 * upload photos, submit status and feedback, evaluate, share the task or open a leave request.
 * onCreate reads the task type, id and first flag from the intent, then getActivity finds the
 * views. After that it either posts an "N" field update or loads the task. Each server call is a
 * POST queued on the shared Volley queue, with a response type token and its own listener class.
 * The three evaluation lists feed showEvaluations. Picked photos are collected in bitmaps through
 * onActivityResult, base64-joined on submit, and recycled with the static picker state in
 * onDestroy.
 */
package com.dj.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.TaskEvaluationAdapter;
import com.dj.activity.TaskPictureAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Picture;
import com.dj.net.bean.TaskEvaluation;
import com.dj.net.bean.request.PicIdRequest;
import com.dj.net.bean.request.TaskFileStartRequest;
import com.dj.net.bean.request.TaskHistoryRequest;
import com.dj.net.bean.request.TaskIdRequest;
import com.dj.net.bean.request.TaskReplyRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.BitmapUtils;
import com.dj.views.CommandPopup;
import com.dj.views.EvaluatePopup;
import com.dj.views.HorizontalListView;
import com.dj.views.PhotoPopup;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.dj.views.pickphoto.util.SelectedPhotos;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener {

    int pendingRequest;
    int touchDownX, touchDownY;
    ListView evaluationListView;
    TextView createTimeView;
    TextView taskTimeView;
    TextView placeView;
    private TextView titleView6;
    TextView leaderView;
    TextView deadlineView;
    TextView progressView;
    Boolean shareEnabled;
    /**
     * Label of the selected evaluation tab, passed to the adapter with the list; getActivity sets
     * it to the all-tab label first.
     */
    String currentFilter;
    RelativeLayout shareLayer;
    private LinearLayout wechatShareLayout;
    private LinearLayout circleShareLayout;
    private LinearLayout smsShareLayout;
    int lastPosition;
    private LinearLayout backLayout;
    TextView leaveButton;
    TextView publisherView;
    TextView scoreView;
    TextView feedbackView;
    TextView statusView;
    TextView submitHintView;
    EditText feedbackEditText;
    private Button submitButton;
    private LinearLayout uploadLayout;
    private View emptyPhotoView;
    private LinearLayout addPhotoLayout;
    RadioButton allTab;
    private RadioButton completedTab;
    RadioButton problemTab;
    HorizontalListView photoListView;
    TaskPictureAdapter photoAdapter;
    private ImageView shareButton;
    ScrollView scrollView;
    CommandPopup sharePopup;
    PhotoPopup photoPopup;
    EvaluatePopup evaluatePopup;
    private TaskEvaluationAdapter evaluationAdapter;
    List<Picture> pictures;
    /**
     * "1" sends onCreate into the editable in-progress branch; any other value, null included,
     * makes the screen read-only.
     */
    String taskType;
    private String taskId;
    /**
     * When this is "Y" for an in-progress task, onCreate posts a field update instead of loading
     * the task.
     */
    private String firstFlag;
    int pictureCount;
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Photos picked on this screen, in pick order. They are encoded on submit and recycled in
     * onDestroy.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    String draftContent = "";
    /**
     * The tab counts in showEvaluations come from the sizes of these three lists.
     */
    List<TaskEvaluation> allEvaluations = new ArrayList<>();
    List<TaskEvaluation> problemEvaluations = new ArrayList<>();
    List<TaskEvaluation> completedEvaluations = new ArrayList<>();
    /**
     * Sent with every upload request; it starts as an empty string.
     */
    String uploadedPicIds = "";

    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * 获取控件对象
     */
    private void getActivity() {
        // Set before any evaluation is shown, so the adapter gets the all-tab label by default.
        currentFilter = getString(R.string.all_text);
        backLayout = (LinearLayout) findViewById(R.id.backLayout);
        backLayout.setOnClickListener(this);
        leaveButton = (TextView) findViewById(R.id.tv_activity_task_leave);
        leaveButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.sv_activity_task_detail);
        evaluationListView = (ListView) findViewById(R.id.list_view);
        titleView6 = (TextView) findViewById(R.id.txt_right);
        createTimeView = (TextView) findViewById(R.id.tv_activity_task_create_time);
        taskTimeView = (TextView) findViewById(R.id.tv_activity_task_time);
        placeView = (TextView) findViewById(R.id.tv_activity_task_place);
        leaderView = (TextView) findViewById(R.id.activity_task_leader);
        deadlineView = (TextView) findViewById(R.id.tv_activity_task_deadline);
        progressView = (TextView) findViewById(R.id.tv_activity_task_steps);
        publisherView = (TextView) findViewById(R.id.tv_activity_task_publish_member);
        scoreView = (TextView) findViewById(R.id.tv_activity_task_point);
        feedbackView = (TextView) findViewById(R.id.tv_activity_task_feedback);
        statusView = (TextView) findViewById(R.id.txt_activity_task_status_list);
        uploadLayout = (LinearLayout) findViewById(R.id.upload_picture_layout);
        emptyPhotoView = (View) findViewById(R.id.no_photo_prompt);
        allTab = (RadioButton) findViewById(R.id.rb_activity_task_toggle_all);
        completedTab = (RadioButton) findViewById(R.id.rb_activity_task_toggle_completed);
        problemTab = (RadioButton) findViewById(R.id.rb_activity_task_toggle_has_question);
        photoListView = (HorizontalListView) findViewById(R.id.horizontal_list_view_bdsg);
        submitHintView = (TextView) findViewById(R.id.submit_hint);
        feedbackEditText = (EditText) findViewById(R.id.et_activity_task_feedback);
        addPhotoLayout = (LinearLayout) findViewById(R.id.select_photo_layout);
        evaluationAdapter = new TaskEvaluationAdapter(this);

        shareLayer = (RelativeLayout) findViewById(R.id.share_layer);
        findViewById(R.id.close_share_layer).setOnClickListener(this);
        wechatShareLayout = (LinearLayout) findViewById(R.id.wechat_layout);
        wechatShareLayout.setOnClickListener(this);
        circleShareLayout = (LinearLayout) findViewById(R.id.wechat_circle_layout);
        circleShareLayout.setOnClickListener(this);
        smsShareLayout = (LinearLayout) findViewById(R.id.sms_layout);
        smsShareLayout.setOnClickListener(this);

        addPhotoLayout.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.btn_activity_task_detail_submit);
        shareButton = (ImageView) this.findViewById(R.id.btn_right);
        shareButton.setOnClickListener(new TaskDetailClickListener(this));
        // Over-scroll effects are turned off on both the outer scroll view and the inner
        // evaluation list.
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        evaluationListView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        evaluationListView.setOnTouchListener(new ScrollDisallowTouchListener(this));
        feedbackEditText.addTextChangedListener(new TaskDetailTextWatcher(this));
    }

    /**
     * One listener serves all three share actions in onClick.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    /**
     * 弹出 分享 菜单
     */
    final void showSharePopup() {
        if (sharePopup == null) {
            sharePopup = new CommandPopup(TaskDetailActivity.this, shareEnabled);
            sharePopup.setFirstCallback(new TaskDetailPopupConfirmListener(this));
            sharePopup.setSecondCallback(new LikeToggleListener(this));
        }
        if (!sharePopup.isShowing()) {
            sharePopup.showAnchoredTo(shareButton);
        }
    }

    /**
     * 更改 进行中显示
     */
    final void updateUploadVisibility() {
        if (feedbackView.getText().toString().isEmpty()) {
            uploadLayout.setVisibility(View.GONE);
            emptyPhotoView.setVisibility(View.VISIBLE);
        } else {
            uploadLayout.setVisibility(View.VISIBLE);
            emptyPhotoView.setVisibility(View.GONE);
        }
    }

    /**
     * 重置 评价列表 高度
     */
    private void resizeEvaluationList() {
        int size = 5;
        int count = evaluationAdapter.getCount();
        if (count <= 5) {
            size = count;
        }
        int tempHeight = 0;
        for (int index = 0; index < size; index++) {
            View view = evaluationAdapter.getView(index, null, evaluationListView);
            view.measure(0, 0);
            tempHeight = tempHeight + view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = evaluationListView.getLayoutParams();
        layoutParams.height = tempHeight;
        evaluationListView.setLayoutParams(layoutParams);
    }

    /**
     * 提交 任务状态
     */
    final void submitTaskStatus() {
        String status = "";
        if ("\u5df2\u5b8c\u6210".equals(statusView.getText().toString())) {
            status = "0";
        } else if ("\u8fdb\u884c\u4e2d".equals(statusView.getText().toString())) {
            status = "4";
        }
        postStatus("http://app-server.example/party_building/setTaskFields.app", new TaskHistoryRequest(taskId, null, status,
                feedbackEditText.getText().toString(), AppSettings.getUserId()));
    }


    /**
     * 弹出 评论窗
     */
    final void showEvaluatePopup() {
        if (evaluatePopup == null) {
            evaluatePopup = new EvaluatePopup(this, new TaskEvaluationClickListener(this));
        }
        if (!evaluatePopup.isShowing()) {
            evaluatePopup.showAnchoredTo(evaluationListView);
        }
        evaluatePopup.setFocusable(true);
    }

    /**
     * 弹出 选择图片窗
     */
    private void showPhotoPopup() {
        if (photoPopup == null) {
            photoPopup = new PhotoPopup(TaskDetailActivity.this, new TaskStatusOptionClickListener(this));
        }
        if (!photoPopup.isShowing()) {
            photoPopup.showAnchoredTo(getLayoutInflater().inflate(R.layout.fragment_recommend_popular, null));
        }
    }

    /**
     * 提交 "无变化"
     */
    private void submitStatusNo() {
        postTaskFields("http://app-server.example/party_building/setTaskFields.app",
                new TaskHistoryRequest(taskId, "N", null, null, AppSettings.getUserId()));
        showLoading(this.getString(R.string.server_loading));
    }

    /**
     * 删除图片
     */
    void deletePicture(int position, String picId) {
        postRequestWithIndex(position, "http://app-server.example/party_building/doDelPic.app", new PicIdRequest(picId));
    }

    /**
     * 删除图片 请求
     *
     * @param obj 序列化对象
     */
    private void postRequestWithIndex(int position, String url, JSONObject obj) {
        Type type = new BaseResponseType(this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, type, new PictureDeleteListener(this, position), errorListener, requestTag);
        lr.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(lr);
    }

    /**
     * 加载 任务
     *
     * @param showDialog 显示等待菊花
     */
    void loadTask(Boolean showDialog) {
        // Volley delivers responses on the main thread, so showing the dialog after queuing cannot
        // race with the response.
        postRequestWithTimeout("http://app-server.example/party_building/doGetTask.app", new TaskIdRequest(taskId));
        if (showDialog) {
            this.showLoading(this.getString(R.string.server_loading));
        }
    }

    /**
     * @param url 接口
     * @param obj 序列化对象
     */
    private void postRequest(String url, JSONObject obj) {
        Type type = new ClickLikeEvaluationType(this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, type, new ClickLikeEvaluationListener(this), errorListener, requestTag);
        volleyQueue.add(lr);
    }

    /**
     * The tab labels always show counts from all three lists, whatever list is passed in. For
     * example, 7, 3 and 2 entries fill the three format patterns. reset re-attaches the adapter,
     * as the tab clicks request. The height is computed again after every update because the row
     * count may change.
     */
    void showEvaluations(List<TaskEvaluation> evaluations, Boolean reset) {

        allTab.setText(String.format(getResources().getString(R.string.all_pattern), allEvaluations.size()));
        completedTab.setText(String.format(getResources().getString(R.string.completed_pattern), completedEvaluations.size()));
        problemTab.setText(String.format(getResources().getString(R.string.has_question_pattern), problemEvaluations.size()));

        evaluationAdapter.setEvaluations(evaluations, currentFilter);

        if (reset) {
            evaluationListView.setAdapter(evaluationAdapter);
        }
        resizeEvaluationList();
    }

    /**
     * Loads the task detail with a 5000 ms timeout and one retry; the response goes to
     * TaskDetailResponseListener.
     */
    private void postRequestWithTimeout(String url, JSONObject obj) {
        Type type = new TaskDetailResponseType(this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, type, new TaskDetailResponseListener(this), errorListener, requestTag);
        lr.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(lr);
    }

    /**
     * 上传图片
     *
     * @param url 接口
     * @param obj 序列化对象
     */
    private void uploadPicture(String url, JSONObject obj) {
        // No retry policy is set here, unlike the task load, so Volley's default applies to
        // uploads.
        Type t = new TaskOperationResponseType(TaskDetailActivity.this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, t, new TaskOperationListener(this), errorListener, requestTag);
        volleyQueue.add(lr);
    }

    /**
     * 批量上传图片
     *
     * @param picturesInBase64Code 图片 base64 编码
     */
    private void uploadPictures(String picturesInBase64Code) {
        //pic 提交的图片列表（图片base64编码后的数据，多张用","分隔；非必须）
        //id 当前任务id（必传）
        uploadPicture("http://app-server.example/party_building/doUploadPic.app", new TaskFileStartRequest(picturesInBase64Code,
                taskId, "jpg", uploadedPicIds));
        // The loading dialog is shown after the upload is queued.
        this.showLoading(this.getString(R.string.server_loading));
    }

    /**
     * 提交 评价
     *
     * @param evaluationType    评论类型
     * @param evaluationContent 评论类容
     */
    void submitEvaluate(String evaluationType, String evaluationContent) {
        // Sent with the user id and branch id from AppSettings; the response goes to
        // ClickLikeEvaluationListener.
        postRequest("http://app-server.example/party_building/doEvaluate.app",
                new TaskReplyRequest(AppSettings.getUserId(), taskId, evaluationContent,
                        evaluationType, null, AppSettings.getBranchId()));
    }

    /**
     * @param url 状态修改 Url
     * @param obj 序列化对象
     */
    private void postStatus(String url, JSONObject obj) {
        // Posts the status and feedback built in submitTaskStatus; the response goes to
        // TaskFinishListener.
        Type typeToken = new TaskFinishResponseType(this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, typeToken, new TaskFinishListener(this), errorListener, requestTag);
        volleyQueue.add(lr);
    }

    /**
     * 提交 无变化
     *
     * @param url 提交 Url
     * @param obj 序列化对象
     */
    private void postTaskFields(String url, JSONObject obj) {
        Type type = new TaskStatusResponseType(this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, type, new TaskStatusListener(this), errorListener, requestTag);
        // Same 5000 ms timeout and single retry as the task load.
        lr.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(lr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and in that case the single pick is read from AlbumActivity's
        // static pickedBitmap. Result code 5 brings a multi-pick in SelectedPhotos. Any other
        // result under request code 1000 only clears that selection.
        if (requestCode == 1000 && resultCode == -1) {
            bitmaps.add(AlbumActivity.pickedBitmap);
        } else if (requestCode == 1000 && resultCode == 5) {
            for (int i = 0; i < SelectedPhotos.selectedItems.size(); i++) {
                Bitmap bitmap = SelectedPhotos.selectedItems.get(i).getBitmap();
                // Each bitmap is rotated by the degree read from its image path; it is written
                // back to the item and added to bitmaps.
                Bitmap finalBitmap = BitmapUtils.correctRotation(BitmapUtils.getBitmapDegree(SelectedPhotos.selectedItems.get(i).getImagePath()), bitmap);
                SelectedPhotos.selectedItems.get(i).setBitmap(finalBitmap);
                bitmaps.add(finalBitmap);
            }
            // The static selection is cleared, so the next pick starts empty.
            SelectedPhotos.selectedItems.clear();
        } else if (requestCode == 1000) {
            SelectedPhotos.selectedItems.clear();
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backLayout) {
            finish();
        }
        // Closing acts only while the share layer is visible.
        if (v.getId() == R.id.close_share_layer && shareLayer.isShown()) {
            shareLayer.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.wechat_layout) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("hello")
                    .setCallback(shareListener)
                    .share();
            // Each share branch hides the share layer right after starting the share.
            shareLayer.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.wechat_circle_layout) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("hello")
                    .setCallback(shareListener)
                    .share();
            shareLayer.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.sms_layout) {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.SMS)
                    .withText(getIntent().getStringExtra("taskTime") + "   " + taskTimeView.getText().toString())
                    .setCallback(shareListener)
                    .share();
            shareLayer.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.rb_activity_task_toggle_all) {
            // Each tab stores its label as the filter, then shows its own list again with reset
            // true.
            currentFilter = getString(R.string.all_text);
            showEvaluations(allEvaluations, true);
        }
        if (v.getId() == R.id.rb_activity_task_toggle_completed) {
            currentFilter = getString(R.string.completed);
            showEvaluations(completedEvaluations, true);
        }
        if (v.getId() == R.id.rb_activity_task_toggle_has_question) {
            currentFilter = getString(R.string.has_question);
            showEvaluations(problemEvaluations, true);
        }

        if (v.getId() == R.id.select_photo_layout) {
            //选择相册
            showPhotoPopup();
        }

        if (v.getId() == R.id.btn_activity_task_detail_submit) {
            //将图片转成64位字符串
            String previewPictures = "";
            // Joins the base64 strings with commas and no trailing comma, so three photos give
            // "a,b,c" and no photos give an empty string.
            for (int index = 0; index < bitmaps.size(); index++) {
                if (index != bitmaps.size() - 1) {
                    previewPictures += BitmapUtils.encodeToString(bitmaps.get(index)) + ",";
                } else {
                    previewPictures += BitmapUtils.encodeToString(bitmaps.get(index));
                }
            }

            // One status label blocks the submit and shows a toast. Otherwise, any photos are
            // uploaded; with none, the status is posted directly.
            if ("\u672a\u5b8c\u6210".equals(statusView.getText().toString())) {
                showToast(getString(R.string.message_complete_before_submit_status));
            } else if (!previewPictures.isEmpty()) {
                uploadPictures(previewPictures);
            } else {
                submitTaskStatus();
            }
        }

        if (v.getId() == R.id.tv_activity_task_leave) {
            //创建请假
            Intent intent = new Intent(this, LeaveActivity.class);
            // The leave screen gets this task's id as its "taskId" extra.
            intent.putExtra("taskId", taskId);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recommend_popular);

        Intent intent = getIntent();
        if (intent != null) {
            taskType = intent.getStringExtra("extra_task_type");
            taskId = intent.getStringExtra("extra_task_id");
            firstFlag = intent.getStringExtra("extra_task_first");
        }

        // Must run before the type branch, which uses the views that getActivity finds.
        getActivity();

        if ("1".equals(taskType)) {
            //进行中任务
            addPhotoLayout.setVisibility(View.VISIBLE);
            feedbackEditText.setEnabled(true);
            if ("Y".equals(firstFlag)) {
                // With first flag "Y", only the "N" update is posted here and loadTask is not
                // called.
                submitStatusNo();
            } else {
                loadTask(true);
            }
        } else {
            //已完成 或 出错任务
            titleView6.setText(getString(R.string.completed_text2));
            addPhotoLayout.setVisibility(View.GONE);
            feedbackEditText.setEnabled(false);
            feedbackEditText.setHint("");
            feedbackEditText.setTextColor(getResources().getColor(R.color.text_content));
            submitButton.setVisibility(View.GONE);
            submitHintView.setVisibility(View.GONE);
            loadTask(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles bitmaps still held in the static SelectedPhotos list and in
        // AlbumActivity.pickedBitmap, then this screen's bitmaps, and clears both lists. Static
        // fields outlive the activity, so they are reset here.
        for (int i = 0; i < SelectedPhotos.selectedItems.size(); i++) {
            SelectedPhotos.selectedItems.get(i).getBitmap().recycle();
        }
        if (AlbumActivity.pickedBitmap != null) {
            AlbumActivity.pickedBitmap.recycle();
            AlbumActivity.pickedBitmap = null;
        }
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        SelectedPhotos.selectedItems.clear();
        bitmaps.clear();
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 with the first result 0 (PackageManager.PERMISSION_GRANTED) opens the
        // album for multi-select. The picks return to onActivityResult.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            Intent intent = new Intent(this, AlbumActivity.class);
            intent.putExtra("extra_choose_only_one", false);
            startActivityForResult(intent,1000);//1000为requestCode，要大于等于0,用于返回时获取数据
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Registers the ShowViewCallback on every call. It returns true only when the "share" extra is
     * exactly "true", so a missing extra gives false.
     */
    @Override
    public Boolean isRightTextEnabled() {
        setShowViewCallback(new ShowViewCallback(this));
        if ("true".equals(getIntent().getStringExtra("share"))) {
            return true;
        }
        return false;
    }
}
