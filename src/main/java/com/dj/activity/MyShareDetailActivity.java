/*
 * Shows the details of one share. onCreate binds the views, reads the share id from the "id"
 * Intent extra and immediately requests the details. The reply is handed to
 * ShareDetailResponseListener. photoUrls, photoAdapter and the position and size fields are
 * package-visible and are not filled in this class.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.IdRequest;
import com.dj.views.HorizontalListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyShareDetailActivity extends BaseActivity {
    HorizontalListView photoList;
    TextView titleText;
    TextView categoryText;
    TextView contentText;
    TextView dateText;
    LinearLayout photoContainer;
    int position, photoWidth;
    int photoIndex, touchStartY;
    ScrollView scrollView;
    private String shareId;
    ShareDetailImageAdapter photoAdapter;
    ArrayList<String> photoUrls = new ArrayList<>();

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * 调用Volley请求
     */
    private void getActivity() {
        // The body carries only shareId, so shareId must be read from the Intent before this runs.
        // A loading dialog is shown once the request is queued.
        postRequest("http://portal.example/party_building/getShareDetails.app", new IdRequest(shareId));
        showLoading(getString(R.string.is_loading));
    }

    private void postRequest(String url, JSONObject requestBody) {
        // The response type comes from ShareDetailResponseType. Failures go to the shared
        // errorListener.
        Type type = new ShareDetailResponseType(this).getType();

        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null, type,
                new ShareDetailResponseListener(this), errorListener, requestTag);
        // Uses a 5000 ms first timeout with one retry. Volley's backoff adds timeout × multiplier,
        // so the retry waits 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.share_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share_detail);

        //去除滚动条过度拉伸
        scrollView = (ScrollView) findViewById(R.id.sv_share_detail);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        photoList = (HorizontalListView) findViewById(R.id.photo_list);

        titleText = (TextView) findViewById(R.id.title_share_detail);
        categoryText = (TextView) findViewById(R.id.picker_text);
        dateText = (TextView) findViewById(R.id.date_share_detail);
        photoContainer = (LinearLayout) findViewById(R.id.photo_container);
        contentText = (TextView) findViewById(R.id.content_share_detail);

        // Read before getActivity, which sends this id.
        shareId = getIntent().getStringExtra("id");
        getActivity();
    }
}
