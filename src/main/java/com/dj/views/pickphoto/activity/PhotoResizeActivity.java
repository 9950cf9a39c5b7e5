/*
 * Crop screen: loads the image at the "path" extra, rotates it by its EXIF degree, and shows it in
 * a CropImageView with a 600 by 600 dp starting crop area. Confirm stores the cut in
 * AlbumActivity.croppedBitmap and returns RESULT_OK; cancel finishes with no result.
 */
package com.dj.views.pickphoto.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.dj.R;
import com.dj.utils.BitmapUtils;

import java.io.IOException;

public class PhotoResizeActivity extends Activity {
    /**
     * Package-visible so ConfirmClickListener can call getCropImage on it.
     */
    CropImageView cropView;
    /**
     * Rotated bitmap backing the drawable, owned and recycled by this screen.
     */
    public Bitmap resizedBitmap = null;
    private TextView confirmButton;
    private TextView cancelButton;
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pz_pic_resize);
        cropView = (CropImageView) findViewById(R.id.crop_view);
        confirmButton = (TextView) findViewById(R.id.action_confirm);
        cancelButton = (TextView) findViewById(R.id.action_cancel);

        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("path");
        }
        // If loading throws, the screen closes without a result.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.loadBitmap(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        int degree = BitmapUtils.getBitmapDegree(imagePath);
        resizedBitmap = BitmapUtils.rotateBitmap(degree, bitmap);
        BitmapDrawable imgDrawble = new BitmapDrawable(resizedBitmap);
        // 600 and 600 are the crop size in dp that layoutImage shrinks to fit the view.
        cropView.setDrawable(imgDrawble, 600, 600);

        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each crop screen recycles its own bitmap. The cropped bitmap was drawn into a separate
        // bitmap before this recycle.
        if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
            resizedBitmap.recycle();
        }
    }
}
