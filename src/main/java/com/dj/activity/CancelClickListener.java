/*
 * Forwards a click to the activity's cancel listener when one is set; if none is set, the click
 * does nothing.
 */
package com.dj.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final BaseActivity activity;

  CancelClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.cancelListener != null) {
      activity.cancelListener.onAction();
    }
  }
}
