package com.dj.views.simpleautoscrollview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Banner pager that turns to the next page every few seconds, with a row of points at the bottom
 * marking the current page.
 */
public class AutoScrollBanner extends FrameLayout implements Runnable, ViewPager.OnPageChangeListener {
    private static final int SCROLL_INTERVAL = 3000;
    private ViewPager pager;
    private LinearLayout pointLayout;
    private boolean autoScroll;

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = dp(8);
        addView(pointLayout, params);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        removeCallbacks(this);
        if (autoScroll) {
            postDelayed(this, SCROLL_INTERVAL);
        }
    }

    public void setPointIsVisible(boolean visible) {
        pointLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(AutoScrollPagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    /**
     * One point per page.
     */
    public void setViewList(List<View> views) {
        pointLayout.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            View point = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            point.setBackgroundDrawable(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            pointLayout.addView(point, params);
        }
        markPoint(pager.getCurrentItem());
    }

    private void markPoint(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) pointLayout.getChildAt(i).getBackground();
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    /**
     * Turns to the next page, from the last back to the first.
     */
    @Override
    public void run() {
        if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
        }
        if (autoScroll) {
            postDelayed(this, SCROLL_INTERVAL);
        }
    }

    @Override
    public void onPageSelected(int position) {
        markPoint(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
