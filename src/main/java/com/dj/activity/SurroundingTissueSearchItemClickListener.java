/*
 * Returns a tapped search result to the calling activity and closes the search screen. The
 * organization's longitude, latitude, name, address and telephone go into a Bundle under fixed
 * keys, and the caller must read them with the same names.
 */
package com.dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dj.net.bean.OrganizationPosition;

class SurroundingTissueSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SurroundingTissueSearchActivity activity;

    SurroundingTissueSearchItemClickListener(final SurroundingTissueSearchActivity surroundingtissuesearchactivity) {
        super();
        activity = surroundingtissuesearchactivity;
    }

    /**
     * Returns the tapped organization with RESULT_OK, then finishes. position - 1 maps rows
     * to organizations, so row 0 is not an item.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each field is read from the organizations list at position - 1, once per key.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Coordinates are passed as the bean's strings and are not parsed here.
        bundle.putString("longitude", ((OrganizationPosition) this.activity.organizations.get(position - 1)).getLongitude());
        bundle.putString("latitude", ((OrganizationPosition) this.activity.organizations.get(position - 1)).getLatitude());
        bundle.putString("orgName", ((OrganizationPosition) this.activity.organizations.get(position - 1)).getOrgName());
        bundle.putString("organizeAdrees", ((OrganizationPosition) this.activity.organizations.get(position - 1)).getOrganizeAdrees());
        bundle.putString("telephone", ((OrganizationPosition) this.activity.organizations.get(position - 1)).getTelephone());
        data.putExtras(bundle);
        // setResult comes before finish so that the result reaches the caller.
        this.activity.setResult(android.app.Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
