/*
 * Shows a small popup with two tappable areas and a message line from popup_command. The
 * constructor picks the message, sizes and focuses the window, and wires each area to a listener
 * that forwards to a callback set later with setFirstCallback or setSecondCallback; taps before
 * then do nothing. showAnchoredTo places it to the left of and just below an anchor view.
 */
package com.dj.views;

import com.dj.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CommandPopup extends PopupWindow {
    private Context context;
    private View contentView;
    private LinearLayout firstLayout, secondLayout;
    SecondClickCallback secondCallback;
    FirstClickCallback firstCallback;
    private TextView messageView;

    /**
     * Because of the casts, context must be an Activity, and useFirst must be non-null since it is
     * unboxed. The window is 180 by 38 dp, so it is 360 by 76 px at density 2.0.
     */
    public CommandPopup(Context context,  Boolean useFirst) {
        this.context = context;
        this.contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_command, null);
        firstLayout = this.contentView.findViewById(R.id.first_btn);
        secondLayout = this.contentView.findViewById(R.id.second_btn);
        messageView = this.contentView.findViewById(R.id.message_txt);
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getHeight();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();
        updateMessage(useFirst);
        // 设置弹出窗体的View
        this.setContentView(contentView);

        // 设置弹出窗体的宽
        this.setWidth((int)(context.getResources().getDisplayMetrics().density*180));

        // 设置弹出窗体的高
        this.setHeight((int)(context.getResources().getDisplayMetrics().density*38));

        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        bindClickListeners();

    }
    private void bindClickListeners(){
        firstLayout.setOnClickListener(new FirstActionClickListener(this));
        secondLayout.setOnClickListener(new SecondActionClickListener(this));
    }
    public void showAnchoredTo(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // x is the anchor's screen left, minus its layout-param width, minus 125 times the density
        // cast to int first, so density 2.75 gives 250 px; y is the anchor's screen top plus 20
        // px.
        showAtLocation(anchorView, Gravity.NO_GRAVITY,
                location[0] - anchorView.getLayoutParams().width - (int)context.getResources().getDisplayMetrics().density*125,
                location[1]+20);
    }
    public void setSecondCallback(SecondClickCallback callback){
        secondCallback = callback;
    }
    public void setFirstCallback(FirstClickCallback callback){
        firstCallback = callback;
    }
    /**
     * true shows camera_cancel and false shows task_praise; it can be called again later to swap
     * the text.
     */
    public void updateMessage(Boolean useFirst){
        if(useFirst){
            messageView.setText(context.getResources().getString(R.string.camera_cancel));
        } else {
            messageView.setText(context.getResources().getString(R.string.task_praise));
        }
    }
}
