/*
 * Lists evaluation entries, each with a star rating, evaluator name, time and content. setItems
 * copies the data and refreshes. getView inflates a row once and keeps its views in an
 * EvaluationViewHolder; on each bind it sets the five star check boxes, the three texts and the
 * last-row markers. Rows get no click listeners.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.EvaluationDetail;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends BaseAdapter {

	private Context context;
	private List<EvaluationDetail> items = new ArrayList<EvaluationDetail>();
	private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();

	public EvaluationAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Clears and refills the adapter's own list, then redraws, so a call with an empty list shows
	 * no rows.
	 */
	public void setItems(List<EvaluationDetail> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluationViewHolder holder = null;
		// A new row is inflated and its views cached as the tag; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			holder = new EvaluationViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.evaluation_detail_item, null);
			holder.star1 = (CheckBox) convertView.findViewById(R.id.star1);
			holder.star2 = (CheckBox) convertView.findViewById(R.id.star2);
			holder.star3 = (CheckBox) convertView.findViewById(R.id.star3);
			holder.star4 = (CheckBox) convertView.findViewById(R.id.star4);
			holder.star5 = (CheckBox) convertView.findViewById(R.id.star5);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
			holder.contentView = (TextView) convertView.findViewById(R.id.content_view);
			holder.dividerView = convertView.findViewById(R.id.task_divider);
			holder.bottomView = convertView.findViewById(R.id.layout_bottom);
			convertView.setTag(holder);
		} else {
			holder = (EvaluationViewHolder) convertView.getTag();
		}

		// The star value string picks how many of the five check boxes are checked, counting from
		// the first; "3" checks star1 to star3 and unchecks star4 and star5. Each numbered case
		// sets all five boxes, so a recycled row shows no stars left from an earlier item.
		switch (items.get(position).getStarValue()) {
		case "0":
			holder.star1.setChecked(false);
			holder.star2.setChecked(false);
			holder.star3.setChecked(false);
			holder.star4.setChecked(false);
			holder.star5.setChecked(false);
			break;
		case "1":
			holder.star1.setChecked(true);
			holder.star2.setChecked(false);
			holder.star3.setChecked(false);
			holder.star4.setChecked(false);
			holder.star5.setChecked(false);
			break;
		case "2":
			holder.star1.setChecked(true);
			holder.star2.setChecked(true);
			holder.star3.setChecked(false);
			holder.star4.setChecked(false);
			holder.star5.setChecked(false);
			break;
		case "3":
			holder.star1.setChecked(true);
			holder.star2.setChecked(true);
			holder.star3.setChecked(true);
			holder.star4.setChecked(false);
			holder.star5.setChecked(false);
			break;
		case "4":
			holder.star1.setChecked(true);
			holder.star2.setChecked(true);
			holder.star3.setChecked(true);
			holder.star4.setChecked(true);
			holder.star5.setChecked(false);
			break;
		case "5":
			holder.star1.setChecked(true);
			holder.star2.setChecked(true);
			holder.star3.setChecked(true);
			holder.star4.setChecked(true);
			holder.star5.setChecked(true);
			break;
		default:
			break;
		}
		holder.nameView.setText(items.get(position).getName());
		// Keeps the first 16 characters of the appraise time; a shorter string makes substring
		// throw.
		holder.timeView.setText(items.get(position).getAppraiseTime().substring(0, 16));
		holder.contentView.setText(items.get(position).getContent());

		// The last row hides its divider and shows the bottom spacer; every other row does the
		// opposite.
		if (position == items.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
