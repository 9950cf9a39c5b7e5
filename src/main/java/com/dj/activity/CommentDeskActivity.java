/*
 * Shows a paged list of comments for the user's organization and lets the user post new comments
 * and like existing ones. Each network call goes through one of three post helpers. Each helper
 * builds an ApiRequest with its own response type and listener class and queues it on the shared
 * volley queue. Fetched pages are appended to comments, and the adapter always receives that whole
 * list. refreshComments resets the list and the page counter before fetching page one again, and
 * onResume calls it each time the screen comes forward.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.adapter.CommentAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.CommentDesk;
import com.dj.net.bean.request.IdUserRequest;
import com.dj.net.bean.request.OrganizeContentRequest;
import com.dj.net.bean.request.OrganizeUserPageRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentDeskActivity extends BaseActivity {

    /**
     * Accumulates every fetched page; refreshComments is the only method here that clears it.
     */
    private List<CommentDesk> comments = new ArrayList<>();
    String parentId = "0";
    CommentAdapter commentAdapter;

    EditText commentInput;
    boolean hasMore = true;
    RefreshListView listView;
    /**
     * One-based page number sent with each list request; refreshComments sets it back to 1.
     */
    int page = 1;

    Button submitButton;
    int totalPages = -1;
    boolean loadingMore = false;

    private void initListView() {
        listView.setHeadFootView(CommentDeskActivity.this, R.layout.comment_list_head, R.layout.comment_list_footer);
        // The load-more listener holds this activity, so it can drive the paging fields and
        // request methods defined here.
        listView.setOnRefreshListener(new CommentDeskLoadMoreListener(CommentDeskActivity.this));
    }

    /**
     * Requests the page held in page with a fixed size of ten, so the same page is fetched again
     * unless page changes between calls.
     */
    final void loadComments() {
        OrganizeUserPageRequest string = new OrganizeUserPageRequest(AppSettings.getOrganizeId(),
                AppSettings.getUserId(), page + "", "10");
        postRequest("http://djzr.hzdj.gov.cn/party_building/getReviews.app", string);
    }

    final void submitComment() {
        OrganizeContentRequest string = new OrganizeContentRequest(commentInput.getText().toString(),
                AppSettings.getOrganizeId(), AppSettings.getUserId());
        postReviewRequest("http://djzr.hzdj.gov.cn/party_building/doReview.app", string);
    }

    /**
     * Clearing first means the next response replaces the list instead of extending it; passing
     * false skips the loading indicator, as onResume does.
     */
    void refreshComments(Boolean loading) {
        comments.clear();
        page = 1;
        if (loading) {
            showLoading(getString(R.string.loading));
        }
        loadComments();
    }

    private void postRequest(String url, JSONObject body) {
        Type type = new CommentDeskListType(this).getType();
        ApiRequest gsonRequest = new ApiRequest<>(
                Request.Method.POST, url, body.toString(), null, null,
                type, new CommentDeskListResponseListener(this),
                errorListener, requestTag);
        // Volley's DefaultRetryPolicy with a 5000 ms timeout, one retry and multiplier 1.0 lets
        // the retry wait 5000 + 5000×1.0 = 10000 ms, so about fifteen seconds can pass before
        // errorListener runs.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(gsonRequest);
    }

    /**
     * The comment id is handed to the listener so the reply can be tied to the comment that was
     * liked.
     */
    private void postLikedRequest(String url, JSONObject body, String id) {
        Type type = new CommentDeskSimpleType(this).getType();
        ApiRequest gsonRequest = new ApiRequest<>(
                Request.Method.POST, url, body.toString(), null, null,
                type, new CommentDeskReplyResponseListener(this, id),
                errorListener, requestTag);
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(gsonRequest);
    }

    void showComments(List<CommentDesk> reviews) {
        comments.addAll(reviews);
        commentAdapter.setComments(comments);
        // During a load-more the adapter is already attached and only its data grows; a fresh load
        // attaches it again.
        if (!loadingMore) {
            listView.setAdapter(commentAdapter);
        }
    }

    private void postReviewRequest(String url, JSONObject body) {
        Type type = new CommentDeskBaseResponseType(this).getType();
        ApiRequest gsonRequest = new ApiRequest<>(
                Request.Method.POST, url, body.toString(), null, null,
                type, new CommentDeskSubmitResponseListener(this),
                errorListener, requestTag);
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(gsonRequest);
    }

    final void likeComment(String id) {
        IdUserRequest string = new IdUserRequest(id, AppSettings.getUserId());
        postLikedRequest("http://djzr.hzdj.gov.cn/party_building/setReviewLiked.app", string, id);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.comment_tip);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing the window when the keyboard opens keeps the input row visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_comment_desk);

        listView = (RefreshListView) findViewById(R.id.comment_list);
        commentInput = (EditText) findViewById(R.id.comment_input);
        commentInput.setOnEditorActionListener(new CommentDeskEnterKeyListener(this));
        submitButton = (Button) findViewById(R.id.comment_button);
        submitButton.setEnabled(false);
        commentInput.addTextChangedListener(new CommentDeskTextWatcher(this));
        listView.setDivider(null);
        submitButton.setOnTouchListener(new CommentDeskTouchListener(this));

        commentAdapter = new CommentAdapter(this, new CommentDeskMessageCallback(this));

        initListView();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every resume, including the first one after onCreate, so
        // the list is reloaded whenever the screen returns.
        refreshComments(false);
        super.onResume();
    }

    @Override
    public void onDataReady() {
        // A failed request (no connection, timeout) lets the touch listener submit again.
        parentId = "0";
    }
}
