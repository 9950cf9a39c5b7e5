package com.dj.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dj.R;

/**
 * Bottom popup with the two task status choices; both go to the given click listener, which
 * tells them apart by view id.
 */
public class PhotoPopup extends PopupWindow {

    /**
     * The context must be the Activity the popup shows over.
     */
    public PhotoPopup(Context context, View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pickphoto_popup, null);
        contentView.findViewById(R.id.btn_status_participate).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_status_invite).setOnClickListener(listener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * parent only lends its window; the popup sits at the bottom of the screen.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showAnchoredTo(View parent) {
        show(parent);
    }
}
