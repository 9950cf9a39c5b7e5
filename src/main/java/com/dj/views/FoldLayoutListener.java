/*
 * Runs once after the first layout pass to decide whether the title needs folding. It records the
 * title's line count and heights on the FoldTextView and wires FoldClickListener when folding is
 * needed.
 */
package com.dj.views;

import android.view.View;
import android.view.ViewTreeObserver;

class FoldLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FoldTextView foldView;

    FoldLayoutListener(FoldTextView foldView) {
        this.foldView = foldView;
    }

    @Override
    public void onGlobalLayout() {
        if (foldView.needMeasure) {
            foldView.lineCount = foldView.holder.titleView.getLineCount();
            foldView.fullHeight = foldView.holder.titleView.getMeasuredHeight();
            // With collapsedLines 3, a 5-line title is clamped to 3 lines, shows the icon and
            // becomes tappable; a 2-line title hides the icon and gets no click handling.
            if (foldView.lineCount > foldView.collapsedLines) {
                foldView.holder.titleView.setMaxLines(foldView.collapsedLines);
                // The title is re-measured with UNSPECIFIED specs after clamping, so
                // collapsedHeight is its height at collapsedLines lines.
                foldView.holder.titleView.measure(0, 0);
                foldView.collapsedHeight = foldView.holder.titleView.getMeasuredHeight();
                foldView.holder.iconView.setVisibility(View.VISIBLE);
                foldView.holder.titleView.setOnClickListener(foldView.foldClickListener);
                foldView.holder.iconView.setOnClickListener(foldView.foldClickListener);
                foldView.expanded = false;// 显示的是折叠的状态
            } else {
                foldView.holder.iconView.setVisibility(View.GONE);// 不需要展开收缩功能，所有隐藏按钮。
                foldView.expanded = true;// 显示的是展开的状态
            }
            foldView.needMeasure = false;// 只在首次布局时执行
        }
    }
}
