/*
 * On click, opens CarouselFigureUrlActivity for a PartyMenuAdapter row with an empty title and the
 * URL of the menu item at the stored position, which is looked up through the adapter at click
 * time.
 */
package com.dj.adapter;

import android.content.Intent;
import android.view.View;

import com.dj.activity.CarouselFigureUrlActivity;

class CarouselFigureClickListener implements View.OnClickListener {

    final int position;
    final PartyMenuAdapter owner;

    CarouselFigureClickListener(PartyMenuAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, CarouselFigureUrlActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", owner.getMenuItem(position).getUrl());
        owner.context.startActivity(intent);
    }
}
