/*
 * Forwards a click to the activity's confirm listener if one is registered; a null listener makes
 * the click do nothing.
 */
package com.dj.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final BaseActivity activity;

  ConfirmClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.confirmListener != null) {
      activity.confirmListener.onAction();
    }
  }
}
