/*
 * Shows a book's chapter list with paging. onCreate reads bookId and bookName and sets up the list
 * with its header, footer, adapter and listeners, and every onResume resets paging and requests
 * page 1 with a loading dialog. loadChapters posts user id, book id, page and page size; the reply
 * is parsed through ReadingSectionsTypeToken and handled by ReadingSectionsResponseListener.
 * onDataReady redraws the adapter and clears the loading and refreshing flags.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request.Method;
import com.dj.adapter.SectionAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.BookPageListRequest;
import com.dj.net.bean.response.SectionDataResponse;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ReadingCatalogueActivity extends BaseActivity implements View.OnClickListener {
    RefreshListView listView;
    SectionAdapter adapter;
    private final int pageSize = 10;
    /**
     * When true, the next request asks for the page after currentPage.
     */
    boolean refreshing;
    int currentPage = 1;
    ArrayList<SectionDataResponse> sections = new ArrayList<SectionDataResponse>();
    /**
     * True from sending a chapter request until onDataReady.
     */
    boolean loading;
    String bookId;
    String bookName;
    String lastSectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_catalogue);

        Intent intent = getIntent();
        if (intent != null) {
            bookId = intent.getStringExtra("bookId");
            bookName = intent.getStringExtra("bookName");
        }
        getActivity();
    }

    private void getActivity() {
        listView = (RefreshListView) findViewById(R.id.reading_catalogue_list);
        listView.setHeadFootView(this, R.layout.header_list,
                R.layout.footer_more_loading);

        // The adapter is given the sections list, and notifyDataSetChanged in onDataReady redraws
        // it.
        adapter = new SectionAdapter(this, sections);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new ReadingCatalogueLoadMoreListener(this));
        listView.setOnItemClickListener(new ReadingCatalogueItemClickListener(this));
    }

    private void postRequest(String url, JSONObject body) {
        loading = true;
        Type type = new ReadingSectionsTypeToken(this).getType();

        ApiRequest postRequest = new ApiRequest<>(
                Method.POST, url, body.toString(), null, null, type,
                new ReadingSectionsResponseListener(this), errorListener, requestTag);
        // No retry policy is set here, so Volley's default applies.
        volleyQueue.add(postRequest);
    }

    void loadChapters(boolean showLoading) {
        // With currentPage 2, a refresh asks for page 3 and a plain load for page 2.
        int page = refreshing ? currentPage + 1 : currentPage;
        JSONObject body = new BookPageListRequest(AppSettings.getUserId(), bookId, page+"", pageSize+"");
        postRequest("http://portal.example/party_building/getChapters.app", body);
        if (showLoading) {
            showLoading(getString(R.string.loading));
        }
    }

    @Override
    public void onDataReady() {
        adapter.notifyDataSetChanged();
        loading = false;
        refreshing = false;
    }

    @Override
    protected String getTitleText() {
        String _bookName = getIntent().getStringExtra("bookName");
        String title = _bookName;
        // Names longer than 11 characters are cut to the first 11 plus an ellipsis; a null name
        // gives a null title.
        if (title != null && title.length() > 11) {
            title = title.substring(0, 11) + "...";
        }
        return title;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshing = false;
        currentPage=1;
        loadChapters(true);
    }
}
