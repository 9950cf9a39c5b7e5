/*
 * Applies the module-count response to PartyResponsibleFragment. It records the server time, shows
 * the task count in a badge text and writes the mark count onto the third menu item, then pushes
 * the menu list to the adapter. On a non-zero return code it hides the badge, reloads the menu
 * items and shows the server message.
 */
package com.dj.fragment;

import android.view.View;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.IndexedLabel;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.ModulesCountResponse;
import com.dj.prefs.AppSettings;

class ModulesCountListener implements Response.Listener<BaseResponse<ModulesCountResponse>> {

    final PartyResponsibleFragment fragment;

    ModulesCountListener(PartyResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResponse<ModulesCountResponse> response) {
        if (response == null) {
            fragment.dismissDialogs();
            fragment.showToast(fragment.getString(R.string.result_null));
        } else {
            fragment.dismissDialogs();
            String retCode = response.getRetCode();
            String retMsg = response.getRetMsg();
            if ("0".equals(retCode)) {
                String systemTime = response.getSystemTime();
                // Drops the last three characters of the server time, so "1234567890123" is stored
                // as "1234567890". A value shorter than three characters would throw here.
                AppSettings.setSystemTime(systemTime.substring(0, systemTime.length() - 3));
                // A task count of "0" hides the badge; any other string is shown as it is.
                if (!"0".equals(response.getResponse().getTaskCount())) {
                    fragment.emptyText.setText(response.getResponse().getTaskCount());
                    fragment.emptyText.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyText.setVisibility(View.GONE);
                }
                ((IndexedLabel) fragment.menuItems.get(2)).setExtra(response.getResponse().getMarkCount());
                // Index 2 of menuItems must be an IndexedLabel, whose extra now carries the mark
                // count; setItems then shows the list with it.
                fragment.adapter.setItems(fragment.menuItems);
            } else {
                fragment.emptyText.setVisibility(View.GONE);
                // The menu is rebuilt through loadMenuItems before it goes to the adapter, so no
                // counts from this response are applied.
                fragment.loadMenuItems();
                fragment.adapter.setItems(fragment.menuItems);
                fragment.dismissDialogs();
                fragment.showToast(retMsg);
            }
        }
    }

}
