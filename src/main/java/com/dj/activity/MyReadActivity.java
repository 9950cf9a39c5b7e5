/*
 * Lists the user's books in a pull-to-refresh grid with an unread tab and a read tab. A tab click
 * swaps the highlight, empties the book list, resets paging and calls loadBooks. loadBooks posts a
 * UserStateRequest to the getBooks endpoint through the inherited Volley queue, and
 * BookListResponseListener receives the reply. isLoading is raised when a request is queued;
 * onDataReady clears it and isRefreshing and ends the grid's refresh animation. On open, a tip
 * dialog replaces the first load when the preference asks for it.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.BookAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.UserStateRequest;
import com.dj.net.bean.response.BookDataTypeResponse;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyReadActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backButton;
    private TextView unreadTab;
    private TextView readTab;
    BookAdapter bookAdapter;
    RefreshGridView bookGrid;
    /**
     * This is the list handed to the adapter in initViews; tab switches clear it before requesting
     * the other state.
     */
    ArrayList<BookDataTypeResponse> books = new ArrayList<BookDataTypeResponse>();
    /**
     * Chooses the state string sent to the server; false, the starting value, asks for "unread".
     */
    private boolean isRead = false;
    boolean isLoading;
    boolean isRefreshing;
    private final int pageSize = 10;
    /**
     * Set back to 1, with dataOffset back to 0, on every tab switch.
     */
    int currentPage = 1;
    int dataOffset = 0;
    String title;

    private void showTipDialog() {
        loadingView.showMessageWithButton(getString(R.string.task_myread_tips), "我知道了",
                new ReloadClickListener(this));
    }

    private void initViews() {
        bookGrid = (RefreshGridView) findViewById(R.id.mybook_gridview);
        LinearLayout headView = (LinearLayout) findViewById(R.id.mybook_headview);
        LinearLayout footerView = (LinearLayout) findViewById(R.id.mybook_footerview);
        bookGrid.setHeadFootView(headView, footerView);
        bookAdapter = new BookAdapter(this);
        bookAdapter.setBooks(books);
        bookGrid.setAdapter(bookAdapter);
        bookGrid.setOnItemClickListener(new ReadingCatalogueClickListener(this));
        bookGrid.setOnRefreshListener(new ReadLoadMoreListener(this));
        bookGrid.setOnScrollListener(new ReadScrollListener(this));
    }

    private void requestData(String url, JSONObject jsonRequest) {
        // Stays true until onDataReady runs.
        isLoading = true;
        Type type = new BookListTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, jsonRequest.toString(), null, null, type,
                new BookListResponseListener(this), errorListener, requestTag);
        volleyQueue.add(request);
    }

    void loadBooks(boolean showLoading) {
        String state = isRead ? "read" : "unread";
        // While refreshing, the next page is requested.
        int page = isRefreshing ? (currentPage + 1) : currentPage;
        JSONObject jsonRequest = new UserStateRequest(AppSettings.getUserId(), state, page + "",
                pageSize + "");
        requestData("http://djzr.hzdj.gov.cn/party_building/getBooks.app", jsonRequest);
        // The loading indicator appears after the request is queued, and only when the caller asks
        // for it.
        if (showLoading) {
            showLoading(getString(R.string.loading_common));
        }
    }

    @Override
    public void onDataReady() {
        bookGrid.onRefreshComplete();
        isLoading = false;
        isRefreshing = false;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_myread);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_leftbtn:
                finish();
                break;
            case R.id.myreadaborder_unread:
                unreadTab.setBackgroundResource(R.drawable.mybook_unread_back_shape);
                unreadTab.setTextColor(getResources().getColor(R.color.white));
                readTab.setBackgroundResource(0);
                readTab.setTextColor(getResources().getColor(R.color.tab_black));
                // Emptied before the request so the new tab's results are not mixed with the
                // previous tab's books.
                books.clear();
                isRead = false;
                currentPage = 1;
                dataOffset = 0;
                loadBooks(true);
                break;
            case R.id.myreadaborder_read:
                unreadTab.setBackgroundResource(0);
                unreadTab.setTextColor(getResources().getColor(R.color.tab_black));
                readTab.setBackgroundResource(R.drawable.mybook_unread_back_shape);
                readTab.setTextColor(getResources().getColor(R.color.white));
                books.clear();
                isRead = true;
                currentPage = 1;
                dataOffset = 0;
                loadBooks(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myread);
        unreadTab = (TextView) findViewById(R.id.myreadaborder_unread);
        readTab = (TextView) findViewById(R.id.myreadaborder_read);
        backButton = (LinearLayout) findViewById(R.id.back_leftbtn);
        backButton.setOnClickListener(this);
        unreadTab.setOnClickListener(this);
        readTab.setOnClickListener(this);
        initViews();
        // When the tips preference is set, no books are requested here; the dialog's
        // ReloadClickListener handles its button.
        if (AppSettings.getShowMyReadTips()) {
            showTipDialog();
        } else {
            loadBooks(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
