/*
 * A Gson TypeToken subclass capturing BaseResponse<PersonLiableListResponse>, so getType() gives
 * the parser the full generic type of the responsible-person list reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonLiableListResponse;
import com.google.gson.reflect.TypeToken;

class PersonLiableListType extends TypeToken<BaseResponse<PersonLiableListResponse>> {
    final CreateTaskExpandableListViewActivity activity;

    PersonLiableListType(CreateTaskExpandableListViewActivity activity) {
        this.activity = activity;
    }
}
