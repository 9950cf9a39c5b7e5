/*
 * Handles the logout tap on PersonalFragment. It hides the footer, makes the logout button and
 * both dividers invisible while keeping their layout space, then calls logout.
 */
package com.dj.fragment;

import android.view.View;

class PersonalMenuClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    PersonalMenuClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideFooter();
        fragment.logoutButton.setVisibility(View.INVISIBLE);
        fragment.dividerTop.setVisibility(View.INVISIBLE);
        fragment.dividerBottom.setVisibility(View.INVISIBLE);
        fragment.logout();
    }

}
