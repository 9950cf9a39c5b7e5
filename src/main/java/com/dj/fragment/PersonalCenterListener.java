/*
 * Fills the personal page of PersonalFragment from the personal-center response and caches the
 * user's details in AppSettings. A null response or a non-zero return code shows a toast, and the
 * non-zero case also logs the user out. On success it sets the name and phone, stores the card and
 * id numbers and the real-name flag, then decides whether to load the avatar from the server.
 */
package com.dj.fragment;

import android.view.View;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonalCenterResponse;
import com.dj.prefs.AppSettings;
import com.dj.utils.image.ImageLoader;

class PersonalCenterListener implements Response.Listener<BaseResponse<PersonalCenterResponse>> {

    final PersonalFragment fragment;

    PersonalCenterListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse<PersonalCenterResponse> response) {
        if (response == null) {
            fragment.dismissDialogs();
            fragment.showToast(fragment.getString(R.string.result_null));
        } else {
            fragment.dismissDialogs();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();
            if ("0".equals(retCode)) {
                fragment.nameText.setText(response.getResponse().getName());
                fragment.phoneText.setText(response.getResponse().getPhone());
                AppSettings.setName(response.getResponse().getName());
                AppSettings.setPhone(response.getResponse().getPhone());
                AppSettings.setCardNo(response.getResponse().getCardNo());
                AppSettings.setIdNo(response.getResponse().getIdNo());
                AppSettings.setAuthentication(response.getResponse().getIsReal());
                fragment.badgeText.setVisibility(View.VISIBLE);
                fragment.orgText.setText(fragment.getString(R.string.dang_xiao));
                // A missing or empty head URL shows the default avatar, and both loads below are
                // then skipped.
                if (response.getResponse().getHeadUrl() == null || response.getResponse().getHeadUrl().length() == 0) {
                    fragment.avatarView.setImageResource(R.drawable.default_avatar);
                }
                // The stored head portrait works as a cache key: the image is fetched only when
                // the URL differs from the one last saved. With "a.png" stored and "b.png" in the
                // response, b.png is saved and loaded.
                if (response.getResponse().getHeadUrl() != null && response.getResponse().getHeadUrl().length() > 0 && !AppSettings.getHeadPortrait().equals(response.getResponse().getHeadUrl())) {
                    AppSettings.setHeadPortrait(response.getResponse().getHeadUrl());
                    ImageLoader.display(fragment.getActivity(), fragment.avatarView, "http://server.example/" + response.getResponse().getHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar, R.drawable.ic_sel_pic, true);
                }
                // Load the avatar again if the view still shows the default image
                if (response.getResponse().getHeadUrl() != null && response.getResponse().getHeadUrl().length() > 0 && fragment.avatarView.getDrawable().getCurrent().getConstantState().equals(fragment.getResources().getDrawable(R.drawable.default_avatar).getConstantState())) {
                    // The check compares the current drawable's constant state with the default
                    // avatar resource. A load that has not yet replaced the default is therefore
                    // repeated, even when the URL matched the stored one.
                    ImageLoader.display(fragment.getActivity(), fragment.avatarView, "http://server.example/" + response.getResponse().getHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar, R.drawable.ic_sel_pic, true);
                }
            } else {
                // Any non-zero return code clears the session through logout before the message is
                // shown.
                fragment.logout();
                fragment.dismissDialogs();
                fragment.showToast(retMsg);
            }
        }
    }

}
