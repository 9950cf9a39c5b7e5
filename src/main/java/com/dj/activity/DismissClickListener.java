/*
 * Forwards a click to the activity's dismiss listener if one is registered; a null listener makes
 * the click do nothing.
 */
package com.dj.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final BaseActivity activity;

  DismissClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.dismissListener != null) {
      activity.dismissListener.onAction();
    }
  }
}
