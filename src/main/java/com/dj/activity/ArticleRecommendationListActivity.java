/*
 * Lists recommended articles for the user's organization in a RefreshListView, in pages of 10.
 * Every onResume, including the first one after onCreate, clears the list, resets to page 1 and
 * posts a request. The response listener and the list's refresh listener are handed this activity
 * and can reach its package-private members. showArticles appends each result and attaches the
 * adapter once.
 */
package com.dj.activity;

import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.dj.R;
import com.dj.adapter.ArticleAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Article;
import com.dj.net.bean.request.OrganizePageListRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArticleRecommendationListActivity extends BaseActivity {
    boolean hasMore = true;
    int pageNum = 1;
    RefreshListView listView;
    int totalPages = -1;
    private ArticleAdapter adapter;
    boolean adapterAttached = false;
    @Override
    protected String getTitleText() {
        return getString(R.string.article_recommended_title);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
    /**
     * Holds every page loaded since the last refresh: showArticles appends to it and refresh
     * clears it.
     */
    private List<Article> articles = new ArrayList<Article>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_recommendation_list);
        listView = (RefreshListView) findViewById(R.id.list_view);
        adapter = new ArticleAdapter(this);
        getActivity();
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 on each resume without the loading dialog, so coming back to this
        // screen shows fresh data.
        refresh(false);
        super.onResume();
    }
    private void getActivity(){
        listView.setHeadFootView(this, R.layout.load_more_layout, R.layout.load_all_layout);
        listView.setOnRefreshListener(new ArticleRecommendationListScrollListener(this));
    }

    final void loadArticles() {
        // The page number and the fixed page size go as strings; the first load asks for page "1"
        // with size "10".
        sendRequest("http://service.example/party_building/getRecommendedArticles.app",new OrganizePageListRequest(AppSettings.getOrganizeId(),pageNum+"","10"));
    }

    void refresh(Boolean isShowProgress) {
        // Cleared before the request is sent, so earlier pages are dropped before the new first
        // page is appended.
        articles.clear();
        pageNum = 1;
        if (isShowProgress)
            showLoading(getString(R.string.loading_submit));
        loadArticles();
    }
    private void sendRequest(String url, JSONObject jsonObject) {
        Type type = new ArticleRecommendedType(this).getType();
        ApiRequest request = new ApiRequest<>(
                1,
                url,
                jsonObject.toString(),
                null,
                null,
                type,
                new ArticleRecommendedListResponseListener(this),
                errorListener,
                requestTag);

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    void showArticles(List<Article> newArticles) {
        articles.addAll(newArticles);
        adapter.setArticles(articles);
        // The adapter is attached only once; later pages reach it through setArticles.
        if (!adapterAttached) {
            listView.setAdapter(adapter);
            adapterAttached = true;
        }
    }
}
