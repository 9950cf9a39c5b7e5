/*
 * Routes taps on the party menu grid of PartyResponsibleFragment to the activity for each
 * position. Positions 0 to 8 each map to one screen, but only when a user id is stored. Without
 * one, the tap opens the login screen and finishes the current activity instead. Position 7 also
 * needs a stored permission value, which UserScheduleInfoListener saves.
 */
package com.dj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dj.activity.CreateTaskActivity;
import com.dj.activity.DataAnalysisActivity;
import com.dj.activity.LoginActivity;
import com.dj.activity.MissionAssignByMeActivity;
import com.dj.activity.MoreActivity;
import com.dj.activity.MyScheduleActivity;
import com.dj.activity.TaskEvaluationActivity;
import com.dj.activity.ThemePartyDayActivity;
import com.dj.activity.ThreeLessonsActivity;
import com.dj.activity.TwoLearnToDoActivity;
import com.dj.prefs.AppSettings;

class PartyMenuItemClickListener implements AdapterView.OnItemClickListener {

    final PartyResponsibleFragment fragment;

    PartyMenuItemClickListener(PartyResponsibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // One Intent serves whichever branch runs; only its target class and extras change.
        Intent intent = new Intent();
        // Positions 9 to 11 do nothing; all others require a logged-in user
        if (i != 10 && i != 11 && i != 9) {
            // An empty stored user id counts as logged out. Finishing the host activity removes it
            // from the back stack, so the login screen takes its place.
            if (AppSettings.getUserId().isEmpty()) {
                intent.setClass(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            } else {
                switch (i) {
                    case 0:
                        intent.setClass(fragment.getActivity(), CreateTaskActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(fragment.getActivity(), MissionAssignByMeActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(fragment.getActivity(), TaskEvaluationActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(fragment.getActivity(), MyScheduleActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(fragment.getActivity(), ThemePartyDayActivity.class);
                        // The party-day screen is opened with a fixed task type and an empty sub
                        // type.
                        intent.putExtra("taskType", "partyDay");
                        intent.putExtra("subType", "");
                        fragment.startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(fragment.getActivity(), TwoLearnToDoActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(fragment.getActivity(), ThreeLessonsActivity.class);
                        fragment.startActivity(intent);
                        break;
                    case 7:
                        // With no stored permission this tap starts no activity at all.
                        if (!AppSettings.getPermission().isEmpty()) {
                            intent.setClass(fragment.getActivity(), DataAnalysisActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;
                    case 8:
                        intent.setClass(fragment.getActivity(), MoreActivity.class);
                        fragment.startActivity(intent);
                        break;
                    // Positions above 11 also fall here and do nothing.
                    default: break;
                }
            }
        }
    }

}
