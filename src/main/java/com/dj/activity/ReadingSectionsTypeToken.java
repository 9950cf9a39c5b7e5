/*
 * Gson TypeToken subclass for BaseResponse<GetSectionsResponse<List<SectionDataResponse>>>. It
 * keeps the nested generic type so the chapter list's elements parse as SectionDataResponse
 * objects.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.GetSectionsResponse;
import com.dj.net.bean.response.SectionDataResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReadingSectionsTypeToken extends TypeToken<BaseResponse<GetSectionsResponse<List<SectionDataResponse>>>> {
    final ReadingCatalogueActivity activity;

    ReadingSectionsTypeToken(ReadingCatalogueActivity readingCatalogueActivity) {
        this.activity = readingCatalogueActivity;
    }
}
