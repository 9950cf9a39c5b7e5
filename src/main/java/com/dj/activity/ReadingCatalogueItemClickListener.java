/*
 * Opens ReadingContentActivity for a tapped chapter in ReadingCatalogueActivity's list. The
 * chapter object is passed as the serializable "sectionData" extra, together with the book name
 * and book id.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ReadingCatalogueItemClickListener implements AdapterView.OnItemClickListener {
    final ReadingCatalogueActivity activity;

    ReadingCatalogueItemClickListener(ReadingCatalogueActivity readingCatalogueActivity) {
        this.activity = readingCatalogueActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int index, long arg3) {
        // Positions above 0 shift down by one, so positions 0 and 1 both open section 0, and a tap
        // at position 3 opens sections.get(2).
        if (index > 0) {
            index--;
        }
        // A shifted position at or past the end of sections does nothing.
        if (index >= this.activity.sections.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.activity, ReadingContentActivity.class);
        intent.putExtra("sectionData", (Serializable) this.activity.sections.get(index));
        intent.putExtra("bookName", this.activity.bookName);
        intent.putExtra("bookId", this.activity.bookId);
        this.activity.startActivity(intent);

    }
}
