/*
 * Shows Notice entries in a list. setNotices replaces the backing list and refreshes, and getView
 * inflates or reuses a row through a NoticeViewHolder stored as the view tag. Each row shows an
 * icon chosen by notice type, plus the title, creation time and content. Each row also gets a
 * NoticeItemClickListener, which decides which task screen to open.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Notice;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    Context context;
    /**
     * Package-visible so NoticeItemClickListener can read the clicked notice's fields.
     */
    List<Notice> notices = new ArrayList<>();

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    public Notice getNotice(int position) {
        return notices.get(position);
    }

    /**
     * Clears first, so each call replaces the rows instead of appending to them; an empty list
     * leaves none.
     */
    public void setNotices(List<Notice> list) {
        this.notices.clear();
        this.notices.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.notice_item, null);

            viewHolder = new NoticeViewHolder(this);
            viewHolder.icon = (ImageView)convertView.findViewById(R.id.notice_item_icon);
            viewHolder.titleText = (TextView)convertView.findViewById(R.id.textView_notice_title);
            viewHolder.timeText = (TextView)convertView.findViewById(R.id.textView_notice_date);
            viewHolder.contentText = (TextView)convertView.findViewById(R.id.textView_notice_content);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (NoticeViewHolder)convertView.getTag();
        }
        // Type "taskStop" gets the red icon; every other type, null included, gets the green one.
        if("taskStop".equals(notices.get(position).getType())){
            viewHolder.icon.setImageResource(R.drawable.icon_notice_red_points);
        }else{
            viewHolder.icon.setImageResource(R.drawable.icon_notice_green_points);
        }
        viewHolder.titleText.setText(notices.get(position).getTitle());
        viewHolder.timeText.setText(notices.get(position).getCreateTime());
        viewHolder.contentText.setText(notices.get(position).getContent());


        // Set again on each bind, so a recycled row's click follows its current position.
        convertView.setOnClickListener(new NoticeItemClickListener(this, position));
        return convertView;
    }
}
