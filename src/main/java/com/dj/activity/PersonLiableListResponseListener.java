/*
 * Shows the branch list for choosing responsible people as an expandable list. On code "0" with a
 * non-empty list, each entry whose branch id is in the activity's positionIds is marked selected
 * and its group index is recorded in expandedGroups. A new adapter is then built and each recorded
 * group expanded. An empty list shows a toast saying no responsible staff are added yet, and an
 * error code shows the server message.
 */
package com.dj.activity;

import com.android.volley.Response;
import com.dj.R;
import com.dj.adapter.BranchExpandableAdapter;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonLiableListResponse;

class PersonLiableListResponseListener implements Response.Listener<BaseResponse<PersonLiableListResponse>> {
    final CreateTaskExpandableListViewActivity activity;

    PersonLiableListResponseListener(CreateTaskExpandableListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<PersonLiableListResponse> response) {
        if (response == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.connection_error));
            return;
        }

        activity.dismissProgressDialog();
        String code = response.getRetCode();
        String msg = response.getRetMsg();

        if ("0".equals(code)) {
            // A null branch list stops here, leaving groups and the adapter as they were.
            if (response.getResponse().getBranchList() != null) {
                activity.groups = response.getResponse().getBranchList();
                if (activity.groups.size() > 0) {
                    // Preselection runs only when positionIds has entries. For example, ids {"5"}
                    // mark each entry with branch id "5" in every group.
                    if (activity.positionIds.length != 0) {
                        for (int i = 0; i < activity.groups.size(); i++) {
                            for (int j = 0; j < activity.groups.get(i).getDatas().size(); j++) {
                                for (int k = 0; k < activity.positionIds.length; k++) {
                                    // A triple loop compares every id against every entry of every
                                    // group, so each match also adds its group index i.
                                    if (activity.positionIds[k].equals(activity.groups.get(i).getDatas().get(j).getBranchId())) {
                                        activity.groups.get(i).getDatas().get(j).setSelect(true);
                                        activity.expandedGroups.add(i);
                                    }
                                }
                            }
                        }
                    }
                    // A fresh adapter is built on each reply, with entries already flagged, and
                    // replaces the list view's previous adapter.
                    activity.positionAdapter = new BranchExpandableAdapter(activity, activity.groups);
                    activity.expandableListView.setAdapter(activity.positionAdapter);
                    for (int i = 0; i < activity.expandedGroups.size(); i++) {
                        activity.expandableListView
                                .expandGroup(activity.expandedGroups.get(i));
                    }
                } else {
                    activity.showToast("责任岗位人员尚未添加，请联系组织管理员");
                }
            }
        } else {
            activity.dismissProgressDialog();
            activity.showToast(msg);
        }

    }
}
