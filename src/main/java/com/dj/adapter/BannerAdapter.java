/*
 * Binds carousel images into the pages of an auto-scrolling pager. The same figure and view lists
 * go to the superclass and are also kept here. BannerClickListener reads the figures and context
 * from here to open a figure's web page.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dj.R;
import com.dj.net.bean.CarouselFigure;
import com.dj.utils.image.ImageLoader;
import com.dj.views.simpleautoscrollview.AutoScrollPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**轮播图适配器
 * 
 *
 */
public class BannerAdapter extends AutoScrollPagerAdapter {

	List<CarouselFigure> figures = new ArrayList<CarouselFigure>();
	List<View> views = new ArrayList<View>();
	Context context;

	public BannerAdapter(List<CarouselFigure> figures,	List<View> views, Context context) {
		super(figures, views);
		this.figures = figures;
		this.views = views;
		this.context = context;
	}

	@Override
	public void bindView(View view, final int position) {
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// With no figures the default banner image is shown and no click listener is attached.
		if (figures.size() == 0) {
			image.setImageResource(R.drawable.banner_default);
		} else {
			// Loads the figure's picture path appended to a fixed base address, with loading and
			// failure placeholder images.
			ImageLoader.display(context,image,"http://portal.example/"+figures.get(position).getPicture(),R.drawable.banner_loading,R.drawable.banner_loading,R.drawable.banner_failed,true);
			view.setOnClickListener(new BannerClickListener(this, position));
		}
	}
}
