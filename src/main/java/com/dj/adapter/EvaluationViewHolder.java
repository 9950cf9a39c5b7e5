/*
 * Holds the views of one evaluation row: five star check boxes, three text views, and the divider
 * and bottom views that EvaluationAdapter toggles for the last row.
 */
package com.dj.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class EvaluationViewHolder {

	CheckBox star1;
	CheckBox star2;
	CheckBox star3;
	CheckBox star4;
	CheckBox star5;
	TextView nameView; // 评价者
	TextView timeView; // 时间
	TextView contentView; // 评价内容

	View dividerView; // 分割线
	View bottomView; // 底边距

	final EvaluationAdapter adapter;

	EvaluationViewHolder(EvaluationAdapter adapter) {
		this.adapter = adapter;
	}

}
