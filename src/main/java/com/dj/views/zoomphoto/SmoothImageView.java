package com.dj.views.zoomphoto;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-screen picture that grows out of its thumbnail (transformIn) and shrinks back into it
 * (transformOut) over a darkening background. setOriginalInfo gives the thumbnail's size and its
 * place on screen.
 */
public class SmoothImageView extends ImageView {
    static final int STATE_NORMAL = 0;
    static final int STATE_TRANSFORM_IN = 1;
    static final int STATE_TRANSFORM_OUT = 2;

    int state = STATE_NORMAL;
    ZoomTransformListener transformListener;
    ZoomStateHolder stateHolder;
    int backgroundAlpha = 0;
    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    private boolean transformStarting;
    private final Matrix matrix = new Matrix();

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void setOnTransformListener(ZoomTransformListener listener) {
        transformListener = listener;
    }

    public void transformIn() {
        state = STATE_TRANSFORM_IN;
        transformStarting = true;
        invalidate();
    }

    public void transformOut() {
        state = STATE_TRANSFORM_OUT;
        transformStarting = true;
        invalidate();
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Start: the thumbnail's rect, the picture cropped into it. End: the picture fitted into this
     * view.
     */
    private void initStateHolder(Bitmap bitmap) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        stateHolder = new ZoomStateHolder(this);
        stateHolder.fromScale = Math.max((float) originalWidth / bitmap.getWidth(),
                (float) originalHeight / bitmap.getHeight());
        stateHolder.toScale = Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight());
        stateHolder.startRect = new ZoomRect(this);
        stateHolder.startRect.left = originalLocationX - location[0];
        stateHolder.startRect.top = originalLocationY - location[1];
        stateHolder.startRect.width = originalWidth;
        stateHolder.startRect.height = originalHeight;
        stateHolder.endRect = new ZoomRect(this);
        stateHolder.endRect.width = bitmap.getWidth() * stateHolder.toScale;
        stateHolder.endRect.height = bitmap.getHeight() * stateHolder.toScale;
        stateHolder.endRect.left = (getWidth() - stateHolder.endRect.width) / 2;
        stateHolder.endRect.top = (getHeight() - stateHolder.endRect.height) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (state == STATE_NORMAL || bitmap == null) {
            canvas.drawColor(Color.BLACK);
            super.onDraw(canvas);
            return;
        }
        if (transformStarting) {
            initStateHolder(bitmap);
            if (state == STATE_TRANSFORM_IN) {
                stateHolder.setStartState();
            } else {
                stateHolder.setEndState();
            }
        }
        canvas.drawColor(Color.argb(backgroundAlpha, 0, 0, 0));
        ZoomRect rect = stateHolder.currentRect;
        int saveCount = canvas.save();
        canvas.translate(rect.left, rect.top);
        canvas.clipRect(0, 0, rect.width, rect.height);
        // 图片按当前比例缩放，居中裁剪到当前矩形
        matrix.setScale(stateHolder.scale, stateHolder.scale);
        matrix.postTranslate((rect.width - bitmap.getWidth() * stateHolder.scale) / 2,
                (rect.height - bitmap.getHeight() * stateHolder.scale) / 2);
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.restoreToCount(saveCount);
        if (transformStarting) {
            transformStarting = false;
            startTransform(state);
        }
    }

    private void startTransform(int mode) {
        ZoomRect from = mode == STATE_TRANSFORM_IN ? stateHolder.startRect : stateHolder.endRect;
        ZoomRect to = mode == STATE_TRANSFORM_IN ? stateHolder.endRect : stateHolder.startRect;
        float fromScale = mode == STATE_TRANSFORM_IN ? stateHolder.fromScale : stateHolder.toScale;
        float toScale = mode == STATE_TRANSFORM_IN ? stateHolder.toScale : stateHolder.fromScale;
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(300);
        animator.setValues(PropertyValuesHolder.ofFloat("scale", fromScale, toScale),
                PropertyValuesHolder.ofFloat("left", from.left, to.left),
                PropertyValuesHolder.ofFloat("top", from.top, to.top),
                PropertyValuesHolder.ofFloat("width", from.width, to.width),
                PropertyValuesHolder.ofFloat("height", from.height, to.height),
                PropertyValuesHolder.ofInt("alpha", mode == STATE_TRANSFORM_IN ? 0 : 255,
                        mode == STATE_TRANSFORM_IN ? 255 : 0));
        animator.addUpdateListener(new ZoomAnimatorUpdateListener(this));
        animator.addListener(new ZoomAnimatorListener(this, mode));
        animator.start();
    }
}
