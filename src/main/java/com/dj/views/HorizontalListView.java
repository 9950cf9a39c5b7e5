/*
 * Keeps only the adapter rows that cover the screen as children and moves them by the scroll
 * distance on each layout pass. A fling moves nextX through the Scroller. onLayout then drops rows
 * that left the screen into recycledViews, asks the adapter for rows uncovered at either end
 * (reusing those views), and places all children side by side from displayOffset. maxX stays
 * unbounded until the last row has been added once. onLayout and onFling share the scroller under
 * this view's lock.
 */
package com.dj.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list that lays its rows out side by side and scrolls horizontally. Only the rows on screen are
 * children; rows that scroll off are kept for reuse as convert views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    // adapter position just left of the first child, and just right of the last one
    int leftViewIndex = -1;
    private int rightViewIndex = 0;
    /**
     * Scroll position, in pixels from the start of row 0, that the current children are laid out
     * for; nextX is where the next layout pass moves them.
     */
    private int currentX;
    int nextX;
    /**
     * Largest allowed scroll position; it stays Integer.MAX_VALUE until fillRows adds the last
     * adapter row.
     */
    private int maxX = Integer.MAX_VALUE;
    // left edge of the first child, relative to this view
    private int displayOffset = 0;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views taken off screen; fillRows hands them back to the adapter as convert views, oldest
     * first.
     */
    private Queue<View> recycledViews = new LinkedList<View>();
    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    boolean dataChanged = false;
    private DataSetObserver dataObserver = new ListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataObserver);
        reset();
    }

    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a wrap_content height the row height is taken from the first row.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: an AT_MOST height of 200 and a first row 240 high give 200, and a 150-high row
        // gives 150. An empty adapter keeps the height from super.
        if (heightMode != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            View first = adapter.getView(0, null, this);
            measureRow(first, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = first.getMeasuredHeight();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private void addAndMeasureChild(View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        measureRow(child, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * Rows keep a fixed width or height from their layout; otherwise they take their content's.
     */
    private void measureRow(View child, int heightSpec) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int width = params == null ? LayoutParams.WRAP_CONTENT : params.width;
        int height = params == null ? LayoutParams.WRAP_CONTENT : params.height;
        // The width spec starts from an unbounded parent, so only a fixed width in the params is
        // enforced.
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, width),
                getChildMeasureSpec(heightSpec, 0, height));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // After a data change the rows are rebuilt at the same scroll position.
        if (dataChanged) {
            int oldX = currentX;
            initView();
            removeAllViewsInLayout();
            // currentX is now 0 and nextX the old position, so dx is minus that position and
            // fillRows adds rows from row 0 until they reach past the right edge after the shift.
            nextX = oldX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // dx is how far the children move this pass: going from currentX 100 to nextX 130 gives
        // -30, so every row shifts 30 px left.
        int dx = currentX - nextX;

        // Rows leaving the screen are removed first, so their views are already in recycledViews
        // when fillRows asks for new rows.
        removeHiddenChildren(dx);
        fillRows(dx);
        positionRows(dx);
        currentX = nextX;

        // A fling goes on: lay out again on the next frame.
        if (!scroller.isFinished()) {
            post(new LayoutRequestRunnable(this));
        }
    }

    private void fillRows(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            child = adapter.getView(rightViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(child, -1);
            edge += child.getMeasuredWidth();
            // The last row sets how far the list can scroll.
            if (rightViewIndex == adapter.getCount() - 1) {
                // Example: currentX 0, a 480 px wide view and rows adding up to 1000 px give maxX
                // 520, where the last row's right edge meets the view's right edge. Content
                // narrower than the view gives 0, so it does not scroll.
                maxX = Math.max(currentX + edge - getWidth(), 0);
            }
            rightViewIndex++;
        }

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        // Rows to the left are prepended while the first child's left edge would still leave a gap
        // after the shift, and displayOffset moves left by each added width.
        while (edge + dx > 0 && leftViewIndex >= 0) {
            child = adapter.getView(leftViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(child, 0);
            edge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeHiddenChildren(int dx) {
        View child = getChildAt(0);
        // A leading child whose right edge would be at or left of 0 is off screen. displayOffset
        // grows by its width, so the next child keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycledViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // A trailing child whose left edge would be at or past the view's width is off screen.
        // rightViewIndex steps back so that row is asked for again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycledViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionRows(int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector still sees every event, even ones
        // a row has consumed, so a drag across a clickable row still scrolls.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // velocityX is negated because a swipe to the left must raise the scroll position
            // toward later rows. The fling stays inside 0..maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown(MotionEvent e) {
        // Stops a running fling, so a touch halts the list where it is.
        scroller.forceFinished(true);
        return true;
    }
}
