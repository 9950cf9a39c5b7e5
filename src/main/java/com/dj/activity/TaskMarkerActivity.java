/*
 * Lets the user pick one of eight colour markers from a list and returns the choice to the caller.
 * onCreate builds a SizedText per colour, carrying its drawable id through setSize and its label
 * through setText, and flags the one whose index equals the incoming 'lable' extra. The OK button
 * returns the static selectedLabel under 'mLable' with result code 2 and closes the screen.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dj.adapter.MarkerListAdapter;
import com.dj.net.bean.SizedText;

import java.util.ArrayList;
import java.util.List;

public class TaskMarkerActivity extends BaseActivity implements View.OnClickListener {


    private ListView colorListView;
    private MarkerListAdapter colorAdapter;
    /**
     * Public and static, so its value is shared across instances and any class can change it
     * before OK is pressed; onCreate seeds it from the extra.
     */
    public static String selectedLabel;

    private List<SizedText> colors = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.my_task_mark);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.marker_btn_ok:
                Intent intent = new Intent();
                intent.putExtra("mLable", selectedLabel);
                // A caller handling the result must check for result code 2 to read the 'mLable'
                // extra.
                setResult(2, intent);
                finish();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_listview_activity);
        selectedLabel=getIntent().getStringExtra("lable");
        colorListView = (ListView) findViewById(R.id.color_list);
        colorListView.setDivider(null);

        // Index i of the drawable array pairs with index i of the label array; both hold eight
        // entries, and the loop is bounded by the drawable array.
        int[] colorArray = {R.drawable.btn_colorless_pressed_nor,
                R.drawable.btn_yellow_pressed_nor, R.drawable.btn_orange_pressed_nor,
                R.drawable.btn_red_pressed_nor, R.drawable.btn_green_pressed_nor,
                R.drawable.btn_blue_pressed_nor, R.drawable.btn_purple_pressed_nor,
                R.drawable.btn_maroon_pressed_nor};
        String[] colorLabel = { "无", "黄色", "橙色", "红色", "绿色", "蓝色", "紫色", "褐色"};

        for (int i = 0; i < colorArray.length; i++) {
            SizedText colorText = new SizedText();
            colorText.setSize(colorArray[i]);
            colorText.setText(colorLabel[i]);
            // The extra is compared as a decimal index: '3' flags the fourth entry, 红色, and '0'
            // flags 无. The extra must be present, since equals is called on it.
            if(selectedLabel.equals(""+i)){
                colorText.setFlag(true);
            }else{
                colorText.setFlag(false);
            }
            colors.add(colorText);
        }

        colorAdapter = new MarkerListAdapter(this, colors);

        colorListView.setAdapter(colorAdapter);

    }
}
