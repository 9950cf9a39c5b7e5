/*
 * Opens ReadingCatalogueActivity for the tapped book and passes its id and name. Taps are ignored
 * while a load runs or while the book list is empty.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dj.net.bean.response.BookDataTypeResponse;

class ReadingCatalogueClickListener implements AdapterView.OnItemClickListener {

	final MyReadActivity activity;

	ReadingCatalogueClickListener(MyReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if ((!activity.isLoading)&&activity.books!=null&&activity.books.size()>0) {

			Intent intent = new Intent(activity, ReadingCatalogueActivity.class);
			// position indexes activity.books directly, so the grid's adapter must show that same
			// list in the same order.
			intent.putExtra("bookId", ((BookDataTypeResponse) activity.books.get(position)).getId());
			intent.putExtra("bookName", ((BookDataTypeResponse) activity.books.get(position)).getBookName());
			activity.startActivity(intent);
		}

	}
}
