/*
 * Collects an article title and link to recommend. onCreate binds the two fields, registers this
 * activity as the title's text watcher and attaches editor-action listeners. onClick, keyed on the
 * bt_submit, bt_confirm and ll_back ids, either opens the recommendation list, or validates and
 * submits, or closes the screen. Submission posts the title, the link, and the stored user name
 * and organize id as a LinkShareRequest, with a short retry policy.
 */
package com.dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.LinkShareRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ArticleRecommendationActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private EditText titleEdit;
    private EditText urlEdit;

    @Override
    protected String getTitleText() {
        // A null title leaves the full title bar at its layout text, because onCreateOptionsMenu
        // sets only non-null titles there.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article_recommendation);

        titleEdit = (EditText) findViewById(R.id.et_title);
        titleEdit.addTextChangedListener(this);
        titleEdit.setOnEditorActionListener(new ArticleRecommendationEnterListener(this));
        urlEdit = (EditText) findViewById(R.id.et_article_title);
        urlEdit.setOnEditorActionListener(new ArticleSearchEditorActionListener(this));

    }

    private void getActivity(){
        // Builds the request from the current field text plus the AppSettings name and organize
        // id; onClick reaches it only after both checks pass.
        sendRequest("http://service.example/party_building/submitRecommendedArticle.app",new LinkShareRequest(titleEdit.getText().toString(),
                urlEdit.getText().toString(),AppSettings.getName(),AppSettings.getOrganizeId()));
        showLoading(getString(R.string.loading_submit));
    }

    private void sendRequest(String url, JSONObject jsonObject) {
        Type type = new ArticleRecommendationTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(
                1,
                url,
                jsonObject.toString(),
                null,
                null,
                type,
                new ArticleRecommendationResponseListener(this),
                errorListener,
                requestTag);

        // 5000 ms timeout with one retry at multiplier 1.0, so the retry waits up to 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        StringUtils.isNotEmpty(titleEdit);
    }


    @Override
    public void onClick(View v) {
        // A fresh intent is built on every click, but only the bt_submit branch uses it.
        Intent intent = new Intent();
        if (v.getId() == R.id.bt_submit) {
            //跳转到推荐文章列表
            intent.setClass(this, ArticleRecommendationListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.bt_confirm) {
            // The checks run in order. An empty title is reported first, and the link is checked
            // only once a title exists. For example, title "News" with a link that isValidUrl
            // rejects shows the link toast and sends nothing.
            if(titleEdit.getText().toString().isEmpty()){
                showToast("请输入推荐标题");
            } else if (!StringUtils.isValidUrl(urlEdit.getText().toString())) {
                showToast("请输入正确文章链接");
            } else {
                getActivity();
            }

        } else if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
