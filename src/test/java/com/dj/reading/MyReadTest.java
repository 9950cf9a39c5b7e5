/*
 * Covers the reading section: the unread and read tabs of books, a book's chapter catalogue, and a
 * chapter's five-minute timer that marks it read on the server. twoLearnOneDo logs a seeded user
 * in, skips the start screen and opens the sixth grid item. The other reading tests reuse it to
 * reach the two-learn-one-do menu. Time is driven by idling the Robolectric main looper, and
 * waitForNetwork follows each step that calls the backend.
 */
package com.dj.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyReadActivity;
import com.dj.activity.ReadingCatalogueActivity;
import com.dj.activity.ReadingContentActivity;
import com.dj.activity.StartActivity;
import com.dj.activity.TwoLearnToDoActivity;
import com.dj.utils.TempPaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

/** My reading: books by tab, a book's chapters, a chapter read for five minutes becomes read. */
@RunWith(RobolectricTestRunner.class)
public class MyReadTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** From the start to the two-learn-one-do menu. */
	static AppHost twoLearnOneDo(Backend backend) {
		// The user is logged in before launch, so the start screen can be skipped straight into
		// the main grid.
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.waitForNetwork();
		// Position 5 is the sixth cell of the main grid, the one that opens TwoLearnToDoActivity.
		host.tapItem(R.id.grid_view, 5);
		host.top(TwoLearnToDoActivity.class);
		return host;
	}

	private static String text(AppHost host, int id) {
		return ((TextView) host.top().findViewById(id)).getText().toString();
	}

	@Test
	public void readingAChapterForFiveMinutesMarksItReadAndTheBookMovesToTheReadTab() throws Exception {
		AppHost host = twoLearnOneDo(backend);
		host.tap(R.id.tv_party_article);
		host.top(MyReadActivity.class);
		// first use: the tips, then the unread books
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.message_text_ok).performClick();
		host.waitForNetwork();
		assertTrue(host.texts().contains("中国共产党纪律处分条例"));
		// The default tab lists only unread books; this one appears on the read tab at the end of
		// the test.
		assertFalse(host.texts().contains("中国共产党地方委员会工作条例"));

		host.tapItem(R.id.mybook_gridview, 1);
		host.top(ReadingCatalogueActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().containsAll(java.util.Arrays.asList("第一编 总则", "已读", "第二编 分则", "未读")));
		// the footer row below the two sections opens nothing
		host.tapItem(R.id.reading_catalogue_list, 3);
		host.top(ReadingCatalogueActivity.class);

		// Position 2 is the unread chapter in the second section.
		host.tapItem(R.id.reading_catalogue_list, 2);
		ReadingContentActivity content = host.top(ReadingContentActivity.class);
		host.waitForNetwork();
		// the chapter's PDF, as the server serves it, went to the PDF view; the timer runs
		assertArrayEquals(backend.store.files.get("upload/chapters/c2_2.pdf"),
				Files.readAllBytes(new File(TempPaths.getTempDir(content), "c2_2.pdf").toPath()));
		assertEquals(View.VISIBLE, content.findViewById(R.id.count_down_layout).getVisibility());
		// After 200 of the 300 seconds, 100 seconds remain, which is 1 minute 40, so the minute
		// text reads 01.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
		assertEquals("01 : ", text(host, R.id.minute_text));
		// Another 100 seconds makes 300 in all; the timer ends, the app reports the chapter read,
		// and the button text shows it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
		host.waitForNetwork();
		assertEquals("已完成", text(host, R.id.retry_button));

		host.back();
		host.waitForNetwork();
		// Back in the reloaded catalogue, no chapter is unread any more.
		assertFalse(host.texts().contains("未读"));
		// a chapter already read opens without the timer
		host.tapItem(R.id.reading_catalogue_list, 1);
		host.waitForNetwork();
		// The first chapter was read already, so its countdown is hidden.
		assertEquals(View.GONE, host.top(ReadingContentActivity.class).findViewById(R.id.count_down_layout).getVisibility());
		host.back();
		host.back();
		host.tap(R.id.myreadaborder_read);
		host.waitForNetwork();
		// The book now shows on the read tab too, since all its chapters are read.
		assertTrue(host.texts().contains("中国共产党纪律处分条例"));
		assertTrue(host.texts().contains("中国共产党地方委员会工作条例"));
	}

	/**
	 * This user's unread tab holds twelve books. Paging by ten gives 10, then 12, and a third
	 * scroll only shows the completion toast. The read tab is empty, shows its own toast and
	 * clears the grid to 0.
	 */
	@Test
	public void booksPageByTenUntilTheEndAndAnEmptyTabSaysSo() {
		AppHost.loggedIn(backend, "13800000002");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.tapItem(R.id.grid_view, 5);
		host.tap(R.id.tv_party_article);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.message_text_ok).performClick();
		host.waitForNetwork();
		MyReadActivity read = host.top(MyReadActivity.class);
		android.widget.GridView grid = read.findViewById(R.id.mybook_gridview);
		assertEquals(10, grid.getCount());
		host.scrollToEnd(R.id.mybook_gridview);
		host.waitForNetwork();
		assertEquals(12, grid.getCount());
		host.scrollToEnd(R.id.mybook_gridview);
		host.waitForNetwork();
		assertEquals(read.getString(R.string.book_load_completed), ShadowToast.getTextOfLatestToast());
		assertEquals(12, grid.getCount());

		host.tap(R.id.myreadaborder_read);
		host.waitForNetwork();
		assertEquals("无书籍信息数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, grid.getCount());
	}
}
