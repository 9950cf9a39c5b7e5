/*
 * Walks from the home screen to the work calendar, against a backend started in setUp and stopped
 * in tearDown. It checks how the branch's cases are grouped by cycle, then opens the year cycle's
 * paged list and the detail of its first case. Each screen is reached by taps on the host, and
 * waitForNetwork runs after screens that load data, before their views are read.
 */
package com.dj.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.ResponsibilityListActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.WorkCalendarActivity;
import com.dj.activity.WorkCalendarDetailActivity;
import com.dj.activity.WorkCalendarListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

/** The work calendar: the branch's cases by cycle, the paged list of one cycle, and a case's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class WorkCalendarTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void casesByCycleMorePagesAndDetail() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		host.tap(R.id.rB_diyekDS);
		host.top(ResponsibilityListActivity.class);
		host.tap(R.id.personal_work_calendar_ll);
		host.top(WorkCalendarActivity.class);
		host.waitForNetwork();
		// the cycles in a fixed order, two cases each at most; "更多" where a cycle has more than two
		ExpandableListView groups = host.top().findViewById(R.id.elv_data);
		// Five groups. host.texts() lists each group header, then "更多" when the group has more
		// cases, then a name and a rule text for each case shown.
		assertEquals(5, groups.getExpandableListAdapter().getGroupCount());
		assertEquals(Arrays.asList("周任务", "更多", "组织党员学习", "支部工作条例", "更新党建宣传栏", "宣传工作要求", "月任务", "主题党日",
				"主题党日制度", "季任务", "党课", "三会一课制度", "党员大会", "三会一课制度", "半年任务"), host.texts().subList(0, 15));
		// The year group is fifth and may be off screen, so it is selected and the clock advanced
		// 200 ms before its header is searched among the laid-out children.
		groups.setSelectedGroup(4);
		host.advance(200);
		View year = null;
		for (int i = 0; i < groups.getChildCount(); i++) {
			TextView title = groups.getChildAt(i).findViewById(R.id.title);
			// If several children carry the year title, the last one wins; if none does, year
			// stays null and the assertion below throws.
			if (title != null && "年任务".equals(title.getText().toString()))
				year = groups.getChildAt(i);
		}
		assertEquals(View.VISIBLE, year.findViewById(R.id.more).getVisibility());

		// the year's cases, ten a page: the end of the list brings the rest, then "no more"
		year.findViewById(R.id.more).performClick();
		host.settle();
		host.top(WorkCalendarListActivity.class);
		host.waitForNetwork();
		assertEquals("年任务列表", Screens.text(host, R.id.tv_base_title));
		ListView rows = host.top().findViewById(R.id.work_calendar_list);
		// 10 is one page; rows() leaves out header and footer views, which the adapter count
		// includes.
		assertEquals(10, rows(rows));
		host.scrollToEnd(R.id.work_calendar_list);
		host.waitForNetwork();
		// The second page adds 2, so the year cycle has 12 cases; a third scroll to the end loads
		// nothing and only shows a toast.
		assertEquals(12, rows(rows));
		host.scrollToEnd(R.id.work_calendar_list);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// pulling it down reloads the first page
		host.pullDown(R.id.work_calendar_list);
		host.waitForNetwork();
		// Pulling down replaces the list with page one, so the count falls back from 12 to 10.
		assertEquals(10, rows(rows));

		// a case's detail: its cycle, name, source, start, value, type and content
		host.tapRow(R.id.work_calendar_list, 0);
		host.top(WorkCalendarDetailActivity.class);
		host.waitForNetwork();
		// Here the complete_* views hold the name, the source, the start date and the value, in
		// that order, and task_detail_type holds the type.
		assertEquals(Arrays.asList("组织生活会", "组织生活制度", "2024-12-01", "10", "党务任务", "每年召开一次组织生活会。"),
				Arrays.asList(Screens.text(host, R.id.work_calendar_complete_time), Screens.text(host, R.id.work_calendar_complete_person),
						Screens.text(host, R.id.work_calendar_complete_date), Screens.text(host, R.id.work_calendar_complete_state),
						Screens.text(host, R.id.task_detail_type), Screens.text(host, R.id.work_calendar_complete_content)));
		ImageView cycle = host.top().findViewById(R.id.xhdpi_details_pic);
		// The cycle shows as an image, compared by the resource it was created from.
		assertEquals(R.drawable.icon_cycle_y, shadowOf(cycle.getDrawable()).getCreatedFromResId());
	}

	/**
	 * The number of data rows only: the adapter count includes header and footer views, so both
	 * are subtracted.
	 */
	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
