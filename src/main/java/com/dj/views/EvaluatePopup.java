package com.dj.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dj.R;

/**
 * Comment input bar at the bottom of the screen. The send button goes to the given listener,
 * which reads the text with getContent.
 */
public class EvaluatePopup extends PopupWindow {
    private EditText contentEdit;

    public EvaluatePopup(Context context, View.OnClickListener sendListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_evaluate, null);
        contentEdit = (EditText) contentView.findViewById(R.id.et_evaluate_content);
        contentView.findViewById(R.id.tv_evaluate_send).setOnClickListener(sendListener);
        // A tap on the bar beside the field and the button closes it.
        contentView.setOnClickListener(new DismissClickListener2(this));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // 输入法弹出时把评论栏顶上去
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showAnchoredTo(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public String getContent() {
        return contentEdit.getText().toString();
    }

    public void clearContent() {
        contentEdit.setText("");
    }
}
