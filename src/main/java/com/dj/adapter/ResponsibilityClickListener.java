/*
 * Opens PerformanceManualDetailActivity for the responsibility manual at a fixed row position,
 * using the adapter's context to start it.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.PerformanceManualDetailActivity;

class ResponsibilityClickListener implements View.OnClickListener {

    final ResponsibilityListAdapter adapter;

    final int position;

    ResponsibilityClickListener(final ResponsibilityListAdapter adapter,
            final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context,
                PerformanceManualDetailActivity.class);
        // The name is read at click time, so it comes from whatever items holds then.
        intent.putExtra("manualName",
                adapter.items.get(position).getManualName());
        adapter.context.startActivity(intent);
    }
}
