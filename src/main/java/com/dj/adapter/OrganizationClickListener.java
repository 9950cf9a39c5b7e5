/*
 * Toggles one organization in the shared comma-separated selection string kept in
 * ResponsibilityOrganizationActivity.selectedOrganization, then refreshes the adapter so checkbox
 * icons follow. Each listener is bound to a fixed position and reads the adapter's items at click
 * time.
 */
package com.dj.adapter;

import android.view.View;

import com.dj.activity.ResponsibilityOrganizationActivity;

class OrganizationClickListener implements View.OnClickListener {
	final OrganizationSelectAdapter adapter;
	final int position;

	OrganizationClickListener(final OrganizationSelectAdapter adapter,
			final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// toggle the clicked organization in the comma-separated selection
		if (adapter.isSelected(adapter.items.get(position)) == false) {
			// An empty selection becomes just the name; otherwise the name is appended after a
			// comma, so "A" plus a click on B gives "A,B".
			if (ResponsibilityOrganizationActivity.selectedOrganization
					.isEmpty())
				ResponsibilityOrganizationActivity.selectedOrganization = adapter.items
						.get(position);
			else
				ResponsibilityOrganizationActivity.selectedOrganization += ","
						+ adapter.items.get(position);

		} else {
			if (adapter.isSelected("," + adapter.items.get(position))) {
				ResponsibilityOrganizationActivity.selectedOrganization = adapter
						.removeFromSelection("," + adapter.items.get(position));
			} else {
				// Unselecting rebuilds the string without every copy of the name, so "A,B,C" minus
				// B gives "A,C".
				ResponsibilityOrganizationActivity.selectedOrganization = adapter
						.removeFromSelection(adapter.items.get(position));
			}

		}
		// Redraw so each row's checkbox icon matches the updated string.
		adapter.notifyDataSetChanged();

	}
}
