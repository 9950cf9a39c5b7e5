/*
 * Small replacement for the base picker view of the bigkoo Android-PickerView library, not the
 * library itself: a dimmed full-screen layer on the activity's decor view with a content
 * container at the bottom (field a) that subclasses inflate into; show() adds the layer,
 * dismiss()/f() removes it, and when cancelable a touch outside the content dismisses it.
 */
package com.bigkoo.pickerview.e;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class a_2 {
    /** The content container. */
    protected final ViewGroup a;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private boolean cancelable;

    public a_2(Context context) {
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cancelable && event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return true;
            }
        });
        FrameLayout content = new FrameLayout(context);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        a = content;
    }

    /** findViewById within the content. */
    public View a(int id) {
        return a.findViewById(id);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    /** dismiss */
    public void f() {
        dismiss();
    }
}
