/*
 * Draws the crop frame: a thin white rectangle with thicker white L-shaped marks at its corners.
 * setBounds widens the given rectangle by half a corner size on each side, and draw insets by the
 * same amount. The rectangle therefore lies on the crop area, while the wider bounds serve the
 * corner hit tests in CropImageView.
 */
package com.dj.views.pickphoto.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CropFrameDrawable extends Drawable {
    /**
     * In dp, converted by dpToPx on each use so the frame scales with density; at density 2.0 it
     * is 100 px and the half-offset is 50 px.
     */
    private int cornerSize = 50;
    private Paint strokePaint = new Paint();
    private Paint accentPaint = new Paint();
    private Context context;

    public CropFrameDrawable(Context context) {
        // The later setColor call replaces the ARGB value, so both paints end up opaque white;
        // stroke widths are in pixels.
        strokePaint.setARGB(200, 50, 50, 50);
        strokePaint.setStrokeWidth(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xffffffff);
        accentPaint.setARGB(200, 50, 50, 50);
        accentPaint.setStrokeWidth(7);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(0xffffffff);
        this.context = context;
    }

    public int getCornerWidth() {
        return dpToPx(context, cornerSize);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 50 dp at density 0.75 is 37.5, which
     * becomes 38.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public int getCornerHeight() {
        return dpToPx(context, cornerSize);
    }

    /**
     * Each corner mark is two accent lines meeting at a corner of the inset rectangle. The
     * horizontal line ends 8 px short of a full corner size from the bounds edge, and the vertical
     * line reaches 30 px along the edge. Some ends extend 3.5 px, half the 7 px accent width, past
     * the corner point.
     */
    @Override
    public void draw(Canvas canvas) {
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;

        /*
         * Four edges
         */
        canvas.drawRect(new Rect(dpToPx(context, cornerSize) / 2 + left, dpToPx(
                context, cornerSize) / 2 + top, right - dpToPx(context, cornerSize) / 2, bottom - dpToPx(
                context, cornerSize) / 2), strokePaint);

        /*
         * Four corners
         */
        canvas.drawLine(dpToPx(context, cornerSize) / 2 + left - 3.5f, dpToPx(
                context, cornerSize) / 2 + top, dpToPx(context, cornerSize) + left - 8, dpToPx(
                context, cornerSize) / 2 + top, accentPaint);

        canvas.drawLine(dpToPx(context, cornerSize) / 2 + left, dpToPx(
                context, cornerSize) / 2 + top, dpToPx(context, cornerSize) / 2 + left, dpToPx(
                context, cornerSize) / 2 + top + 30, accentPaint);

        canvas.drawLine(right - dpToPx(context, cornerSize) + 8, dpToPx(
                context, cornerSize) / 2 + top, right - dpToPx(context, cornerSize) / 2, dpToPx(
                context, cornerSize) / 2 + top, accentPaint);

        canvas.drawLine(right - dpToPx(context, cornerSize) / 2, dpToPx(
                context, cornerSize) / 2 + top - 3.5f, right - dpToPx(context, cornerSize) / 2, dpToPx(
                context, cornerSize) / 2 + top + 30, accentPaint);

        canvas.drawLine(dpToPx(context, cornerSize) / 2 + left - 3.5f, bottom - dpToPx(
                context, cornerSize) / 2, dpToPx(context, cornerSize) + left - 8, bottom - dpToPx(
                context, cornerSize) / 2, accentPaint);

        canvas.drawLine(dpToPx(context, cornerSize) / 2 + left, bottom - dpToPx(
                context, cornerSize) / 2, dpToPx(context, cornerSize) / 2 + left, bottom - dpToPx(
                context, cornerSize) / 2 - 30, accentPaint);

        canvas.drawLine(right - dpToPx(context, cornerSize) + 8, bottom - dpToPx(
                context, cornerSize) / 2, right - dpToPx(context, cornerSize) / 2, bottom - dpToPx(
                context, cornerSize) / 2, accentPaint);

        canvas.drawLine(right - dpToPx(context, cornerSize) / 2, bottom - dpToPx(
                context, cornerSize) / 2 - 30, right - dpToPx(context, cornerSize) / 2, bottom - dpToPx(
                context, cornerSize) / 2 + 3.5f, accentPaint);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * With 100 px corners, a crop rect (100,200,700,800) becomes bounds (50,150,750,850); draw
     * takes the same 50 px back off.
     */
    @Override
    public void setBounds(Rect bounds) {

        super.setBounds(new Rect(bounds.left - dpToPx(context, cornerSize) / 2, bounds.top
                - dpToPx(context, cornerSize) / 2, bounds.right
                + dpToPx(context, cornerSize) / 2, bounds.bottom
                + dpToPx(context, cornerSize) / 2));
    }
}
