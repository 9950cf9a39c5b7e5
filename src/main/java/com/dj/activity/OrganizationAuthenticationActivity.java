/*
 * Searches organizations by name. On open, the search field takes focus and the soft keyboard is
 * forced visible. Text changes go to OrganizationSearchTextWatcher, and getActivity posts the
 * field's current text as the organization name, with results going to
 * OrganizationPositionsResponseListener. List item taps go to OrganizationItemClickListener.
 * organizations starts empty and is package-visible.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.OrganizationAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.Organization;
import com.dj.net.bean.request.OrgNameRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrganizationAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private ListView organizationList; //显示机构列表
    private TextView searchButton; //搜索按钮
    EditText searchInput; //输入要搜索的机构名
    List<Organization> organizations; //可选的组织机构列表
    OrganizationAdapter organizationAdapter; //绑定组织机构列表

    final void getActivity() {
        // Reads the field at call time, so an empty field sends "".
        postRequest("http://portal.example/party_building/getAuthOrganizes.app", new OrgNameRequest(searchInput.getText().toString()));
    }

    private void postRequest(String url, JSONObject requestBody) {
        Type type = new OrganizationPositionsTypeToken(this).getType();

        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null, type,
                new OrganizationPositionsResponseListener(this), errorListener, requestTag);
        // 5000 ms timeout and one retry, which Volley extends to 10000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }



    @Override
    protected String getTitleText() {
        // Returns null as the title text.
        return null;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_authentication);

        searchButton = (TextView) findViewById(R.id.searchButton);
        searchInput = (EditText) findViewById(R.id.searchInput);
        // Focus is requested so that the always-visible soft input mode opens the keyboard on this
        // field.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); //软键盘自动弹出

        organizationList = (ListView) findViewById(R.id.organizationList);

        // A View keeps only one click listener, so this one is replaced by
        // OrganizationCloseClickListener at the end of onCreate.
        searchButton.setOnClickListener(this);

        organizations = new ArrayList<>();
        organizationAdapter = new OrganizationAdapter(this);
        // The adapter is attached at once, before any results arrive.
        organizationList.setAdapter(organizationAdapter);

        searchInput.addTextChangedListener(new OrganizationSearchTextWatcher(this));

        organizationList.setOnItemClickListener(new OrganizationItemClickListener(this));

        searchButton.setOnClickListener(new OrganizationCloseClickListener(this));
    }
}
