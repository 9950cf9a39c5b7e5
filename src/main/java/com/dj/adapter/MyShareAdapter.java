/*
 * Lists the user's MyShare entries. setShares copies the given list into the adapter and
 * refreshes, and getView inflates or reuses a row through a MyShareViewHolder kept in the view
 * tag. Each row shows the title, a type label, a coloured status label and the first picture. Each
 * row also gets a MyShareItemClickListener for its position, which opens the detail screen. The
 * last row swaps its divider for the footer view.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.MyShare;
import com.dj.utils.image.ImageLoader;
import com.dj.views.zoomphoto.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

public class MyShareAdapter extends BaseAdapter {

    /**
     * Package-visible so MyShareItemClickListener can read the entry id at click time.
     */
    List<MyShare> shares = new ArrayList<>();
    Context context;

    public MyShareAdapter(Context context) {
        this.context = context;
    }

    public void setShares(List<MyShare> shares) {
        this.shares.clear();
        this.shares.addAll(shares);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shares.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyShareViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_share_item, null);

            viewHolder = new MyShareViewHolder(this);
            viewHolder.titleText = (TextView)convertView.findViewById(R.id.item_uiint_text);
            viewHolder.typeText = (TextView)convertView.findViewById(R.id.my_share_type);
            viewHolder.statusText = (TextView)convertView.findViewById(R.id.my_share_status);
            viewHolder.picture = (SquareCenterImageView)convertView.findViewById(R.id.my_share_picture);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.footer = convertView.findViewById(R.id.refresh_list_footer);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (MyShareViewHolder)convertView.getTag();
        }

        // Only the final row shows the footer; both views are set in each branch so a recycled row
        // drops the state of its earlier position.
        if (position == shares.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.footer.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.footer.setVisibility(View.GONE);
        }

        viewHolder.titleText.setText(shares.get(position).getTitle());
        // Type "0" gets the first fixed label; any other value, null included, gets the second.
        if ("0".equals(shares.get(position).getType())){
            viewHolder.typeText.setText("岗位建功");
        }else{
            viewHolder.typeText.setText("志愿服务");
        }
        // Status "0" shows the first fixed label in orange; any other value shows the second in
        // green.
        if("0".equals(shares.get(position).getStatus())) {
            viewHolder.statusText.setText("待审批");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            viewHolder.statusText.setText("已审批");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.green));
        }

        // Pictures is a comma-separated list of relative paths, and only the first is shown,
        // joined onto a fixed host prefix: for "a.jpg,b.jpg" only "a.jpg" loads. A null or empty
        // value shows the default user icon instead.
        if (shares.get(position).getPictures() != null && shares.get(position).getPictures().length() > 0) {
            String url = "http://party-app.example/" + shares.get(position).getPictures().split(",")[0];
            ImageLoader.display(context, viewHolder.picture, url, R.drawable.icon_default_user, R.drawable.icon_default_user, R.drawable.default_image, true);
        }
        else {
            viewHolder.picture.setImageResource(R.drawable.icon_default_user);
        }
        // A new listener is set on each bind, so a recycled row opens the entry for its current
        // position.
        convertView.setOnClickListener(new MyShareItemClickListener(this, position));
        return convertView;
    }
}
