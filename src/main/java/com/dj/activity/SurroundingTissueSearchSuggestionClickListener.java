/*
 * Runs a search for a tapped history keyword. It shows loadingLayout, hides the history and
 * results, copies the keyword into searchEditText and calls doSearch(true, ...) with it.
 */
package com.dj.activity;

import android.view.View;
import android.widget.AdapterView;

class SurroundingTissueSearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SurroundingTissueSearchActivity activity;
    
    SurroundingTissueSearchSuggestionClickListener(final SurroundingTissueSearchActivity surroundingtissuesearchactivity) {
        super();
        activity = surroundingtissuesearchactivity;
    }
    
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        this.activity.historyLayout.setVisibility(View.GONE);
        this.activity.resultLayout.setVisibility(View.GONE);
        this.activity.searchEditText.setText((CharSequence)this.activity.historyKeywords.get(position));
        // Places the cursor after the last character, so further typing extends the keyword.
        this.activity.searchEditText.setSelection(((String)this.activity.historyKeywords.get(position)).length());
        // The query is read back from the field, so it matches the keyword just set.
        this.activity.doSearch(true, this.activity.searchEditText.getText().toString());
    }
}
