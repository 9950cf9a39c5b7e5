/*
 * Turns a downward drag at the top of the grid into a reload, and coming to rest on the last item
 * into a page load. Both go through one OnLoadMoreListener, with isBottom false or true. While
 * refreshing or loading is set, no new pull or page load starts, until onRefreshComplete clears
 * them. The grid is its own scroll listener and passes scroll events on to a caller's listener.
 */
package com.dj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * GridView with a pull-down reload and a load-more at its end. The head and foot views are
 * laid out by the screen around the grid; the grid only shows and hides them.
 */
public class RefreshGridView extends GridView implements AbsListView.OnScrollListener {
    private View headView;
    private View footView;
    private float downY = -1;
    private boolean pulling;
    private boolean refreshing;
    private boolean loading;
    private OnLoadMoreListener refreshListener;
    private OnScrollListener scrollListener;

    public RefreshGridView(Context context) {
        this(context, null);
    }

    public RefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called directly because the override below only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    /**
     * Both views must be given: onRefreshComplete hides the foot whenever a head is set.
     */
    public void setHeadFootView(View headView, View footView) {
        this.headView = headView;
        this.footView = footView;
        headView.setVisibility(View.GONE);
        footView.setVisibility(View.GONE);
    }

    public void setOnRefreshListener(OnLoadMoreListener listener) {
        refreshListener = listener;
    }

    /**
     * The grid listens to its own scrolling for the load-more, so a caller's listener is kept and
     * called from there.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Ends a reload or a page load: hides the head and foot views.
     */
    public void onRefreshComplete() {
        refreshing = false;
        loading = false;
        if (headView != null) {
            headView.setVisibility(View.GONE);
            footView.setVisibility(View.GONE);
        }
    }

    public void stopRefresh() {
        onRefreshComplete();
    }

    private boolean isAtTop() {
        // An empty grid counts as at the top. Otherwise the first child's top must not be above
        // the padding.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headView != null && refreshListener != null && !refreshing && !loading) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0) {
                        downY = ev.getY();
                    }
                    // 在顶部下拉超过60dp，松手刷新
                    pulling = isAtTop()
                            && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density;
                    // With density 2 the threshold is 120 px, so a drag from y 100 to 230 sets
                    // pulling and shows the head. Every move tests this again, so dragging back
                    // under the threshold hides the head and cancels the reload.
                    headView.setVisibility(pulling ? View.VISIBLE : View.GONE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    if (pulling) {
                        pulling = false;
                        refreshing = true;
                        // A false result means nothing is pending, so the head is hidden at once.
                        // True leaves it shown until onRefreshComplete.
                        if (!refreshListener.onLoad(false)) {
                            onRefreshComplete();
                        }
                    }
                    break;
            }
        }
        // The event always reaches the grid too, so it scrolls normally during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑到底部，加载下一页
        if (scrollState == SCROLL_STATE_IDLE && refreshListener != null && footView != null
                && !loading && !refreshing && getCount() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            // loading is set before the call, so further idle events at the end don't ask again
            // while the page loads.
            loading = true;
            footView.setVisibility(View.VISIBLE);
            if (!refreshListener.onLoad(true)) {
                onRefreshComplete();
            }
        }
        // The caller's listener hears every state change, whether or not a load started.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
