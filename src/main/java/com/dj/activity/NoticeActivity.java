/*
 * Paged message list for the current user, 10 per page, with a clear-all action. Every onResume
 * calls reload, which empties the list, resets page to 1 and queues a request. Replies go to
 * NoticeListResponseListener, and appendNotices accumulates them and attaches the adapter while
 * adapterAttached is false. Tapping the clear text opens a two-button confirmation whose confirm
 * goes to NoticeRefreshClickListener. clearNotices posts a delete for the user, with the result
 * handled by NoticeResultResponseListener.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.NoticeAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Notice;
import com.dj.net.bean.request.UserIdRequest;
import com.dj.net.bean.request.UserPageRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    RefreshListView refreshList;
    NoticeAdapter noticeAdapter;  //消息数据适配器
    List<Notice> notices = new ArrayList<>();  //消息数据列表

    boolean refreshEnabled = true;
    int page = 1;
    int totalPages = -1;
    boolean adapterAttached = false;
    /**
     * Holds the R.id.back_btn view; clicking it finishes the activity.
     */
    private LinearLayout clearButton;
    private TextView clearText;

    /**
     * 初始化刷新列表
     */
    private void getActivity() {
        // Installs the paging footers and the load-more listener.
        refreshList.setHeadFootView(this, R.layout.footer_loading, R.layout.footer_more);
        refreshList.setOnRefreshListener(new NoticeLoadMoreListener(this));
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    final void requestList() {
        // Sends the current page as a string, page size "10" and the user id.
        postRequest("http://portal.example/party_building/getRegList.app", new UserPageRequest(page + "", "10", AppSettings.getUserId()));
    }

    /**
     * 清除列表
     */
    final void clearNotices() {
        // Sends only the user id; the local list is not cleared here.
        postDeleteRequest("http://portal.example/party_building/delRegList.app", new UserIdRequest(AppSettings.getUserId()));
    }

    /**
     * 清除列表后重新加载
     * @param showLoading 是否显示loading
     */
    void reload(Boolean showLoading) {
        notices.clear();
        page = 1;
        if (showLoading)
            showLoading(getString(R.string.is_loading));
        requestList();
    }

    /**
     * 联网获取服务器数据：消息列表
     * @param url 地址
     * @param requestBody 参数
     */
    private void postRequest(String url, JSONObject requestBody) {
        Type type = new NoticeListTypeToken(this).getType();

        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null, type,
                new NoticeListResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    /**
     * 显示消息列表
     * @param notices 数据列表
     */
    void appendNotices(List<Notice> notices) {
        // The whole accumulated list is passed to the adapter each time.
        this.notices.addAll(notices);
        noticeAdapter.setNotices(this.notices);

        if (!adapterAttached) { //没有适配器的情况下进行关联
            refreshList.setAdapter(noticeAdapter);
        }
    }

    private void postDeleteRequest(String url, JSONObject requestBody) {
        Type type = new NoticeResultTypeToken(this).getType();

        // Uses NoticeResultTypeToken for the response type instead of the list type.
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null, type,
                new NoticeResultResponseListener(this), errorListener, requestTag);
        // 5000 ms timeout and one retry, which Volley extends to 10000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    @Override
    protected String getTitleText() {
        // The title bar text is empty.
        return "";
    }



    @Override
    public void onClick(View v) {
        // Both ids are checked separately, and one view can match only one of them.
        if (v.getId() == R.id.back_btn) {
            this.finish();
        }
        if (v.getId() == R.id.tv_clear_message) {

            // Asks for confirmation only when messages are loaded; the cancel button gets no
            // listener.
            if (notices.size() != 0) {
                loadingView.showTwoButtons("清空列表",
                        "确认清空消息列表吗",
                        "取消", "好的", null, new NoticeRefreshClickListener(this));
            } else {
                showToast("没有可以清空的消息哦");
            }


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        refreshList = (RefreshListView) findViewById(R.id.list_regulation);
        noticeAdapter = new NoticeAdapter(this); //适配器
        clearButton = (LinearLayout) findViewById(R.id.back_btn);
        clearButton.setOnClickListener(this);
        clearText = (TextView) findViewById(R.id.tv_clear_message);
        clearText.setOnClickListener(this);

        getActivity();
    }

    @Override
    protected void onResume() {
        // Reloads without a dialog on every resume, including the first.
        reload(false); //清空列表之后重新加载
        super.onResume();
    }
}
