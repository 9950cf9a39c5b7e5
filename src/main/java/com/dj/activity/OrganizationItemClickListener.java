/*
 * Returns the tapped organization to the caller. It puts the organization's name under
 * "organization" in a new intent, sets that intent as the RESULT_OK result and finishes the
 * activity.
 */
package com.dj.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dj.net.bean.Organization;

class OrganizationItemClickListener implements AdapterView.OnItemClickListener {

    final OrganizationAuthenticationActivity activity;

    OrganizationItemClickListener(OrganizationAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes the adapter's organizations list directly, so that list must line up
        // with the rows shown.
        intent.putExtra("organization", ((Organization) activity.organizationAdapter.getOrganizations().get(position)).getOrgName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
