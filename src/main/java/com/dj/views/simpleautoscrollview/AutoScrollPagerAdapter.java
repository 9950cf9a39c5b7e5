package com.dj.views.simpleautoscrollview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per view of the list; a subclass fills each page in bindView when it is shown.
 */
public abstract class AutoScrollPagerAdapter extends PagerAdapter {
    private List<View> views;

    /**
     * data is the list the pages show; subclasses keep it for bindView.
     */
    public AutoScrollPagerAdapter(List<?> data, List<View> views) {
        this.views = views;
    }

    public abstract void bindView(View view, int position);

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        bindView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
