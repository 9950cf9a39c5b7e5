/*
 * Closes OrganizationAuthenticationActivity when its view is clicked, by calling finish without
 * setting a result here.
 */
package com.dj.activity;

import android.view.View;

class OrganizationCloseClickListener implements View.OnClickListener {

    final OrganizationAuthenticationActivity activity;

    OrganizationCloseClickListener(OrganizationAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
