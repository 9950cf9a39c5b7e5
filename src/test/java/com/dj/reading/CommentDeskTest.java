/*
 * Checks the comment desk. A posted comment heads the list, a like is counted once per user, and
 * both persist to the next visit. The row helper scrolls position by position because ListView
 * only creates children for visible rows; text reads one TextView from a row. Each test gets a
 * fresh backend, so like counts start from the seeded data.
 */
package com.dj.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.CommentDeskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Comment desk: a comment is stored and listed first; a like counts once. */
@RunWith(RobolectricTestRunner.class)
public class CommentDeskTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The row of the list that shows this comment. */
	private static View row(AppHost host, String content) {
		// Reads from whichever activity is on top, so the helper still works after the desk is
		// reopened.
		ListView list = host.top().findViewById(R.id.comment_list);
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			// setSelection brings position i on screen and settle lets layout run. The child is
			// then indexed relative to getFirstVisiblePosition, since children exist only for
			// visible rows.
			list.setSelection(i);
			host.settle();
			View row = list.getChildAt(i - list.getFirstVisiblePosition());
			if (content.equals(text(row, R.id.tv_comment_content)))
				return row;
		}
		// Scanning every data row without a match fails the test instead of returning null.
		throw new AssertionError("no comment " + content);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aCommentIsListedFirstAndALikeCountsOnce() {
		AppHost host = MyReadTest.twoLearnOneDo(backend);
		host.tap(R.id.tv_comment_desk);
		CommentDeskActivity desk = host.top(CommentDeskActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().contains("本月主题党日活动组织得很好，收获很大。"));
		// This comment must be absent from the desk's listing.
		assertFalse(host.texts().contains("城西街道的党员活动室已经开放。"));

		View submit = desk.findViewById(R.id.comment_button);
		host.type(R.id.comment_input, "   ");
		// Input of only spaces keeps the submit button disabled.
		assertFalse(submit.isEnabled());
		host.type(R.id.comment_input, "学习强国积分已过千分");
		assertTrue(submit.isEnabled());
		// the keyboard's send key is not the submit button
		((EditText) desk.findViewById(R.id.comment_input)).onEditorAction(EditorInfo.IME_ACTION_SEND);
		long now = SystemClock.uptimeMillis();
		// The button gets a real down and up touch at the same point, 50 ms apart, rather than
		// performClick.
		submit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		submit.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		host.waitForNetwork();
		ListView list = desk.findViewById(R.id.comment_list);
		// The newest comment is the first data row after any header views.
		View first = list.getChildAt(list.getHeaderViewsCount());
		assertEquals("学习强国积分已过千分", text(first, R.id.tv_comment_content));
		assertEquals("张明", text(first, R.id.tv_item_comment_name));
		// A successful post clears the input.
		assertEquals("", ((TextView) desk.findViewById(R.id.comment_input)).getText().toString());

		View liked = row(host, "本月主题党日活动组织得很好，收获很大。");
		// This seeded comment starts at one like. The first click raises it to two, and the second
		// is refused with the duplicate-like message.
		assertEquals("1", text(liked, R.id.tv_item_comment_count));
		liked.findViewById(R.id.tv_item_comment_count).performClick();
		host.waitForNetwork();
		// The row is looked up again because the reload rebuilds the list's views.
		liked = row(host, "本月主题党日活动组织得很好，收获很大。");
		assertEquals("2", text(liked, R.id.tv_item_comment_count));
		liked.findViewById(R.id.tv_item_comment_count).performClick();
		host.waitForNetwork();
		assertEquals("不可重复点赞", ShadowToast.getTextOfLatestToast());

		// stored: the next visit shows the comment and the like
		host.back();
		host.tap(R.id.tv_comment_desk);
		host.waitForNetwork();
		assertEquals("2", text(row(host, "本月主题党日活动组织得很好，收获很大。"), R.id.tv_item_comment_count));
		assertTrue(host.texts().contains("学习强国积分已过千分"));
	}
}
