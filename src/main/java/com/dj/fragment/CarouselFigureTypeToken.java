/*
 * Captures the full generic type BaseResponse<CarouselFigureResponse> as a Gson TypeToken
 * subclass, so the carousel response can be parsed despite type erasure.
 */
package com.dj.fragment;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.CarouselFigureResponse;
import com.google.gson.reflect.TypeToken;

class CarouselFigureTypeToken extends TypeToken<BaseResponse<CarouselFigureResponse>> {

    final PartyResponsibleFragment fragment;

    CarouselFigureTypeToken(PartyResponsibleFragment fragment) {
        this.fragment = fragment;
    }

}
