/*
 * Rates one task from the evaluation screen and follows it from the to-evaluate list to the
 * evaluated list. The test checks the list sizes under each filter, how the star boxes behave when
 * tapped, and the mark written to the store. Finally it reopens the same task, where the stars and
 * comment are read-only. A fresh Backend per test keeps the row counts fixed.
 */
package com.dj.tasks;

import static com.dj.tasks.Screens.home;
import static com.dj.tasks.Screens.rows;
import static com.dj.tasks.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.TaskEvaluationActivity;
import com.dj.activity.TaskEvaluationDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Evaluating tasks: stars and comment are stored, the task moves to "evaluated" and is read-only there. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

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
	public void starsAndCommentMoveTheTaskFromToEvaluateToEvaluated() {
		AppHost host = home(backend, "13800000001");
		host.tapItem(R.id.grid_view, 2);
		host.top(TaskEvaluationActivity.class);
		host.waitForNetwork();
		// Unfiltered, the to-evaluate list has four rows, and the chosen filter leaves two.
		assertEquals(4, rows(host, R.id.listview));
		host.tap(R.id.wait_evaluation);
		host.pick("他评");
		host.waitForNetwork();
		assertEquals("他评", text(host, R.id.wait_evaluation));
		assertEquals(2, rows(host, R.id.listview));

		// Row 1 under this filter is expected to be task t4, whose second mark is checked after
		// submitting.
		host.tapItem(R.id.listview, 1);
		TaskEvaluationDetailActivity detail = host.top(TaskEvaluationDetailActivity.class);
		host.waitForNetwork();
		assertEquals("李华", text(host, R.id.evaluator_name));
		assertEquals("组织主题学习讨论", text(host, R.id.evaluator_score));
		// Submitting with no star chosen must be refused with a toast before anything is sent.
		host.tap(R.id.submit);
		host.waitForNetwork();
		assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
		// the first star tapped again stays one star
		host.tap(R.id.checkbox_1);
		host.tap(R.id.checkbox_1);
		assertTrue(((CheckBox) detail.findViewById(R.id.checkbox_1)).isChecked());
		// Tapping star four fills every box up to it, so box three is checked and box five is not,
		// which gives a value of 4.
		host.tap(R.id.checkbox_4);
		assertTrue(((CheckBox) detail.findViewById(R.id.checkbox_3)).isChecked());
		assertFalse(((CheckBox) detail.findViewById(R.id.checkbox_5)).isChecked());
		host.type(R.id.type_comment, "讨论组织得好");
		host.tap(R.id.submit);
		host.waitForNetwork();
		host.top(TaskEvaluationActivity.class);
		JsonObject mark = backend.store.find("tasks", "taskId", "t4").getAsJsonArray("marks").get(1).getAsJsonObject();
		assertEquals("4", mark.get("starValue").getAsString());
		assertEquals("讨论组织得好", mark.get("content").getAsString());
		// Returning to the list triggers a reload. Once that reload is done, the rated task has
		// left the to-evaluate list and one row remains.
		host.waitForNetwork();
		assertEquals(1, rows(host, R.id.listview));

		host.tap(R.id.already_evaluate);
		// Under the "all" filter the evaluated tab shows two rows, and row 1 is the task just
		// rated.
		host.pick("全部");
		host.waitForNetwork();
		assertEquals(2, rows(host, R.id.listview));
		host.tapItem(R.id.listview, 1);
		host.top(TaskEvaluationDetailActivity.class);
		host.waitForNetwork();
		assertEquals("讨论组织得好", text(host, R.id.status_text));
		assertTrue(((CheckBox) host.top().findViewById(R.id.checkbox_4)).isChecked());
		// In the evaluated view the saved comment and stars are shown, the boxes are disabled and
		// submit is hidden, so the mark cannot be changed.
		assertFalse(host.top().findViewById(R.id.checkbox_4).isEnabled());
		assertEquals(View.GONE, host.top().findViewById(R.id.submit).getVisibility());
	}
}
