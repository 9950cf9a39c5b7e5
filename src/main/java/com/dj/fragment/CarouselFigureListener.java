/*
 * Turns the carousel response into the banner slides of PartyResponsibleFragment. A null response
 * or a non-zero return code shows a toast. On success it builds a signature string from the
 * slides. Only when that signature differs from the fragment's pendingText does it replace
 * carouselFigures with new copies of the slides and refresh the banner. An empty slide list clears
 * the banner.
 */
package com.dj.fragment;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.CarouselFigure;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.CarouselFigureResponse;

import java.util.List;

class CarouselFigureListener implements Response.Listener<BaseResponse<CarouselFigureResponse>> {

    final PartyResponsibleFragment fragment;

    CarouselFigureListener(PartyResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse<CarouselFigureResponse> response) {
        if (response == null) {
            fragment.dismissDialogs();
            fragment.showToast(fragment.getString(R.string.result_null));
        } else {
            fragment.dismissDialogs();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();
            if ("0".equals(retCode)) {
                if (response.getResponse().getSlideList().size() > 0) {
                    List<CarouselFigure> cfs = response.getResponse().getSlideList();
                    String text = "";
                    for (int i = 0; i < cfs.size(); i++) {
                        // The signature concatenates each slide's id and web URL: slides (1, "a")
                        // and (2, "b") give "1a2b". A changed picture alone leaves the signature
                        // the same and does not rebuild the banner.
                        text += cfs.get(i).getId() + cfs.get(i).getWebUrl();
                    }
                    // Only rebuild the banner when the slides have changed
                    if (fragment.pendingText.isEmpty() || !fragment.pendingText.equals(text)) {
                        fragment.pendingText = text;
                        fragment.carouselFigures.clear();
                        for (int i = 0; i < cfs.size(); i++) {
                            fragment.carouselFigures.add(new CarouselFigure(cfs.get(i).getId(), cfs.get(i).getPicture(), cfs.get(i).getWebUrl()));
                        }
                        fragment.refreshBanner();
                    }
                } else {
                    // Resetting pendingText means that slides returning later always rebuild the
                    // banner.
                    fragment.pendingText = "";
                    fragment.carouselFigures.clear();
                    fragment.refreshBanner();
                }
            } else {
                fragment.dismissDialogs();
                fragment.showToast(retMsg);
            }
        }
    }

}
