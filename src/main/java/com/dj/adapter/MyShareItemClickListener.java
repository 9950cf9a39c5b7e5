/*
 * On click, starts MyShareDetailActivity with the id of the share at the stored position, turned
 * into a string under the key "id"; the id is read from the adapter's list at click time.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.MyShareDetailActivity;

class MyShareItemClickListener implements View.OnClickListener{

    final int position;

    final MyShareAdapter owner;

    MyShareItemClickListener(MyShareAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, MyShareDetailActivity.class);
        intent.putExtra("id", "" + owner.shares.get(position).getId());
        owner.context.startActivity(intent);
    }
}
