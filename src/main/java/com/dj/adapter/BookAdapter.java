/*
 * Feeds a grid or list of books: setBooks replaces the backing list and triggers a redraw, and
 * getView fills each newly inflated or recycled row with the book's name and cover. Each row view
 * keeps its child widgets in a BookViewHolder stored as the view tag, so reused rows skip the
 * findViewById lookups.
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
import com.dj.net.bean.response.BookDataTypeResponse;
import com.dj.utils.StringUtils;
import com.dj.utils.image.ImageLoader;

import java.util.ArrayList;

public class BookAdapter extends BaseAdapter {

	/**
	 * The adapter's own list. setBooks clears and refills it, so later adds or removes on the
	 * caller's list do not reach the adapter.
	 */
	private ArrayList<BookDataTypeResponse> books = new ArrayList<>();
	private Context context;
	private LayoutInflater inflater;

	public BookAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setBooks(ArrayList<BookDataTypeResponse> datas) {
		this.books.clear();
		this.books.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		BookViewHolder holder;
		if (convertview == null) {
			// Passing the parent with attachToRoot false applies the parent's layout params
			// without adding the row to it; the list adds the row itself.
			convertview = inflater.inflate(R.layout.item_mine_book_grid,
					parent, false);
			holder = new BookViewHolder(this);
			holder.cover = (ImageView) convertview.findViewById(R.id.iv_book);
			holder.name = (TextView) convertview
					.findViewById(R.id.tv_book_name);
			convertview.setTag(holder);
		} else {
			// A recycled row already carries its holder, so only the data binding below runs
			// again.
			holder = (BookViewHolder) convertview.getTag();
		}
		BookDataTypeResponse book = this.books.get(position);
		if (StringUtils.isNotEmpty(book.getBookName())) {
			holder.name.setText(book.getBookName());
		} else {
			// Cleared explicitly because a recycled row would otherwise keep the previous book's
			// name.
			holder.name.setText("");
		}
		if (StringUtils.isNotEmpty(book.getBookFace())) {
			String url = "http://server.example/" + book.getBookFace();
			ImageLoader.display(context, holder.cover, url,
					R.drawable.default_book, R.drawable.default_book,
					R.drawable.default_book, false);
		} else {
			// Same reason for the cover: without this, a reused row could show the previous book's
			// image.
			holder.cover.setImageResource(R.drawable.default_book);
		}
		return convertview;
	}

}
