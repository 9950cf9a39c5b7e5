/*
 * Couples a calendar pager with a list below it, so a vertical drag folds the month calendar into
 * one week or unfolds it again. onInterceptTouchEvent detects the drag and calls scrollToWeek or
 * scrollToMonth; these set scrolling and start a worker thread that moves the views in steps. The
 * threads report back through onScrollToEdgeEnd and onScrollUpEnd, whose view changes are posted
 * or sent to the UI thread. setRowNum must run after layout, because the offsets come from the
 * pager's height.
 */
package com.dj.stickycalendar.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 日历和列表的容器：月视图下向上拖动时列表盖住日历，收成星期视图；星期视图下列表在顶部时向下拖动，
 * 展开成月视图。
 * <p>
 * 第一个子视图是日历的 ViewPager（高度为月历的六行），第二个子视图是列表（高度 0、weight 1）。
 * 收起时日历向上滚动，让选中的行停在顶部，列表的上边距变成负值盖住其余各行。
 *
 * @see CalendarView
 * @see WeekCalendarView
 */
public class ContainerLayout extends LinearLayout {

    /** 日历（ViewPager），收起时向上滚动 */
    View scrollView;
    /** 列表，收起时上边距变成负值 */
    View contentView;
    /** 列表当前上移的距离 */
    int currentOffset;
    /** 日历最多滚动的距离：选中行以上各行的高度 */
    int maxOffset;
    /** 月历的高度 */
    int contentHeight;
    /** 月历从顶部到选中行底部的高度 */
    int visibleHeight;
    /**
     * True from the moment a fold or unfold starts; while it is set, onInterceptTouchEvent takes
     * every event.
     */
    boolean scrolling;
    /** 收起过程中用户向下拖动，滚到边缘后复位 */
    boolean snapRequested;
    /** 正在复位，收起结束后不切换到星期视图 */
    boolean snapping;
    /**
     * onScrollUpEnd sends it message 1 when the unfold thread finishes.
     */
    Handler handler = new LayoutHandler(this);

    private int rowNum;
    /** 当前（或正在切换到）星期视图 */
    private boolean weekMode;
    private OnScrollEndListener weekSwitch;
    private OnScrollStartListener monthSwitch;
    /**
     * The smallest vertical drag, in pixels, that counts as a fold or unfold gesture.
     */
    private final int touchSlop;
    private final int step;
    private float downX;
    private float downY;

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Ten dp per thread step, 30 px at density 3; folding passes +step and unfolding passes
        // -step, and the sign sets the direction.
        step = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child order comes from the layout file: index 0 must be the pager and index 1 the
        // list.
        scrollView = getChildAt(0);
        contentView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 列表上移（负的上边距）时加高同样的距离，仍然铺到底部
        int pulled = -((LayoutParams) contentView.getLayoutParams()).topMargin;
        if (pulled > 0) {
            contentView.measure(MeasureSpec.makeMeasureSpec(contentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight() + pulled, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 选中的日期所在的行
     */
    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
        measureOffsets();
    }

    private void measureOffsets() {
        contentHeight = scrollView.getHeight();
        // Example: a 600 px pager gives rows of 100, so rowNum 2 gives maxOffset 200 and
        // visibleHeight 300; before layout the height is 0 and all three offsets are 0.
        int rowHeight = contentHeight / 6;
        maxOffset = rowNum * rowHeight;
        visibleHeight = (rowNum + 1) * rowHeight;
    }

    /**
     * 收起成星期视图后调用
     */
    public void setWeekSwitch(OnScrollEndListener weekSwitch) {
        this.weekSwitch = weekSwitch;
    }

    /**
     * 开始展开成月视图时调用
     */
    public void setMothSwitch(OnScrollStartListener monthSwitch) {
        this.monthSwitch = monthSwitch;
    }

    /**
     * 展开：日历回到顶部，列表紧接在日历下面
     */
    void resetToTop() {
        post(new ResetScrollRunnable(this));
    }

    /**
     * 收起：选中行停在顶部，列表盖住其余各行
     */
    void resetToBottom() {
        post(new ScrollToBottomRunnable(this));
    }

    /**
     * 收起的滚动结束（在滚动线程中调用）
     */
    void onScrollToEdgeEnd() {
        // A snap back was under way, so the fold ends in month mode and no week switch is posted.
        if (snapping) {
            snapping = false;
            weekMode = false;
            return;
        }
        // This runs on the scroll thread, so the view switch is posted to the UI thread.
        post(new WeekSwitchRunnable(this));
    }

    /**
     * 换成星期视图（星期视图只有一行，选中行为第 0 行），保持收起的样子
     */
    void switchToWeek() {
        if (weekSwitch != null) {
            weekSwitch.onScrollEnd();
        }
        resetToBottom();
    }

    /**
     * 展开的滚动结束（在滚动线程中调用）
     */
    void onScrollUpEnd() {
        handler.sendEmptyMessage(1);
    }

    private void scrollToWeek() {
        // The offsets are recomputed first, because the selected row or the pager height may have
        // changed since setRowNum.
        measureOffsets();
        weekMode = true;
        scrolling = true;
        new ScrollToEdgeThread(this, "ScrollToEdgeThread", step).start();
    }

    private void scrollToMonth() {
        weekMode = false;
        scrolling = true;
        // 换成月视图（会设置选中行），先摆成收起的样子再展开
        if (monthSwitch != null) {
            monthSwitch.onScrollStart();
        }
        resetToBottom();
        new ScrollUpThread(this, "ScrollUpThread", -step).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 滚动过程中的触摸都由本布局处理
        if (scrolling) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Example: with touchSlop 24, a move of dy -40 and dx 10 passes both tests and
                // starts a fold in month mode.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (!weekMode && dy < 0) {
                        scrollToWeek();
                        return true;
                    }
                    // 列表滚到顶部后才展开
                    if (weekMode && dy > 0 && !contentView.canScrollVertically(-1)) {
                        scrollToMonth();
                        return true;
                    }
                }
                break;
        }
        // Returning false leaves the down event and short moves with the children, so taps and
        // list scrolling still reach them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records where a drag starts once this layout has taken the events; while folding, a
        // downward move past the slop raises snapRequested.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && scrolling && weekMode
                && event.getY() - downY > touchSlop) {
            snapRequested = true;
        }
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }
}
