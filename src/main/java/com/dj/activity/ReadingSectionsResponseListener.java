/*
 * Applies one page of chapters to ReadingCatalogueActivity. On a "0" code it stores the total
 * chapter count in lastSectionId, which ReadingCatalogueLoadMoreListener turns into a page count.
 * The refreshing flag set by that listener decides whether the chapters are appended and
 * currentPage advances, or sections is replaced. refreshing is reset on every path.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetSectionsResponse;
import com.dj.net.bean.response.SectionDataResponse;

import java.util.ArrayList;
import java.util.List;

class ReadingSectionsResponseListener implements Response.Listener<BaseResponse> {
    final ReadingCatalogueActivity activity;

    ReadingSectionsResponseListener(ReadingCatalogueActivity readingCatalogueActivity) {
        this.activity = readingCatalogueActivity;
    }

    @Override
    public void onResponse(BaseResponse responseEntity) {
        activity.dismissProgressDialog();
        // loading is cleared before any branch, so the next onLoad request goes through even when
        // this reply is null or an error.
        activity.loading = false;
        activity.listView.onLoadComplete();

        if (responseEntity == null) {
            activity.refreshing = false;
            activity.showToast(activity.getString(R.string.system_data_error));
            return;
        }

        String retCode = responseEntity.getRetCode();
        String retMsg = responseEntity.getRetMsg();

        if ("0".equals(retCode)) {
            // The raw body is cast to the generic sections type given by ReadingSectionsTypeToken.
            // The cast matches only if Gson parsed the reply with that token.
            GetSectionsResponse<List<SectionDataResponse>> response = (GetSectionsResponse<List<SectionDataResponse>>) responseEntity
                    .getResponse();
            if (response != null) {
                activity.lastSectionId = response.getTotalNumber();
                List<SectionDataResponse> beans = (ArrayList<SectionDataResponse>) response.getChapterList();
                // When appending, an empty page only shows the no-more-data toast and keeps the
                // current sections. On a fresh load it empties the list.
                if (beans == null || beans.size() <= 0) {
                    if (activity.refreshing) {
                        activity.showToast(activity.getString(R.string.no_more_data));
                    } else {
                        activity.sections.clear();
                        activity.showToast("无对应章节数据");
                    }
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // 更新列表数据
                    if (activity.refreshing) {
                        // currentPage advances only when appended chapters actually arrive, so an
                        // empty page never moves it past the last page.
                        activity.currentPage++;
                    } else {
                        activity.sections.clear();
                    }
                    activity.sections.addAll(beans);
                    activity.adapter.setSections(activity.sections);
                }
            } else {
                activity.showToast(activity.getString(R.string.system_data_error));
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.showToast(retMsg);
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshing = false;

    }

}
