/*
 * Lists chapter sections with their name and a read-state label. The constructor and setSections
 * copy only a non-null, non-empty list. Passing null or an empty list to setSections keeps the
 * current rows and skips the redraw. getView shows state "0" as 未读 in the second_class colour and
 * "1" as 已读 in related_blue. Any other state leaves that label as the recycled row had it.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.response.SectionDataResponse;

import java.util.ArrayList;

public class SectionAdapter extends BaseAdapter {
	private ArrayList<SectionDataResponse> sections = new ArrayList<>();
	private Context context;
	private LayoutInflater inflater;

	public SectionAdapter(Context context, ArrayList<SectionDataResponse> sections) {
		this.context = context;
		// A null or empty argument leaves the adapter with its own empty list rather than failing.
		if (sections != null && sections.size() > 0) {
			this.sections.clear();
			this.sections.addAll(sections);
		}
		this.inflater = LayoutInflater.from(context);
	}

	public void setSections(ArrayList<SectionDataResponse> sections) {
		// An empty result cannot clear the list through this method; earlier rows stay on screen.
		if (sections != null && sections.size() > 0) {
			this.sections.clear();
			this.sections.addAll(sections);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.sections.size();
	}

	@Override
	public Object getItem(int position) {
		return this.sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		SectionViewHolder holder;
		if (convertview == null) {
			holder = new SectionViewHolder(this);
			convertview = inflater.inflate(R.layout.item_section, null);
			holder.title = (TextView) convertview
					.findViewById(R.id.tv_section_name);
			holder.state = (TextView) convertview
					.findViewById(R.id.tv_section_state);
			holder.divider = convertview.findViewById(R.id.v_mission_divider);
			holder.bottomLine = convertview.findViewById(R.id.v_bottom_line);
			convertview.setTag(holder);
		}
		// Read from the tag on both paths, including right after inflation, where setTag has just
		// stored the holder.
		holder = (SectionViewHolder) convertview.getTag();
		SectionDataResponse section = sections.get(position);
		// Any exception while binding is printed, and the row is still returned with whatever was
		// set before the failure.
		try {
			if (section != null) {
				// The last row shows the bottom line instead of the divider; both are set on every
				// bind because rows are recycled.
				if (position == sections.size() - 1) {
					holder.divider.setVisibility(View.GONE);
					holder.bottomLine.setVisibility(View.VISIBLE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
					holder.bottomLine.setVisibility(View.GONE);
				}
				holder.title.setText(section.getChapterName());
				if ("0".equals(section.getState())) {
					holder.state.setText("未读");
					holder.state.setTextColor(this.context.getResources()
							.getColor(R.color.second_class));
				} else if ("1".equals(section.getState())) {
					holder.state.setText("已读");
					holder.state.setTextColor(this.context.getResources()
							.getColor(R.color.related_blue));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertview;
	}

}
