/*
 * Pages through a list of photo paths taken from the intent, starting at the given position.
 */
package com.dj.activity;

import com.dj.R;

import android.app.Activity;
import android.os.Bundle;

import com.dj.views.BigPhotoViewPager;

import java.util.List;

public class PhotoViewPageActivity extends Activity {
	
    List<String> photoList;
    private BigPhotoViewPager pager;
    private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view_page);
		pager = (BigPhotoViewPager) findViewById(R.id.big_photo_view_pager);
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.viewpager_margin));
        // Keeps up to two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);

        // Defaults to 0 when the extra is missing; photoList is read before the adapter is built
        // and attached.
        position = getIntent().getIntExtra("position", 0);

        photoList = getIntent().getStringArrayListExtra("photoList");
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
	}
}
