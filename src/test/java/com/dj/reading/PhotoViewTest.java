/*
 * Checks the photo pager of an approved share and how the take-or-pick sheet closes. tapPhoto
 * sends a down and up pair and then idles the main looper, so the view treats it as a single tap;
 * PhotoPickingTest reuses it. page finds a pager child by the image URL it carries as its tag,
 * since the pager's children are not kept in position order.
 */
package com.dj.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyShareDetailActivity;
import com.dj.activity.MyShareListActivity;
import com.dj.activity.PhotoViewPageActivity;
import com.dj.activity.SelectPicPopupWindow;
import com.dj.views.pickphoto.zoom.PhotoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** Photo viewing: a share's pictures swipe in the pager as the server serves them; a tap closes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static MotionEvent event(long down, long at, int action, float x) {
		// Every event is at y 200 with no meta state; only x and the times vary.
		return MotionEvent.obtain(down, at, action, x, 200, 0);
	}

	/** A finger's tap on the view, then the time a double tap would need. */
	static void tapPhoto(AppHost host, View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 100));
		view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, 100));
		// Without this idle, the tap would still be pending as a possible double tap when settle
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		host.settle();
	}

	private static PhotoView page(ViewPager pager, int position) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			PhotoView photo = pager.getChildAt(i).findViewById(R.id.pager_photo_view);
			// The tag is compared with the image URL built from the position, so page(pager, 1)
			// finds the second picture of share s1.
			if (("http://media.example/upload/share/s1_" + position + ".png").equals(photo.getTag()))
				return photo;
		}
		// A page the pager has not created fails the test.
		throw new AssertionError("no page " + position);
	}

	@Test
	public void anApprovedSharesPhotosSwipeAsTheServerServesThemAndATapCloses() {
		AppHost host = MyReadTest.twoLearnOneDo(backend);
		host.tap(R.id.tv_learning_experience);
		// This control opens the list of the user's shares instead of filling in the form.
		host.tap(R.id.share_select);
		host.top(MyShareListActivity.class);
		host.waitForNetwork();
		host.tapRow(R.id.list_share, 0);
		MyShareDetailActivity detail = host.top(MyShareDetailActivity.class);
		host.waitForNetwork();
		// A visible photo container marks the first row as an approved share, which also shows its
		// score and category.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.photo_container).getVisibility());
		assertTrue(host.texts().contains("8分"));
		assertTrue(host.texts().contains("志愿服务"));

		AdapterView<?> photos = detail.findViewById(R.id.photo_list);
		photos.getChildAt(0).findViewById(R.id.image).performClick();
		host.settle();
		host.top(PhotoViewPageActivity.class);
		host.waitForNetwork();
		ViewPager pager = host.top().findViewById(R.id.big_photo_view_pager);
		assertEquals(0, pager.getCurrentItem());
		Drawable picture = page(pager, 0).getDrawable();
		if (picture instanceof TransitionDrawable) // Glide fades the picture in over the placeholder
			picture = ((TransitionDrawable) picture).getDrawable(1);
		assertTrue(String.valueOf(picture), picture instanceof GlideBitmapDrawable);
		// A width of 64 shows the bitmap was decoded from the file the server serves, not taken
		// from a placeholder.
		assertEquals(64, ((GlideBitmapDrawable) picture).getBitmap().getWidth());

		// a swipe to the left shows the second picture
		long t = SystemClock.uptimeMillis();
		// The swipe goes down at x 280, then five moves of 50 px each, 20 ms apart, to x 30, then
		// up at x 20 after 120 ms. That is a fast 260 px drag to the left.
		pager.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 280));
		for (int step = 1; step <= 5; step++)
			pager.dispatchTouchEvent(event(t, t + 20 * step, MotionEvent.ACTION_MOVE, 280 - 50 * step));
		pager.dispatchTouchEvent(event(t, t + 120, MotionEvent.ACTION_UP, 20));
		// Advancing time lets the pager's settle scroll finish before currentItem is read.
		host.advance(1000);
		assertEquals(1, pager.getCurrentItem());

		tapPhoto(host, page(pager, 1));
		host.top(MyShareDetailActivity.class);
	}

	@Test
	public void theTakeOrPickSheetClosesOnItsButtonsAndOutside() {
		AppHost host = AppHost.launch(SelectPicPopupWindow.class);
		// A tap inside the sheet only shows the hint toast and keeps the sheet open.
		host.tap(R.id.popup_layout);
		assertEquals("提示：点击窗口外部关闭窗口！", ShadowToast.getTextOfLatestToast());
		host.tap(R.id.cancel_button);
		// Cancel finishes the sheet, so no activity is left.
		assertTrue(host.isEmpty());

		host = AppHost.launch(SelectPicPopupWindow.class);
		View outside = host.top().getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// A press at (100, 20) on the decor view lands outside the sheet's content, and the sheet
		// closes on it.
		outside.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		host.settle();
		assertTrue(host.isEmpty());
	}
}
