/*
 * Toggles a whole group when its checkbox is tapped. A selected group and all its children are
 * cleared, and the children are removed from selectedChildren. Otherwise the group and every child
 * are set, and each child not yet in selectedChildren is added, so the list gets no duplicates.
 * The redraw at the end repaints every icon from the flags.
 */
package com.dj.adapter;

import android.view.View;

class GroupSelectListener implements View.OnClickListener {
	final BranchExpandableAdapter adapter;
	final int groupPosition;

	GroupSelectListener(BranchExpandableAdapter adapter, int groupPosition){
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public void onClick(View view) {
		int i;
		// Only the group flag decides the direction. A group with some children selected has its
		// flag false, so a tap selects all of them.
		if(adapter.groups.get(this.groupPosition).getSelect()){
			adapter.groups.get(this.groupPosition).setSelect(false);
			for(i = 0 ; i < adapter.groups.get(this.groupPosition).getDatas().size() ; i++){
				adapter.groups.get(this.groupPosition).getDatas().get(i).setSelect(false);
				adapter.selectedChildren.remove(adapter.groups.get(this.groupPosition).getDatas().get(i));
			}
		}else{
			adapter.groups.get(this.groupPosition).setSelect(true);
			for(i = 0 ; i < adapter.groups.get(this.groupPosition).getDatas().size() ; i++){
				adapter.groups.get(this.groupPosition).getDatas().get(i).setSelect(true);
				if( !adapter.selectedChildren.contains(adapter.groups.get(this.groupPosition).getDatas().get(i)) ){
					adapter.selectedChildren.add(adapter.groups.get(this.groupPosition).getDatas().get(i));
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
}
