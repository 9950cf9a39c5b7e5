/*
 * Takes a leave reason and optional photos for the task named by the intent's "taskId" extra and
 * submits them. Photos arrive in onActivityResult under request code 1000: with RESULT_OK it is
 * the single AlbumActivity.pickedBitmap, and with result code 5 it is the static
 * SelectedPhotos.selectedItems list. They are gathered in pictures. On submit, with no photos,
 * submitLeave posts the reason directly. Otherwise uploadLeavePicture posts the encoded photos,
 * and the reply goes to LeaveUploadCallback. onDestroy recycles the bitmaps held in the static
 * fields and in pictures.
 */
package com.dj.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.TaskFileUploadRequest;
import com.dj.utils.BitmapUtils;
import com.dj.views.HorizontalListView;
import com.dj.views.pickphoto.activity.AlbumActivity;
import com.dj.views.pickphoto.util.SelectedPhotos;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LeaveActivity extends BaseActivity implements View.OnClickListener {

    Button submitButton;
    EditText reasonInput;
    TextView titleView;
    /**
     * Bitmaps in the order they were picked. That order is kept when they are joined into the
     * upload string.
     */
    List<Bitmap> pictures = new ArrayList<>();
    private HorizontalListView picList;
    private LeavePhotoAdapter picAdapter;

    int downX, downY;

    int photoCount;

    @Override
    protected String getTitleText() {
        return "请假申请";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);

        getActivity();
    }

    private void getActivity() {
        reasonInput = (EditText) findViewById(R.id.reasonInput);
        titleView = (TextView) findViewById(R.id.titleView2);
        picList = (HorizontalListView) findViewById(R.id.picList);
        submitButton = (Button) findViewById(R.id.submitButton);

        submitButton.setOnClickListener(this);

        // The adapter and the text watcher both get this activity, not a separate data list.
        picAdapter = new LeavePhotoAdapter(this);
        picList.setAdapter(picAdapter);

        reasonInput.addTextChangedListener(new LeaveTextWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1000 is the album request code started in onRequestPermissionsResult.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            pictures.add(AlbumActivity.pickedBitmap);
        } else if (requestCode == 1000 && resultCode == 5) {
            // Each selected bitmap is adjusted with info read from its image path, stored back on
            // the item and added to pictures. The selection is then cleared, so these bitmaps are
            // later recycled through pictures, not through selectedItems.
            for (int j = 0; j < SelectedPhotos.selectedItems.size(); j++) {
                Bitmap picBitmap = SelectedPhotos.selectedItems.get(j).getBitmap();
                picBitmap = BitmapUtils.adjustBitmap(BitmapUtils.readImageInfo(SelectedPhotos.selectedItems.get(j)
                        .getImagePath()), picBitmap);
                SelectedPhotos.selectedItems.get(j).setBitmap(picBitmap);
                pictures.add(picBitmap);
            }
            SelectedPhotos.selectedItems.clear();
        } else if (requestCode == 1000) {
            SelectedPhotos.selectedItems.clear();
        }


        // Runs for every request code, so the list is refreshed even when nothing changed.
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                // Joins the encoded pictures with commas and no trailing comma. Three pictures
                // give "a,b,c". None give "", which picks the reason-only submit below.
                String picDatas = "";
                for (int i = 0; i < pictures.size(); i++) {
                    if (i != pictures.size() - 1)
                        picDatas += BitmapUtils.encodeBitmap(pictures.get(i)) + ",";
                    else
                        picDatas += BitmapUtils.encodeBitmap(pictures.get(i));
                }
                if (picDatas.isEmpty()) {
                    submitLeave(true);
                } else {
                    uploadLeavePicture(picDatas);
                }
                break;
        }
    }

    /**
     * showProgress lets a caller post without opening another loading dialog.
     */
    void submitLeave(Boolean showProgress) {
        String leaveReason = reasonInput.getText().toString();
        String taskId = getIntent().getStringExtra("taskId");
        // The same request type is used as for the photo upload, with the reason in the first slot
        // and no file type.
        TaskFileUploadRequest cateringSubmit = new TaskFileUploadRequest(leaveReason, taskId, null);
        postRequest("http://app-server.example/party_building/doCreateLeave.app", cateringSubmit);
        if (showProgress)
            showLoading(getString(R.string.progress_loading));
    }

    private void postRequest(String url, JSONObject requestObject) {
        Type type = new LeaveSubmitTypeToken(this).getType();
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, url, requestObject.toString(), null, null, type, new LeaveSubmitCallback(this), errorListener, requestTag);
        volleyQueue.add(apiRequest);
    }

    /**
     * Unlike the other posts, this one sets no retry policy of its own before queuing.
     */
    private void postRequestNoTimeout(String url, JSONObject requestObject) {
        Type type = new LeaveUploadTypeToken(this).getType();
        ApiRequest apiRequest = new ApiRequest<>(Request.Method.POST, url, requestObject.toString(), null, null, type, new LeaveUploadCallback(this), errorListener, requestTag);
        volleyQueue.add(apiRequest);
    }

    private void uploadLeavePicture(String picDatas) {
        String pics = picDatas;
        String taskID = getIntent().getStringExtra("taskId");
        // The comma-joined photo string fills the slot that submitLeave uses for the reason, with
        // "jpg" as the type.
        TaskFileUploadRequest taskLeavePicRequest = new TaskFileUploadRequest(pics, taskID, "jpg");
        postRequestNoTimeout("http://app-server.example/party_building/doUploadLeavePic.app", taskLeavePicRequest);
        showLoading(getString(R.string.progress_loading));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any leftover selection first, then the single picked bitmap and then every
        // bitmap in pictures, and clears both lists.
        for (int j = 0; j < SelectedPhotos.selectedItems.size(); j++) {
            SelectedPhotos.selectedItems.get(j).getBitmap().recycle();
        }
        if (AlbumActivity.pickedBitmap != null) {
            AlbumActivity.pickedBitmap.recycle();
            AlbumActivity.pickedBitmap = null;
        }
        for (int j = 0; j < pictures.size(); j++) {
            pictures.get(j).recycle();
        }
        SelectedPhotos.selectedItems.clear();
        pictures.clear();
        // Only asks the runtime for a collection. It does not force one.
        System.gc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent in = new Intent(this, AlbumActivity.class);
                    // false allows several photos, which come back as result code 5 in
                    // onActivityResult.
                    in.putExtra("extra_choose_only_one", false);
                    startActivityForResult(in, 1000);
                }
                break;
            default:
        }
    }
}
