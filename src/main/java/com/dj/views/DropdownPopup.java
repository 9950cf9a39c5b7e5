/*
 * Shows a full-screen popup list of strings below an anchor view and reports taps by position to
 * an ItemSelectListener. Both constructors inflate popup_dropdown, make the window match its
 * parent, and dismiss it on any touch of the content view; the second also unchecks three radio
 * buttons at that moment. setItems builds the adapter on first use and sizes the list to at most
 * five rows, and showAnchoredTo picks the placement by API level.
 */
package com.dj.views;

import com.dj.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.dj.adapter.StringListAdapter;

import java.util.List;

public class DropdownPopup extends PopupWindow {
    ItemSelectListener itemListener;
    private Context context;
    private View contentView;
    private ListView listView;
    private StringListAdapter adapter;
    public DropdownPopup(Context context) {
        this.context = context;
        this.contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_dropdown, null);
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getHeight();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches do not dismiss; with a match-parent content view, the content's touch
        // listener does that instead.
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.listView = (ListView)contentView.findViewById(R.id.select_listview);
        this.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 为PopupWindow弹出后，添加触控消掉自己的触控处理
        contentView.setOnTouchListener(new DismissTouchListener(this));
    }
    /**
     * Same setup as the one-argument constructor except for the touch handler; all three buttons
     * must be non-null, since RadioResetTouchListener unchecks each one.
     */
    public DropdownPopup(Context context, RadioButton rOwner, RadioButton rCreate, RadioButton rHandle) {
        this.context = context;
        this.contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_dropdown, null);
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getHeight();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.listView = (ListView)contentView.findViewById(R.id.select_listview);
        this.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 为PopupWindow弹出后，添加触控消掉自己的触控处理
        contentView.setOnTouchListener(new RadioResetTouchListener(this, rOwner, rCreate, rHandle));
    }
    public void showAnchoredTo(View anchorView) {
        // From API 24 on, the popup is placed on the decor view at x 0 and y just under the
        // anchor: an anchor whose window top is 300 px and height 120 px gives y 420.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchorView.getHeight());
        } else {
            showAsDropDown(anchorView);
        }
    }
    public void setItemSelectListener(ItemSelectListener listener){
        itemListener = listener;
    }
    public void setItems(List<String> items){
        // The adapter and item-click listener are created once; later calls only swap the items,
        // so the same listener keeps forwarding to itemListener.
        if(adapter == null){
            adapter = new StringListAdapter(context, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new PopupItemClickListener(this));
        } else {
            adapter.setItems(items);
        }

        int totalHeight = 0;
        // 最多按5项计算列表高度
        int len = adapter.getCount() > 5 ? 5 : adapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }
}
