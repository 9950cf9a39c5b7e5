/*
 * Keeps the selection as selectedItem plus a pixel offset and draws the rows around it. A drag
 * changes offset through the GestureDetector callbacks, while a fling hands it to a Scroller that
 * computeScroll copies back each frame. When movement ends, snap scrolls to the nearest whole row
 * and settle folds the offset into selectedItem, clears it and reports the index. In cyclic mode
 * indices wrap around the item count; otherwise offset is bounded so the wheel stops at the first
 * and last items.
 */
package com.dj.views.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical wheel of items: the item on the middle line is the selected one. It scrolls by drag
 * and fling, comes to rest on an item and then tells its OnItemSelectedListener.
 */
public class WheelView extends View implements GestureDetector.OnGestureListener {
    /**
     * The measured height fits 7 rows; drawing puts 3 rows on each side of the middle, plus one
     * more on each side so rows slide in at the edges.
     */
    private static final int VISIBLE_ITEMS = 7;
    // setTextGravity: the wheel's text sits at its right edge, at its left edge, otherwise centred
    public static final int GRAVITY_RIGHT = 0;
    public static final int GRAVITY_LEFT = 1;

    private WheelAdapter adapter;
    private String label;
    private int selectedItem;
    // how far the wheel is turned from selectedItem, in pixels; positive towards later items
    private float offset;
    private boolean cyclic = true;
    /**
     * -1 matches neither gravity constant, so by default the text block is centred.
     */
    private int textGravity = -1;
    private float textSize;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private boolean flinging;
    private OnItemSelectedListener itemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default text size of 18sp in pixels; row height and default width follow from it.
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, this);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A shorter list (e.g. fewer days) keeps the selection on its last item.
        if (selectedItem > adapter.getItemsCount() - 1) {
            selectedItem = Math.max(adapter.getItemsCount() - 1, 0);
        }
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        selectedItem = currentItem;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
        invalidate();
    }

    /**
     * size is in sp.
     */
    public void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().scaledDensity;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /**
     * Each row is twice the text size, e.g. 18sp at a scaled density of 2 gives 36px text and 72px
     * rows.
     */
    private float itemHeight() {
        return textSize * 2;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five text sizes of width and seven rows of height, e.g. 504px tall with 72px
        // rows, unless the parent's spec decides otherwise.
        setMeasuredDimension(resolveSize((int) (textSize * 5), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSize);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // ascent is negative, so this is the shift from a row's centre line down to the baseline
        // that centres the glyphs on it.
        float baseline = -(paint.descent() + paint.ascent()) / 2;

        // The widest item and the label form one block, placed by the text gravity.
        float itemWidth = 0;
        for (int i = 0; i < count; i++) {
            itemWidth = Math.max(itemWidth, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        float gap = textSize / 4;
        float labelWidth = label == null ? 0 : gap + paint.measureText(label);
        float margin = textSize / 2;
        float left;
        if (textGravity == GRAVITY_RIGHT) {
            left = getWidth() - margin - itemWidth - labelWidth;
        } else if (textGravity == GRAVITY_LEFT) {
            left = margin;
        } else {
            left = (getWidth() - itemWidth - labelWidth) / 2;
        }

        // Splits offset into whole rows and a leftover in [0, h): with h 72, offset 100 gives
        // steps 1 and rest 28, and offset -20 gives steps -1 and rest 52.
        int steps = (int) Math.floor(offset / h);
        float rest = offset - steps * h;
        int half = VISIBLE_ITEMS / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = selectedItem + steps + i;
            if (cyclic) {
                // The double modulo keeps negative indices in range, e.g. -2 with 12 items becomes
                // 10.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h - rest;
            // 中间一项深色，越远越淡
            float distance = Math.min(Math.abs(y - centerY) / (h * (half + 1)), 1);
            paint.setColor(Math.abs(y - centerY) < h / 2 ? 0xFF333333
                    : Color.argb((int) (255 * (1 - distance) * 0.8f), 0x99, 0x99, 0x99));
            String text = String.valueOf(adapter.getItem(index));
            canvas.drawText(text, left + (itemWidth - paint.measureText(text)) / 2, y + baseline, paint);
        }

        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (label != null) {
            paint.setColor(0xFF333333);
            canvas.drawText(label, left + itemWidth + gap, centerY + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // The detector has already seen this release, so onFling may have set flinging; a fling
        // snaps only when its scroll ends.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && !flinging) {
            snap();
        }
        return true;
    }

    private int minOffset() {
        // Without cycling, offset may reach only the first item (e.g. selectedItem 3 with 72px
        // rows gives -216) or the last; cycling uses very wide bounds.
        return cyclic ? -Integer.MAX_VALUE / 2 : (int) (-selectedItem * itemHeight());
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1 - selectedItem) * itemHeight());
    }

    /**
     * Turns on to the nearest item; settle() follows when it is reached.
     */
    private void snap() {
        // Rounds to the nearest row, e.g. offset 100 with 72px rows targets 72 and scrolls -28
        // over 200 ms; a gap under one pixel settles at once.
        float target = Math.round(offset / itemHeight()) * itemHeight();
        if ((int) target == (int) offset) {
            settle();
        } else {
            scroller.startScroll(0, (int) offset, 0, (int) target - (int) offset, 200);
            invalidate();
        }
    }

    private void settle() {
        int count = count();
        if (count == 0) {
            return;
        }
        // Adds the whole rows turned, e.g. offset 144 with 72px rows moves two items on, then
        // wraps or clamps before reporting.
        int item = selectedItem + Math.round(offset / itemHeight());
        selectedItem = cyclic ? ((item % count) + count) % count : Math.max(0, Math.min(item, count - 1));
        offset = 0;
        invalidate();
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedItem);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                // A finished fling snaps onward, starting another scroll whose end reaches settle;
                // a finished snap settles directly.
                if (flinging) {
                    flinging = false;
                    snap();
                } else {
                    settle();
                }
            } else {
                invalidate();
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops any fling or snap in progress so the finger holds the wheel where it
        // is.
        scroller.forceFinished(true);
        flinging = false;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is positive when the finger moves up, turning the wheel towards later items;
        // offset stays within the bounds.
        offset = Math.max(minOffset(), Math.min(offset + distanceY, maxOffset()));
        invalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        flinging = true;
        // Velocity is negated because an upward fling has negative velocityY but must raise offset
        // like an upward drag.
        scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, minOffset(), maxOffset());
        invalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
}
