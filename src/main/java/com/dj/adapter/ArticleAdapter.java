/*
 * Lists articles in a ListView, showing each row's title, user name and date, and reuses inflated
 * rows through a view holder kept in the row's tag. setArticles replaces the whole list and
 * triggers a redraw. getView gives the last row an end line instead of a divider and attaches a
 * click listener bound to the row's position.
 */
package com.dj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.R;
import com.dj.net.bean.Article;

import java.util.ArrayList;
import java.util.List;

/**要闻列表
 * 
 *
 */
public class ArticleAdapter extends BaseAdapter{

	/**
	 * Copy of the caller's elements: setArticles clears it and adds them. Later changes to the
	 * caller's list do not show until it is set again.
	 */
	List<Article> articles = new ArrayList<Article>();
	Context context;
	
	public ArticleAdapter(Context context){
		this.context=context;
	}
	public void setArticles(List<Article> articles) {
		this.articles.clear();
		this.articles.addAll(articles);
		// 记得在数据发生改变时通知视图更新
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return articles.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder;
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.fragment_article_listview_item, null);
			holder= new ArticleViewHolder(this);
			holder.titleView=(TextView)convertView.findViewById(R.id.fragment_article_item_title);
			holder.sourceView=(TextView)convertView.findViewById(R.id.fragment_article_item_source);
			holder.dateView=(TextView)convertView.findViewById(R.id.fragment_article_item_date);
			holder.dividerView=convertView.findViewById(R.id.item_divider);
			holder.bottomView=convertView.findViewById(R.id.end_line);
			convertView.setTag(holder);
		}else {
			holder=(ArticleViewHolder)convertView.getTag();
		}
		
		// Only the last row shows the end line, and every other row shows the divider. Both views
		// are set each time because a recycled row may carry the other state.
		if (position==articles.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
			holder.bottomView.setVisibility(View.VISIBLE);
		}else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.bottomView.setVisibility(View.GONE);
		}
		holder.titleView.setText(articles.get(position).getTitle());
		holder.sourceView.setText(articles.get(position).getUserName());
		// Keeps the first ten characters of the time string. The string must be at least ten
		// characters long or substring throws.
		holder.dateView.setText(articles.get(position).getTime().substring(0,10));
		
		// A new listener is made on each bind so a recycled row acts on its current position, not
		// the one it was first built for.
		convertView.setOnClickListener(new ArticleClickListener(this, position));
		return convertView;
	}
}
