/*
 * Builds its panel in code: a white column with a 44 dp button bar (cancel at the left, submit at
 * the right) above a 180 dp WheelView. The class is also the wheel's adapter, so the wheel lists
 * the options array in order. Both buttons come to onClick, which reports the option under the
 * wheel's current item only for submit.
 */
package com.dj.views.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One wheel of text options with cancel and submit; submit reports the option on the middle line
 * to the PickerTextListener. The key names the option list.
 */
public class OptionPickerView extends com.bigkoo.pickerview.e.a_2 implements View.OnClickListener,
        WheelAdapter {
    private String[] options;
    private WheelView wheel;
    private TextView submitView;
    private PickerTextListener selectListener;

    /**
     * An unknown key gives an empty option list.
     */
    public OptionPickerView(Context context, String key) {
        this(context, optionsOf(key));
    }

    OptionPickerView(Context context, String[] options) {
        super(context);
        this.options = options;
        // Sizes below are dp times density: at density 2 the 16 dp padding is 32 px and the bar is
        // 88 px high.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setTextColor(0xFF666666);
        submitView = new TextView(context);
        submitView.setText("确定");
        submitView.setTextColor(0xFF2B7BD6);
        for (TextView button : new TextView[]{cancelView, submitView}) {
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            button.setOnClickListener(this);
        }
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A zero-width spacer with weight 1 takes up the free width, which pushes submit to the
        // far right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * density)));

        wheel = new WheelView(context, null);
        wheel.setAdapter(this);
        wheel.setOnItemSelectedListener(new NoopItemSelectedListener(this));
        layout.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * density)));
        a.addView(layout);
    }

    /**
     * Maps each known key to a fixed list of options. "myShare" gives two, and any other key gives
     * an empty array.
     */
    private static String[] optionsOf(String key) {
        switch (key) {
            case "taskType":
                return new String[]{"交办任务", "主题党日", "两学一做", "三会一课"};
            case "threeLessons":
                return new String[]{"支部党员大会", "支部委员会", "党小组会", "党课"};
            case "myShare":
                return new String[]{"岗位建功", "志愿服务"};
            default:
                return new String[0];
        }
    }

    public void setCyclic(boolean cyclic) {
        wheel.setCyclic(cyclic);
    }

    public void setOnSelectListener(PickerTextListener listener) {
        selectListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Example: with the "threeLessons" list and the wheel on item 2, the third string goes to
        // the listener. The length check keeps an empty list from being indexed.
        if (v == submitView && selectListener != null && options.length > 0) {
            selectListener.onPicked(options[wheel.getCurrentItem()]);
        }
        f();
    }

    @Override
    public int getItemsCount() {
        // Count and items come straight from options, so wheel positions match array indexes.
        return options.length;
    }

    @Override
    public Object getItem(int index) {
        return options[index];
    }
}
