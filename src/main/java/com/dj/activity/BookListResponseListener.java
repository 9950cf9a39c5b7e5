/*
 * Handles the book-list reply for MyReadActivity. It first ends the progress, loading and
 * pull-refresh states. On success it either appends a page or replaces the shown books, and it
 * stores the total count. Empty, missing or failed data each get a toast. isRefreshing tells a
 * load-more apart from a first-page load, and it is reset once the reply is handled.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.BookDataTypeResponse;
import com.dj.net.bean.response.GetBooksResponse;

import java.util.ArrayList;
import java.util.List;

class BookListResponseListener implements Response.Listener<BaseResponse> {

	final MyReadActivity activity;

	BookListResponseListener(MyReadActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(BaseResponse response) {

		// These run before any check, so a null or failed reply still leaves the grid out of its
		// loading state.
		activity.dismissProgressDialog();
		activity.isLoading = false;
		activity.bookGrid.stopRefresh();
		if (response == null) {
			activity.isRefreshing = false;
			activity.showToast(activity.getString(R.string.net_connection_error));
			return;
		}

		String retCode = response.getRetCode();
		String retMsg = response.getRetMsg();

		if ("0".equals(retCode)) {
			GetBooksResponse<List<BookDataTypeResponse>> data = (GetBooksResponse<List<BookDataTypeResponse>>) response.getResponse();
			if (data != null) {
				// The total count is kept as text, and ReadLoadMoreListener parses it to work out
				// the last page.
				activity.title = data.getTotalNumber();
				ArrayList<BookDataTypeResponse> books = (ArrayList<BookDataTypeResponse>) data.getBookList();
				if (books != null && books.size() > 0) {
					// A load-more keeps the shown books and advances currentPage. A first-page
					// load clears them, so the new page replaces the list.
					if (activity.isRefreshing) {
						activity.currentPage = activity.currentPage + 1;
					} else {
						activity.books.clear();
					}

					activity.books.addAll(books);
					activity.bookAdapter.setBooks(activity.books);
				} else {

					// An empty page during a load-more means the end was reached. On a first-page
					// load the grid is emptied instead.
					if (activity.isRefreshing) {
						activity.showToast(activity.getString(R.string.book_load_completed));
					} else {
						activity.books.clear();
						activity.bookAdapter.setBooks(activity.books);
						activity.showToast("无书籍信息数据");
					}
					activity.bookAdapter.notifyDataSetChanged();
				}
			} else {
				activity.showToast(activity.getString(R.string.net_connection_error));
				activity.bookAdapter.notifyDataSetChanged();
			}
		} else {
			activity.showToast(retMsg);
			activity.bookAdapter.notifyDataSetChanged();
		}
		// The null-reply path returns early and resets this flag itself above.
		activity.isRefreshing = false;

	}
}
