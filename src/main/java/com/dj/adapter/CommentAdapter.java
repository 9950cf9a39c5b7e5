/*
 * Lists comments with name, like count, content, time and avatar, and routes like taps through
 * CommentLikeListener and notifyLike to the CommentLikeCallback given at construction. markLiked
 * records the current phone number from AppSettings as the liker, adds one to the count and
 * redraws. setComments turns avatar loading on for every row. markLiked turns it off, so that
 * redraw only reloads avatars for rows whose picture key changed.
 */
package com.dj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.CommentDesk;
import com.dj.prefs.AppSettings;
import com.dj.utils.image.ImageLoader;
import com.dj.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

	Context context;
	private CommentLikeCallback listener;
	List<CommentDesk> comments = new ArrayList<>();

	/**
	 * Cleared by markLiked and set again by setComments; while false, getView reloads an avatar
	 * only when the row last showed a different picture.
	 */
	private Boolean showAvatars = true;

	public CommentAdapter(Context context, CommentLikeCallback callback) {
		this.context = context;
		this.listener = callback;
	}

	/**
	 * A missing callback makes like taps do nothing.
	 */
	final void notifyLike(String id) {
		if (this.listener != null) {
			this.listener.onLike(id);
		}
	}

	/**
	 * Scans the whole list, so every comment with this id is updated, and the id must be non-null.
	 * The count string is parsed as an int, for example "7" becomes "8". A non-numeric count
	 * throws NumberFormatException. Setting the liked field makes getView draw the liked style and
	 * makes CommentLikeListener refuse further taps.
	 */
	public void markLiked(String id) {
		this.showAvatars = false;
		for (int i = 0; i < this.comments.size(); i++) {
			if (id.equals(this.comments.get(i).getId())) {
				this.comments.get(i).setLiked(AppSettings.getPhone());
				String count = this.comments.get(i).getPrizeCount();
				int newcount = Integer.parseInt(count) + 1;
				this.comments.get(i).setPrizeCount("" + newcount);
			}
		}
		this.notifyDataSetChanged();
	}

	public void setComments(List<CommentDesk> comments) {
		this.showAvatars = true;
		this.comments.clear();
		this.comments.addAll(comments);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		CommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
			holder = new CommentViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_comment_name);
			holder.likeCount = (TextView) convertView.findViewById(R.id.tv_item_comment_count);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_comment_date);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.iv_item_comment_avatar);
			holder.divider = convertView.findViewById(R.id.v_mission_divider);
			holder.bottomLine = convertView.findViewById(R.id.v_bottom_line);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// Only the last row swaps its divider for the bottom line; every other row does the
		// reverse, because recycled rows carry the previous setting.
		if (position == comments.size() - 1) {
			holder.divider.setVisibility(View.GONE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.GONE);
		}

		// 加载头像
		String headPicKey = String.valueOf(comments.get(position).getHeadPic());
		// The tag slot keyed by the avatar view's id holds the key last loaded into this row.
		// While showAvatars is false, an image is loaded only when a recycled row moves to a
		// comment with a different picture.
		if (this.showAvatars || !headPicKey.equals(convertView.getTag(R.id.iv_item_comment_avatar))) {
			convertView.setTag(R.id.iv_item_comment_avatar, headPicKey);
			if (comments.get(position).getHeadPic() != null && comments.get(position).getHeadPic().length() > 0) {
				String avatarUrl = "http://server.example/" + comments.get(position).getHeadPic();
				ImageLoader.display(this.context, holder.avatar, avatarUrl, R.drawable.default_avatar, R.drawable.default_avatar,
						R.drawable.qr_app, true);
			} else {
				holder.avatar.setImageResource(R.drawable.default_avatar);
			}
		}

		// Rebound on each bind because a recycled row may now show a different position.
		holder.likeCount.setOnClickListener(new CommentLikeListener(this, position));

		//加载评论者姓名
		holder.name.setText(comments.get(position).getName());

		//加载点赞数
		holder.likeCount.setText(comments.get(position).getPrizeCount());
		// A null liked field draws the gray icon with blue text; any non-null value draws the
		// liked icon with orange text.
		if (comments.get(position).getLiked() == null) {
			Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_like_gray);
			// setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.likeCount.setCompoundDrawables(drawable, null, null, null);
			holder.likeCount.setTextColor(this.context.getResources().getColor(R.color.button_blue));
		} else {
			Drawable drawable = this.context.getResources().getDrawable(R.drawable.icon_like);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.likeCount.setCompoundDrawables(drawable, null, null, null);
			holder.likeCount.setTextColor(this.context.getResources().getColor(R.color.related_orange));
		}

		// 加载评论内容
		holder.content.setText(comments.get(position).getContent());

		// 加载评论时间
		holder.time.setText(comments.get(position).getTime());

		return convertView;
	}
}
