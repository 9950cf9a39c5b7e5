/*
 * Shows one grid cell per image bucket and turns a pick or a camera shot into either an uploaded
 * photo or an image handed back to the caller. Single-choice picks and camera shots go through
 * PhotoResizeActivity, whose confirm button leaves the cut image in the static croppedBitmap.
 * onActivityResult then uploads it, or just returns RESULT_OK when the identity flag was passed
 * in. Listener classes in this package read and write the package-visible fields imageItems,
 * singleChoice, clickedPosition and photoAdapter, so onCreate must set them up before any callback
 * runs.
 */
package com.dj.views.pickphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.activity.BaseActivity;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.HeadPicUploadRequest;
import com.dj.prefs.AppSettings;
import com.dj.utils.BitmapUtils;
import com.dj.utils.StorageUtils;
import com.dj.views.pickphoto.adapter.ImagePickerAdapter;
import com.dj.views.pickphoto.util.ImageBucket;
import com.dj.views.pickphoto.util.ImageItem;
import com.dj.views.pickphoto.util.ImageManager;
import com.dj.views.pickphoto.util.PhotoConfig;
import com.dj.views.pickphoto.util.SelectedPhotos;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 此类的作用：显示选择照片
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Request codes matched in onActivityResult; AlbumItemClickListener starts the crop screen
     * with the literal 4, which lands in the PHOTOCROP_REQCODE branch.
     */
    private static final int TAKE_PICTURE = 0x000001;
    private static final int PHOTORESIZE_REQCODE = 3;
    private static final int PHOTOCROP_REQCODE = 4;
    /**
     * Static handoff between screens: ConfirmClickListener writes croppedBitmap before the crop
     * screen closes, and the multi-choice camera path writes pickedBitmap before this screen
     * closes. The values outlive this activity until they are overwritten or cleared.
     */
    public static Bitmap croppedBitmap = null;
    public static Bitmap pickedBitmap = null;
    protected int pendingRequestCode;
    private GridView photoGrid;
    private Intent launchIntent;
    private ImageManager imageManager;
    private List<ImageBucket> imageBuckets;
    private String tempPath = null;
    /**
     * Also saved through AppSettings.setPzHeadPortrait, and the camera result branches read the
     * path back from there, not from this field.
     */
    private String cameraImagePath = null;
    ImagePickerAdapter photoAdapter;
    ArrayList<ImageItem> imageItems;
    int clickedPosition;
    boolean singleChoice = true;
    /**
     * When true, a confirmed crop is not uploaded; the screen returns RESULT_OK and croppedBitmap
     * stays in the static field.
     */
    private Boolean identityAuthentication = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutInflater().inflate(R.layout.pz_photo_grid, null));

        PhotoConfig.activities.add(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras must be read before initGridView, which passes singleChoice to the
            // adapter, and initGridView must precede bindListeners, which uses photoAdapter.
            singleChoice = intent.getBooleanExtra("extra_choose_only_one", true);
            identityAuthentication = intent.getBooleanExtra("identityauthentication", false);

        }
        initGridView();
        bindListeners();
    }

    /**
     * Builds one grid item per bucket from the ImageManager singleton, using each bucket's cover
     * image in bucket order. The PhoneSize extra defaults to 0.
     */
    private void initGridView() {
        imageManager = ImageManager.getInstance();
        imageManager.init(getApplicationContext());
        imageBuckets = imageManager.loadBuckets(true);
        imageItems = new ArrayList<>();

        for (int i = 0; i < imageBuckets.size(); i++)
            imageItems.add(imageBuckets.get(i).coverImage);

        launchIntent = getIntent();

        photoGrid = (GridView) findViewById(R.id.photogrid);

        photoAdapter = new ImagePickerAdapter(this, imageItems, singleChoice, getIntent().getIntExtra("PhoneSize", 0));

        photoAdapter.setCameraListener(new CameraPermissionListener(this));

        photoGrid.setAdapter(photoAdapter);
    }

    private void bindListeners() {
        photoAdapter.setImageListener(new AlbumItemClickListener(this));
    }

    /**
     * Posts reqbody as a JSON string. The reply is parsed into BaseResponse<Object> through
     * ResponseTypeToken and delivered to UploadResponseListener, while failures go to the
     * inherited errorListener. The retry policy is a 5000 ms initial timeout, one retry and a
     * backoff multiplier of 1.0.
     */
    private void postRequest(String url, JSONObject reqbody) {
        ResponseTypeToken typeToken = new ResponseTypeToken(this);
        Type type = typeToken.getType();
        ApiRequest request = new ApiRequest(Request.Method.POST, url,
                reqbody.toString(), null, null, type, new UploadResponseListener(this),
                errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(
                5 * 1000, 1, 1.0f));
        volleyQueue.add(request);
    }

    /**
     * Returns true only if item was in the shared selection and has now been removed;
     * AlbumItemClickListener shows its limit toast when this returns false.
     */
    boolean deselectItem(ImageItem item) {
        if (SelectedPhotos.selectedItems.contains(item)) {
            SelectedPhotos.selectedItems.remove(item);
            return true;
        }
        return false;
    }

    /**
     * Sends the encoded image with the current user id and a .jpg suffix, then shows the loading
     * dialog that UploadResponseListener dismisses.
     */
    private void uploadPhoto(String pzHeadPortrait) {
        HeadPicUploadRequest postBody = new HeadPicUploadRequest(pzHeadPortrait, AppSettings.getUserId(), ".jpg");
        postRequest("https://upload.example/party_building/doUploadPhoto.app", postBody);
        showLoading(getString(R.string.certificates_browse_upload));
    }

    /**
     * Stores the camera target path in AppSettings before launching, so the TAKE_PICTURE result
     * can locate the file. Without mounted external storage it only shows a toast, and when
     * getCameraPath finds no location the camera is not started.
     */
    public void getActivity() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            cameraImagePath = getCameraPath();
            AppSettings.setPzHeadPortrait(cameraImagePath);

            if (cameraImagePath != "") {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(cameraImagePath)));
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
                pendingRequestCode = TAKE_PICTURE;
            }
        } else {
            Toast.makeText(this,
                    "The storage is not mounted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the StorageUtils external path when available. Otherwise it returns the first of three
     * fixed sdcard paths whose file already exists, and the empty string when none does.
     */
    public String getCameraPath() {
        File file;
        if (StorageUtils.isExternalStorageAvailable()) {
            return StorageUtils.getExternalStoragePath() + "HZPartyConstructionImage.jpg";
        } else {
            file = new File(
                    "/storage/sdcard0/Android/data/com.example.partyapp/HZPartyConstructionImage.jpg");
            if (file.exists()) {
                return "/storage/sdcard0/Android/data/com.example.partyapp/HZPartyConstructionImage.jpg";
            } else {
                file = new File(
                        "/storage/sdcard1/Android/data/com.example.partyapp/HZPartyConstructionImage.jpg");
                if (file.exists()) {
                    return "/storage/sdcard1/Android/data/com.example.partyapp/HZPartyConstructionImage.jpg";
                } else {
                    file = new File(
                            "/storage/sdcard/Android/data/com.example.partyapp/HZPartyConstructionImage.jpg");
                    if (file.exists())
                        return "/storage/sdcard/Android/data/com.example.partyapp/HZPartyConstructionImage.jpg";
                }
            }
        }
        return "";
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.album_activity_titlebar);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * In multi choice the title-bar action is shown and wired to CancelCallback, which is
     * registered again each time the base class asks; in single choice the action is hidden.
     */
    @Override
    public boolean isSearchVisible() {
        if (!singleChoice) {
            setCancelCallback(new CancelCallback(this));
            return true;
        } else
            return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent = new Intent();
        switch (requestCode) {
            // Both crop request codes are handled alike, since ConfirmClickListener has already
            // set croppedBitmap. Any result other than RESULT_OK, such as a cancelled crop, leaves
            // this screen open.
            case PHOTORESIZE_REQCODE:
                if (resultCode == RESULT_OK) {
                    if (!identityAuthentication) {
                        uploadPhoto(BitmapUtils.encodeBitmap(croppedBitmap));
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                break;
            case PHOTOCROP_REQCODE:
                if (resultCode == RESULT_OK) {
                    if (!identityAuthentication) {
                        uploadPhoto(BitmapUtils.encodeBitmap(croppedBitmap));
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // In single choice the camera photo goes through the crop screen. In multi
                    // choice it is rotated by its EXIF degree and returned in pickedBitmap. If
                    // loading throws, pickedBitmap is cleared and RESULT_OK is not
                    // sent.
                    if (singleChoice) {
                        intent.setClass(this, PhotoResizeActivity.class);
                        intent.putExtra("path", AppSettings.getPzHeadPortrait());
                        startActivityForResult(intent, PHOTORESIZE_REQCODE);
                    } else {
                        int picDegree = BitmapUtils.getBitmapDegree(AppSettings.getPzHeadPortrait());
                        try {
                            pickedBitmap = BitmapUtils.rotateBitmap(picDegree, BitmapUtils.loadBitmap(AppSettings.getPzHeadPortrait()));
                            setResult(RESULT_OK);
                        } catch (IOException e) {
                            e.printStackTrace();
                            pickedBitmap = null;
                        }
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request code 1 matches CameraPermissionListener, and 0 is PackageManager.PERMISSION_GRANTED;
     * a denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && 0 == grantResults[0]) {
            getActivity();
        }
    }
}
