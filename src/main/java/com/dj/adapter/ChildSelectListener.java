/*
 * Toggles one child's selection when its checkbox is tapped, starting from the selected value
 * captured when the row was bound. Deselecting clears the child and its group flag and removes the
 * child from selectedChildren. Selecting sets the child flag and lets updateGroupSelect mark the
 * group once every child is set. Both paths end in a redraw.
 */
package com.dj.adapter;

import android.view.View;

class ChildSelectListener implements View.OnClickListener {
	final BranchExpandableAdapter adapter;
	final Boolean selected;
	final int groupPosition;
	final int childPosition;

	ChildSelectListener(BranchExpandableAdapter adapter, Boolean selected, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.selected = selected;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View view) {
		if(selected){
			this.adapter.groups.get(this.groupPosition).getDatas().get(this.childPosition).setSelect(false);
			this.adapter.groups.get(this.groupPosition).setSelect(false);
			this.adapter.selectedChildren.remove(adapter.groups.get(this.groupPosition).getDatas().get(this.childPosition));
		}else{
			this.adapter.groups.get(this.groupPosition).getDatas().get(this.childPosition).setSelect(true);
			// The child is not added to selectedChildren here; getChildView adds it during the
			// redraw below, when it sees the flag.
			adapter.updateGroupSelect(this.groupPosition, true);
		}
		adapter.notifyDataSetChanged();
	}
}
