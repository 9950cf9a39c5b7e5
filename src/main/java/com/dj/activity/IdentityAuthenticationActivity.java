/*
 * Collects a user's name, ID number, organization and an ID photo, and posts them for identity
 * verification. onCreate reads the stored authentication value from AppSettings. When it is "0",
 * the photo can be picked and nothing is fetched. Otherwise the photo view is disabled and a
 * request for the user's existing auth info goes to IdentityAuthCallback. The organization and
 * photo come back through onActivityResult and fill organizationText and idPicPath, which the
 * submit branch of onClick checks before posting. The picked image is shared through the static
 * AlbumActivity.croppedBitmap, which onDestroy recycles.
 */
package com.dj.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.IdCardAuthRequest;
import com.dj.net.bean.request.UserIdRequest2;
import com.dj.utils.BitmapUtils;
import com.dj.utils.InputValidator;
import com.dj.views.pickphoto.activity.AlbumActivity;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class IdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    EditText idNoInput, nameInput;
    TextView organizationText;
    private LinearLayout organizationLayout;
    ImageView idPicView;
    private TextView idPicHint;
    private TextView cancelView;
    private TextView statusText;
    private Button submitButton;
    /**
     * Starts empty. Set from the organization picker's result and copied into organizationText,
     * which is the value submit checks and sends.
     */
    private String organizationId = "";
    /**
     * Holds the string BitmapUtils.encodeBitmap returns for the cropped photo. It stays empty
     * until a photo is picked, and submit tests for that.
     */
    private String idPicPath = "";
    private InputValidator validator;

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.identity_authentication);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identityauthentication);
        validator = new InputValidator();
        statusText = (TextView) findViewById(R.id.statusText);
        nameInput = (EditText) findViewById(R.id.nameInput);
        idNoInput = (EditText) findViewById(R.id.idNoInput);
        organizationLayout = (LinearLayout) findViewById(R.id.organizationLayout);
        organizationText = (TextView) findViewById(R.id.organizationText);
        idPicView = (ImageView) findViewById(R.id.idPicView);
        idPicHint = (TextView) findViewById(R.id.idPicHint);
        cancelView = (TextView) findViewById(R.id.cancelView);
        submitButton = (Button) findViewById(R.id.submitButton);

        organizationLayout.setOnClickListener(this);
        idPicView.setOnClickListener(this);
        idPicHint.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Only the value "2" changes the status text. For any other value the layout's own text
        // stays.
        if ("2".equals(AppSettings.getAuthentication())) {
            statusText.setText("身份信息审核中");
        }
        // With "0" the photo view is the picker entry point and the hint is hidden. Any other
        // value locks the photo view and loads the saved info from the server instead.
        if ("0".equals(AppSettings.getAuthentication())) {
            idPicHint.setVisibility(View.GONE);
            idPicView.setEnabled(true);
        } else {
            idPicView.setEnabled(false);
            getActivity();
        }
    }

    private void getActivity() {
        // Sends only the current user id. The reply is parsed with IdentityAuthTypeToken and
        // handled by IdentityAuthCallback, both set up in postRequest.
        postRequest("http://app-server.example/party_building/doFindAuthInfo.app", new UserIdRequest2(AppSettings.getUserId()));
        showLoading(getString(R.string.progress_loading));
    }

    private void submitAuthentication() {
        String idNo = idNoInput.getText().toString();
        String name = nameInput.getText().toString();
        String group = organizationText.getText().toString();
        // The encoded photo goes in with "jpg" as its type. idPicPath can still be empty here when
        // the stored value is not "0" (see the submit branch).
        IdCardAuthRequest idcart = new IdCardAuthRequest(idNo, name, AppSettings.getUserId(), group, idPicPath, "jpg");
        postRequestWithRetry("http://app-server.example/party_building/doAuthUserOrganize.app", idcart);
        showLoading(getString(R.string.progress_loading));
    }

    private void postRequest(String url, JSONObject requestObject) {
        Type type = new IdentityAuthTypeToken(this).getType();
        // The JSON body is sent as a string. requestTag and errorListener come from the base
        // activity and are shared by every request this screen makes. No retry policy is set here.
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, url, requestObject.toString(), null, null, type, new IdentityAuthCallback(this), errorListener, requestTag);
        volleyQueue.add(apiRequest);
    }

    private void postRequestWithRetry(String url, JSONObject requestObject) {
        Type type = new RealNameTypeToken(this).getType();
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, url, requestObject.toString(), null, null, type, new RealNameCallback(this), errorListener, requestTag);
        // Volley's DefaultRetryPolicy(5000, 1, 1.0f) means a 5000 ms timeout, one retry and a
        // backoff multiplier of 1.0. The retry also waits 5000 ms, so a dead server reaches
        // errorListener after about 10 seconds.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(apiRequest);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent in) {
        switch (requestCode) {
            // 100 is the request code onClick uses to start the organization picker.
            case 100:
                // organization picked
                if (resultCode == Activity.RESULT_OK) {
                    organizationId = in.getStringExtra("organization");
                    organizationText.setText(organizationId);
                }
                break;
            case 1:
                // picture picked in the album
                if (resultCode == Activity.RESULT_OK) {
                    // After a pick the hint shows again and the image view is disabled. From then
                    // on only the hint reopens the album.
                    idPicHint.setVisibility(View.VISIBLE);
                    idPicView.setEnabled(false);
                    idPicView.setImageBitmap(AlbumActivity.croppedBitmap);
                    // Encoded at once so submit needs only the string, not the bitmap.
                    idPicPath = BitmapUtils.encodeBitmap(AlbumActivity.croppedBitmap);
                }
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        switch (v.getId()) {
            case R.id.organizationLayout:
                in.setClass(this, OrganizationAuthenticationActivity.class);
                startActivityForResult(in, 100);
                break;
            case R.id.idPicView:
                // The image view and the hint share this flow. Without storage permission the
                // request is made with code 1, and onRequestPermissionsResult starts the same
                // album launch once it is granted.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    break;
                }
                in.setClass(this, AlbumActivity.class);
                in.putExtra("extra_choose_only_one", true);
                in.putExtra("identityauthentication", true);
                startActivityForResult(in, 1);
                break;
            case R.id.idPicHint:
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    break;
                }
                in.setClass(this, AlbumActivity.class);
                in.putExtra("extra_choose_only_one", true);
                in.putExtra("identityauthentication", true);
                startActivityForResult(in, 1);
                break;
            case R.id.cancelView:
                // Dismisses the base activity's loading dialog. The request already queued is not
                // touched here.
                loadingView.dismiss();
                break;
            case R.id.submitButton:
                // Checks run in order: name, then ID number, organization and photo. The first
                // failure shows a toast and leaves the switch.
                if (nameInput.getText().toString().isEmpty()) {
                    showToast("请输入姓名");
                    break;
                }
                if(!validator.isValidIdNo(idNoInput.getText().toString())){
                    showToast(getString(R.string.id_no_illegal_exceptionhint));
                    break;
                }
                if (organizationText.getText().toString().isEmpty()) {
                    showToast("请选择组织");
                    break;
                }
                // The photo is required only when the stored value is "0". In every other state
                // both paths reach submitAuthentication, even with an empty idPicPath.
                if (idPicPath.isEmpty()) {
                    if ("0".equals(AppSettings.getAuthentication())) {
                        showToast("上传图片不能为空");
                        break;
                    }else {
                        submitAuthentication();
                        break;
                    }
                }
                submitAuthentication();
                break;
            default:
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 matches the requests made in onClick. On a grant it repeats the album
                // launch with the same extras.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent in = new Intent();
                    in.setClass(IdentityAuthenticationActivity.this, AlbumActivity.class);
                    in.putExtra("extra_choose_only_one", true);
                    in.putExtra("identityauthentication", true);
                    startActivityForResult(in, 1);
                }
                break;
            default:
        }
    }
    @Override
    protected void onDestroy() {
        // croppedBitmap is static and shared with AlbumActivity. It is recycled and set to null,
        // so later readers see null rather than a recycled bitmap.
        if (AlbumActivity.croppedBitmap != null) {
            AlbumActivity.croppedBitmap.recycle();
            AlbumActivity.croppedBitmap = null;
        }
        super.onDestroy();
    }
}
