/*
 * Subclassing Gson's TypeToken keeps the nested generic type
 * BaseResponse<GetBooksResponse<List<BookDataTypeResponse>>> at runtime, so a book-list reply can
 * be parsed into it.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.BookDataTypeResponse;
import com.dj.net.bean.response.GetBooksResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BookListTypeToken extends TypeToken<BaseResponse<GetBooksResponse<List<BookDataTypeResponse>>>> {

	final MyReadActivity activity;

	BookListTypeToken(MyReadActivity activity) {
		this.activity = activity;
	}
}
