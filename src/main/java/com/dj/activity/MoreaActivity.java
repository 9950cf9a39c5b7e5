/*
 * Shows a four-column grid of eight icon-and-label entries under a fixed title, with back enabled.
 * onCreate pairs each drawable in icons with the label at the same position in a string-array
 * resource. It hands the resulting list to a CarouselAdapter, sizes the grid to its full content
 * height, then attaches the click listener. setGridHeight must run after setAdapter, because it
 * reads the adapter back and returns early when there is none.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dj.R;
import com.dj.adapter.CarouselAdapter;
import com.dj.net.bean.IndexedLabel;

import java.util.ArrayList;
import java.util.List;

public class MoreaActivity extends BaseActivity {
    private GridView gridView;
    private CarouselAdapter carouselAdapter;

    /**
     * Position i pairs with labels[i] in createItems, so the morea_labels array needs at least
     * these eight entries or that loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons = { R.drawable.morea_orientation_selector, R.drawable.morea_upload_selector,
            R.drawable.morea_somb_selector, R.drawable.morea_camera_selector,
            R.drawable.morea_yypt_selector, R.drawable.morea_orientation_selector,
            R.drawable.morea_orientation_selector, R.drawable.morea_orientation_selector };
    private List<IndexedLabel> items = new ArrayList<IndexedLabel>();
    private void setGridHeight() {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // One item per row of four columns is measured.
        for (int i = 0; i < listAdapter.getCount(); i += 4) {
            View listItem = listAdapter.getView(i, null, gridView);
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED in each direction, so the
            // item reports its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    private void bindItemClick() {
        gridView.setOnItemClickListener(new MoreItemClickListener(this));
    }

    public List<IndexedLabel> createItems() {
        String[] labels = getResources().getStringArray(R.array.morea_labels);
        // Clearing first keeps repeated calls from doubling the list; the drawable id is stored in
        // the index field.
        items.clear();
        for (int i = 0; i < icons.length; i++) {
            IndexedLabel item = new IndexedLabel();
            item.setIndex(icons[i]);
            item.setLabel(labels[i]);
            item.setExtra("0");
            items.add(item);
        }
        return items;
    }

    @Override
    protected String getTitleText() {
        return "更多";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morea);
        gridView = (GridView) findViewById(R.id.grid_view);
        createItems();
        carouselAdapter = new CarouselAdapter(this);
        carouselAdapter.setItems(items);
        gridView.setNumColumns(4);
        gridView.setAdapter(carouselAdapter);
        setGridHeight();
        bindItemClick();
    }
}
