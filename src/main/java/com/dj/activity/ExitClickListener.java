/*
 * Finishes the owning activity on any click, with no check or prompt.
 */
package com.dj.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
  final BaseActivity activity;

  ExitClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
