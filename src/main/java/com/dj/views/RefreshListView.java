package com.dj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down header that reloads and a footer that loads the next page when the
 * list is scrolled to its end. The header is row 0, so item positions start at 1.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The two-callback form of the refresh listener: onHeadRefresh on a pull-down, onFooterRefresh
     * at the end of the list. The header waits for onRefreshComplete.
     */
    public interface OnRefreshListener extends OnLoadMoreListener {
        void onHeadRefresh();

        void onFooterRefresh();

        @Override
        default boolean onLoad(boolean isBottom) {
            if (isBottom) {
                onFooterRefresh();
            } else {
                onHeadRefresh();
            }
            return !isBottom;
        }
    }

    private View headView;
    private View footView;
    private int headHeight;
    private float downY = -1;
    private boolean pulling;
    private boolean refreshing;
    private boolean loading;
    // true once the footer says that everything is loaded; no further page is asked for
    private boolean onBottom;
    private CharSequence footerDefaultText;
    private OnLoadMoreListener refreshListener;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeadFootView(Context context, int headLayout, int footLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        headView = inflater.inflate(headLayout, this, false);
        footView = inflater.inflate(footLayout, this, false);
        headView.measure(0, 0);
        headHeight = headView.getMeasuredHeight();
        headView.setPadding(0, -headHeight, 0, 0);
        addHeaderView(headView, null, false);
        // A list row keeps its height when hidden; the holder shrinks to nothing instead.
        FrameLayout footHolder = new FrameLayout(context);
        footHolder.addView(footView);
        addFooterView(footHolder, null, false);
        footView.setVisibility(View.GONE);
    }

    public void setOnRefreshListener(OnLoadMoreListener listener) {
        refreshListener = listener;
    }

    /**
     * Ends a reload or a page load: hides the header and the loading footer.
     */
    public void onRefreshComplete() {
        refreshing = false;
        loading = false;
        if (headView != null) {
            headView.setPadding(0, -headHeight, 0, 0);
        }
        if (footView != null && !onBottom) {
            footView.setVisibility(View.GONE);
        }
    }

    public void onRefreshComplete(boolean head) {
        onRefreshComplete();
    }

    public void onLoadComplete() {
        onRefreshComplete();
    }

    public void finishLoad() {
        onRefreshComplete();
    }

    public void finishRefresh() {
        onRefreshComplete();
    }

    public void stopRefresh() {
        onRefreshComplete();
    }

    /**
     * false allows loading more pages again and brings back the footer's own text.
     */
    public void setOnBottom(boolean onBottom) {
        this.onBottom = onBottom;
        if (!onBottom && footView != null) {
            TextView text = findTextView(footView);
            if (text != null && footerDefaultText != null) {
                text.setText(footerDefaultText);
            }
            footView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text in the footer, e.g. that all data is loaded, and stops loading more pages.
     */
    public void setFooterText(String text) {
        TextView textView = findTextView(footView);
        if (textView != null) {
            if (footerDefaultText == null) {
                footerDefaultText = textView.getText();
            }
            textView.setText(text);
        }
        onBottom = true;
        footView.setVisibility(View.VISIBLE);
    }

    private TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headView == null || refreshListener == null || refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The down event may have gone to a row's child.
                if (downY < 0) {
                    downY = ev.getY();
                }
                int pull = (int) (ev.getY() - downY) / 2;
                if (getFirstVisiblePosition() == 0 && pull > 0) {
                    pulling = true;
                    headView.setPadding(0, pull - headHeight, 0, 0);
                    return true;
                }
                if (pulling) {
                    pulling = false;
                    headView.setPadding(0, -headHeight, 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (pulling) {
                    pulling = false;
                    if (headView.getPaddingTop() >= 0) {
                        // 下拉超过头部高度，刷新
                        refreshing = true;
                        headView.setPadding(0, 0, 0, 0);
                        if (!refreshListener.onLoad(false)) {
                            onRefreshComplete();
                        }
                    } else {
                        headView.setPadding(0, -headHeight, 0, 0);
                    }
                    // The list saw no move, so it must not take the release for a row click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑到底部，加载下一页
        if (scrollState == SCROLL_STATE_IDLE && refreshListener != null && footView != null
                && !loading && !refreshing && !onBottom
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount()) {
            loading = true;
            footView.setVisibility(View.VISIBLE);
            refreshListener.onLoad(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
