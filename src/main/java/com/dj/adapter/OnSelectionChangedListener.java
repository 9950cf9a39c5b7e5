/*
 * Callback that TaskSelectAdapter invokes after a row's selection is toggled.
 */
package com.dj.adapter;

public interface OnSelectionChangedListener {

	void onSelectionChanged();

}
