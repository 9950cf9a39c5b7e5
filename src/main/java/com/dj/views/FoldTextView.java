package com.dj.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.dj.R;

/**
 * Text that shows collapsedLines lines with an arrow when it is longer; a tap on the text or the
 * arrow unfolds or folds it line by line.
 */
public class FoldTextView extends LinearLayout {
    ItemViewHolder holder;
    boolean expanded;
    boolean needMeasure = true;
    int lineCount;
    int collapsedLines = 3;
    int fullHeight;
    int collapsedHeight;
    Handler foldHandler = new FoldTextHandler(this);
    View.OnClickListener foldClickListener = new FoldClickListener(this);
    Animation expandAnimation;
    Animation collapseAnimation;

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fold_text_view, this));
        // 箭头展开时转向上，收起时转回
        expandAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setDuration(100);
        expandAnimation.setFillAfter(true);
        collapseAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setDuration(100);
        collapseAnimation.setFillAfter(true);
        getViewTreeObserver().addOnGlobalLayoutListener(new FoldLayoutListener(this));
    }

    /**
     * Shows the whole text first; the next layout pass measures it and folds it if it is long.
     */
    public void setText(CharSequence text) {
        holder.titleView.setMaxLines(Integer.MAX_VALUE);
        holder.titleView.setText(text);
        needMeasure = true;
    }
}
