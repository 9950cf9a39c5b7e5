/*
 * Collects a share's title, content, category and photos, then posts them to the server. Photos
 * come back through onActivityResult from the album screen under request code 1000 and build up in
 * selectedBitmaps, and photoAdapter is refreshed after each return. onClick checks the fields,
 * joins the photos' Base64 strings with commas and passes them to submitShare, which maps the
 * category label to a code and queues the POST. The album is opened only after permission request
 * code 1 is granted. onDestroy recycles the bitmaps held here and those in the static
 * AlbumActivity.pickedBitmap and SelectedPhotos fields, then clears both lists.
 */
package com.dj.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.PostPublishRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.BitmapUtils;
import com.dj.views.HorizontalListView;
import com.dj.views.pickerview.PickerPopup;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.dj.views.pickphoto.util.SelectedPhotos;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShareActivity extends BaseActivity implements View.OnClickListener {
    int photoWidth, photoHeight, photoSpacing;
    ScrollView scrollView;

    EditText titleInput;
    EditText contentInput;
    TextView hintView;
    TextView categoryText;
    private LinearLayout pickerTrigger;

    /**
     * Photos chosen so far, in pick order; the submitted picture string follows this order and
     * onDestroy recycles each entry.
     */
    List<Bitmap> selectedBitmaps = new ArrayList<>();
    //用于显示分享图片的滑动条
    private HorizontalListView photoList;
    private PickerPopup pickerPopup;
    private ShareImageAdapter photoAdapter;


    /**
     * Builds a POST with the JSON body as a string and the response type from ShareResponseType.
     * Success goes to ShareSubmitListener and failure to the shared errorListener. The request is
     * tagged with requestTag and only queued, so the method returns before any reply arrives.
     */
    private void postRequest(String url, JSONObject requestBody) {
        Type type = new ShareResponseType(this).getType();

        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null,type,
                new ShareSubmitListener(this), errorListener, requestTag);

        volleyQueue.add(request);
    }

    /**
     * 将分享信息提交至服务器
     * @param pictures 图片base64编码之后的数据
     */
    private void submitShare(String pictures) {
        // The category code stays "" when the label matches neither case. For example, "岗位建功"
        // gives "0" and "志愿服务" gives "1".
        String category = "";
        switch (categoryText.getText().toString()) {
            case "岗位建功":
                category = "0";
                break;
            case "志愿服务":
                category = "1";
                break;
        }
        postRequest("http://portal.example/party_building/doMyShare.app", new PostPublishRequest(titleInput.getText().toString(), category,
                contentInput.getText().toString(), pictures, "jpg", AppSettings.getBranchId(), AppSettings.getUserId()));
        showLoading(getString(R.string.is_loading));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pp_my_share);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //点击完成或 点击照片之后所进入的回调
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A single pick with RESULT_OK is handed over through the static
            // AlbumActivity.pickedBitmap, not through the Intent.
            selectedBitmaps.add(AlbumActivity.pickedBitmap);
        } else if (requestCode == 1000 && resultCode == 5) {
            // Result code 5 carries a multi-pick. Each item's bitmap is rotated by the degree read
            // from its image path, written back into the item and added here. The shared selection
            // is then cleared so the next pick starts empty.
            for (int i = 0; i < SelectedPhotos.selectedItems.size(); i++) {
                Bitmap bitmap = SelectedPhotos.selectedItems.get(i).getBitmap();
                int degree = BitmapUtils.readDegree(SelectedPhotos.selectedItems.get(i).getImagePath());
                Bitmap rotationBitmap = BitmapUtils.rotateBitmap(degree, bitmap);
                SelectedPhotos.selectedItems.get(i).setBitmap(rotationBitmap);
                selectedBitmaps.add(rotationBitmap);
            }
            SelectedPhotos.selectedItems.clear();
        } else if (requestCode == 1000) {
            SelectedPhotos.selectedItems.clear();
        }

        // Runs for every request code, including ones that changed nothing.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit_btn:
                // Checks run in order: title, then content, then at least one photo. Each failure
                // shows a toast and sends nothing.
                if (titleInput.getText().toString().isEmpty()) {
                    showToast("请输入分享标题");
                } else if (contentInput.getText().toString().isEmpty()) {
                    showToast("请输入分享内容");
                } else {
                    String pictures = "";
                    // Commas go only between entries, so three bitmaps give "b0,b1,b2". An empty
                    // list leaves pictures as "", which triggers the photo toast below.
                    for (int j = 0; j < selectedBitmaps.size(); j++) {
                        if (j != selectedBitmaps.size() - 1) {
                            pictures = pictures + BitmapUtils.toBase64(selectedBitmaps.get(j)) + ",";
                        } else {
                            pictures = pictures + BitmapUtils.toBase64(selectedBitmaps.get(j));
                        }
                    }
                    if (pictures.isEmpty()) {
                        showToast("请上传分享图片");
                    } else {
                        submitShare(pictures);
                    }
                }
                break;
            case R.id.share_select:
                i.setClass(MyShareActivity.this, MyShareListActivity.class);
                startActivity(i);
                break;
            case R.id.picker_trigger:
                pickerPopup.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);

        categoryText = (TextView) findViewById(R.id.picker_text);
        pickerTrigger = (LinearLayout) findViewById(R.id.picker_trigger);
        photoList = (HorizontalListView) findViewById(R.id.photo_list);
        titleInput = (EditText) findViewById(R.id.edit_title);

        //回车事件
        titleInput.setOnEditorActionListener(new ShareEnterKeyListener(this));
        contentInput = (EditText) findViewById(R.id.edit_content);
        hintView = (TextView) findViewById(R.id.hint_add_img);
        scrollView = (ScrollView) findViewById(R.id.sv_share);

        pickerTrigger.setOnClickListener(this);
        //初始化分享类别,用于选择分享类别
        pickerPopup = new PickerPopup(this, "myShare");
        pickerPopup.setCyclic(false);
        pickerPopup.setCancelable(true);
        pickerPopup.setOnSelectListener(new ShareTextPickerListener(this));

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //分享图片的选择
        photoAdapter = new ShareImageAdapter(this);
        photoList.setAdapter(photoAdapter);

        // Both fields get change watchers that receive this activity.
        titleInput.addTextChangedListener(new ShareTitleWatcher(this));

        contentInput.addTextChangedListener(new ShareContentWatcher(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmaps in the static selection and the single picked bitmap. The static
        // field is nulled so a later screen cannot pick up a recycled bitmap. The local list is
        // recycled too, and both lists are cleared.
        for (int i = 0; i < SelectedPhotos.selectedItems.size(); i++) {
            SelectedPhotos.selectedItems.get(i).getBitmap().recycle();
        }
        if (AlbumActivity.pickedBitmap != null) {
            AlbumActivity.pickedBitmap.recycle();
            AlbumActivity.pickedBitmap = null;
        }
        for (int i = 0; i < selectedBitmaps.size(); i++) {
            selectedBitmaps.get(i).recycle();
        }
        SelectedPhotos.selectedItems.clear();
        selectedBitmaps.clear();
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //相册的权限判断
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the album with multi-select allowed. Its result returns to onActivityResult
            // under request code 1000.
            Intent intent = new Intent(MyShareActivity.this, AlbumActivity.class);
            intent.putExtra("extra_choose_only_one", false);
            startActivityForResult(intent, 1000);
        }
    }
}
