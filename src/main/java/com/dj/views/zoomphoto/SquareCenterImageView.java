package com.dj.views.zoomphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Grid thumbnail: as high as it is wide, the picture cropped around its centre.
 */
public class SquareCenterImageView extends ImageView {

    public SquareCenterImageView(Context context) {
        this(context, null);
    }

    public SquareCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
