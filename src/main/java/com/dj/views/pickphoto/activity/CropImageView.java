/*
 * Shows an image centred in the view, dims everything outside a crop rectangle, and lets one
 * finger drag that rectangle; getCropImage cuts the rectangle out of the drawn image. setDrawable
 * stores the drawable and a starting crop size in dp and flags a relayout, so the next onDraw runs
 * layoutImage to place both rectangles before drawing. Dragging moves the rectangle without
 * resizing it, and keepCropInBounds pulls it back inside the view when the finger lifts.
 */
package com.dj.views.pickphoto.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    protected final float touchSlop = 5;
    protected final float minRatio = 0.333333f;
    protected Context context;
    protected Rect imageRect = new Rect();//原始图片大小
    protected Rect drawRect = new Rect();//控件里图片bound
    protected Rect cropRect = new Rect();//图片裁剪区域
    protected float aspectRatio = 0;
    protected boolean needsLayout = true;
    protected Drawable imageDrawable;
    protected CropFrameDrawable cropFrame;
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Results of getTouchRegion; onTouchEvent acts only on regionInside, so a press on a corner
     * square does not move the frame.
     */
    private final int regionTopLeft = 1;
    private final int regionTopRight = 2;
    private final int regionBottomLeft = 3;
    private final int regionBottomRight = 4;
    private final int regionInside = 5;
    private final int regionOutside = 6;
    private final int regionNone = 7;
    /**
     * A multi-pointer event moves idle to two pointers and then to three; any single-pointer event
     * returns to idle, and moves apply only while idle.
     */
    private int touchState = 1;
    private final int stateIdle = 1;
    private final int stateTwoPointers = 2;
    private final int stateThreePointers = 3;
    private boolean touchInsideCrop = true;
    private int imageWidth;
    private int imageHeight;
    /**
     * Set at ACTION_DOWN and reset to regionNone when a secondary pointer lifts, which stops
     * dragging until the next ACTION_DOWN.
     */
    public int activeRegion = regionNone;

    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Any exception from setLayerType is logged and ignored, so the frame drawable is still
     * created.
     */
    @SuppressLint("NewApi")
    private void initView(Context context) {
        this.context = context;
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cropFrame = new CropFrameDrawable(context);
    }

    /**
     * Corner squares, each one corner width by one corner height inside the widened frame bounds,
     * are tested before the inside check, so they take precedence; right and bottom edges are
     * exclusive. With bounds (50,150,750,850) and 100 px corners, (120,200) is top-left, (400,500)
     * is inside and (10,10) is outside.
     */
    public int getTouchRegion(int x, int y) {
        int xLoc = (int) x;
        int yLoc = (int) y;
        int result;
        if (cropFrame.getBounds().left <= xLoc
                && xLoc < cropFrame.getBounds().left + cropFrame.getCornerWidth()
                && cropFrame.getBounds().top <= yLoc
                && yLoc < cropFrame.getBounds().top + cropFrame.getCornerHeight()) {
            result = regionTopLeft;
        } else if (cropFrame.getBounds().right - cropFrame.getCornerWidth() <= xLoc
                && xLoc < cropFrame.getBounds().right
                && cropFrame.getBounds().top <= yLoc
                && yLoc < cropFrame.getBounds().top + cropFrame.getCornerHeight()) {
            result = regionTopRight;
        } else if (cropFrame.getBounds().left <= xLoc
                && xLoc < cropFrame.getBounds().left + cropFrame.getCornerWidth()
                && cropFrame.getBounds().bottom - cropFrame.getCornerHeight() <= yLoc
                && yLoc < cropFrame.getBounds().bottom) {
            result = regionBottomLeft;
        } else if (cropFrame.getBounds().right - cropFrame.getCornerWidth() <= xLoc
                && xLoc < cropFrame.getBounds().right
                && cropFrame.getBounds().bottom - cropFrame.getCornerHeight() <= yLoc
                && yLoc < cropFrame.getBounds().bottom) {
            result = regionBottomRight;
        } else {
            result = cropFrame.getBounds().contains(xLoc, yLoc) ? regionInside
                    : regionOutside;
        }
        return result;
    }

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The image is its intrinsic width times screen density, capped at the view width, with height
     * from the aspect ratio, and centred. The crop rectangle is the stored dp size, shrunk by
     * width and then by height while keeping its ratio: 600 by 600 dp at density 2 in a 1080 by
     * 1800 view becomes 1080 by 1080 at (0,360). Sizing runs once per setDrawable, but the bounds
     * are applied again on every draw.
     */
    protected void layoutImage() {
        if (needsLayout) {
            aspectRatio = (float) imageDrawable.getIntrinsicWidth()
                    / (float) imageDrawable.getIntrinsicHeight();
            float screenDensity = context.getResources().getDisplayMetrics().density;
            int drawWidth = Math.min(getWidth(),
                    (int) (imageDrawable.getIntrinsicWidth() * screenDensity + 0.5f));
            int drawHeight = (int) (drawWidth / aspectRatio);
            int x = (getWidth() - drawWidth) / 2;
            int y = (getHeight() - drawHeight) / 2;
            imageRect.set(x, y, x + drawWidth, y + drawHeight);
            drawRect.set(imageRect);

            int dw = dpToPx(context, imageWidth);
            int dh = dpToPx(context, imageHeight);
            if (dw > getWidth()) {
                dw = getWidth();
                dh = dw * imageHeight / imageWidth;
            }
            if (dh > getHeight()) {

                dh = getHeight();
                dw = dh * imageWidth / imageHeight;
            }
            x = (getWidth() - dw) / 2;
            y = (getHeight() - dh) / 2;
            cropRect.set(x, y, x + dw, y + dh);

            needsLayout = false;
        }
        imageDrawable.setBounds(drawRect);
        cropFrame.setBounds(cropRect);
    }

    /**
     * Moves without resizing. Right and bottom are checked after left and top, so they win when
     * both sides overflow. Redraws only if something moved.
     */
    protected void keepCropInBounds() {
        boolean offset = false;
        int x = cropRect.left;
        int y = cropRect.top;
        if (cropRect.left < 0) {
            offset = true;
            x = 0;
        }
        if (cropRect.top < 0) {
            offset = true;
            y = 0;
        }
        if (cropRect.right > getWidth()) {
            offset = true;
            x = getWidth() - cropRect.width();
        }
        if (cropRect.bottom > getHeight()) {
            offset = true;
            y = getHeight() - cropRect.height();
        }
        cropRect.offsetTo(x, y);
        if (offset) {
            invalidate();
        }
    }

    /**
     * Draws only the image, without dimming or frame, into a view-sized RGB_565 bitmap, then
     * copies cropRect out of it; createBitmap requires cropRect to lie inside the view.
     */
    public Bitmap getCropImage() {
        Bitmap tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.RGB_565);
        Canvas tempCanvas = new Canvas(tempBitmap);
        imageDrawable.draw(tempCanvas);
        Matrix matrix = new Matrix();
        // layoutImage sets imageRect and drawRect to the same rectangle, so this ratio is 1 and
        // the cut keeps its on-screen pixel size.
        float ratio = (float) imageRect.width() / (float) drawRect.width();
        matrix.postScale(ratio, ratio);
        Bitmap croppedBitmap = Bitmap.createBitmap(tempBitmap, cropRect.left,
                cropRect.top, cropRect.width(), cropRect.height(), matrix, true);
        tempBitmap.recycle();
        return croppedBitmap;
    }

    /**
     * The guard also keeps layoutImage from dividing by a zero intrinsic height. The DIFFERENCE
     * clip confines the translucent fill to the area outside cropRect, and restore removes the
     * clip before the frame is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (imageDrawable == null
                || imageDrawable.getIntrinsicWidth() == 0
                || imageDrawable.getIntrinsicHeight() == 0) {
            return;     // Nothing to draw.
        }
        layoutImage();

        imageDrawable.draw(canvas);
        canvas.save();
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#50000000"));
        canvas.restore();
        cropFrame.draw(canvas);
    }

    /**
     * Returns true for every event so the gesture keeps arriving. When a multi-pointer gesture
     * drops to one pointer, lastX and lastY are reset so the next move does not jump.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int dx, dy;
        if (event.getPointerCount() > 1) {
            if (touchState == stateIdle) {
                touchState = stateTwoPointers;
            } else if (touchState == stateTwoPointers) {
                touchState = stateThreePointers;
            }
        } else {
            if (touchState == stateTwoPointers || touchState == stateThreePointers) {
                lastX = event.getX();
                lastY = event.getY();
            }
            touchState = stateIdle;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                activeRegion = getTouchRegion((int) lastX, (int) lastY);
                touchInsideCrop = cropRect.contains((int) event.getX(),
                        (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState != stateThreePointers && touchState == stateIdle) {
                    dx = (int) (event.getX() - lastX);
                    dy = (int) (event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    if (dx == 0 && dy == 0) {
                        break;
                    }
                    switch (activeRegion) {
                        case regionInside: {
                            // touchInsideCrop uses cropRect itself, not the wider frame bounds, so
                            // a press in the frame's outer margin reports regionInside yet does
                            // not drag.
                            if (touchInsideCrop) {
                                cropRect.offset(dx, dy);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    cropRect.sort();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                keepCropInBounds();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                activeRegion = regionNone;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * width and height are the starting crop size in dp, not the image size.
     */
    public void setDrawable(Drawable drawable, int width, int height) {
        imageDrawable = drawable;
        this.imageWidth = width;
        this.imageHeight = height;
        needsLayout = true;
        invalidate();
    }
}
