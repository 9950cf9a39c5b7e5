/*
 * Tests the share form. Each empty required field has its own message, a category comes from a
 * picker, and photos are added from the album over DevicePictures. The stored share is then
 * checked in the list, in its detail and in the photo pager. addPhotos and check are shared with
 * PhotoPickingTest. DevicePictures.put must run before the album opens, so its provider and
 * storage permission are in place.
 */
package com.dj.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MyShareActivity;
import com.dj.activity.MyShareDetailActivity;
import com.dj.activity.MyShareListActivity;
import com.dj.activity.PhotoViewPageActivity;
import com.dj.views.pickphoto.activity.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

/** My share: each missing part has its message; a share with album photos is stored, listed and shown. */
@RunWith(RobolectricTestRunner.class)
public class MyShareTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the add cell, the last of the share's photo strip (as it shows once swiped to its end). */
	static void addPhotos(AppHost host) {
		AdapterView<?> photos = host.top().findViewById(R.id.photo_list);
		// The add cell is built from the adapter at count - 1, not read from the strip's children,
		// so this works whatever part of the strip is on screen.
		photos.getAdapter().getView(photos.getAdapter().getCount() - 1, null, photos).findViewById(R.id.image).performClick();
		host.settle();
	}

	/** In the album, taps the pictures at these places of the grid (the camera's cell is 0). */
	static void check(AppHost host, int... cells) {
		GridView grid = host.top(AlbumActivity.class).findViewById(R.id.photogrid);
		for (int cell : cells)
			grid.getChildAt(cell).findViewById(R.id.ipImageLayout).performClick();
		host.settle();
	}

	@Test
	public void aShareWithAlbumPhotosIsStoredListedAndShown() throws Exception {
		DevicePictures.put(3);
		AppHost host = MyReadTest.twoLearnOneDo(backend);
		host.tap(R.id.tv_learning_experience);
		MyShareActivity share = host.top(MyShareActivity.class);
		// Submit checks the title, then the content, then the photos, and each press reports the
		// first one missing.
		host.tap(R.id.submit_btn);
		assertEquals("请输入分享标题", ShadowToast.getTextOfLatestToast());
		host.type(R.id.edit_title, "社区清洁志愿活动");
		host.tap(R.id.submit_btn);
		assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
		host.type(R.id.edit_content, "支部党员清扫社区公共区域两小时。");
		host.tap(R.id.submit_btn);
		assertEquals("请上传分享图片", ShadowToast.getTextOfLatestToast());
		host.tap(R.id.picker_trigger);
		// Confirming the picker without moving it picks its first category.
		host.tapText("确定");
		assertEquals("岗位建功", text(share.getWindow().getDecorView(), R.id.picker_text));

		addPhotos(host);
		// Cells 1 and 3 choose two pictures; with the add cell, the strip then holds 3 entries.
		check(host, 1, 3);
		host.tap(R.id.btnSearch);
		assertEquals(3, ((AdapterView<?>) share.findViewById(R.id.photo_list)).getAdapter().getCount());
		host.tap(R.id.submit_btn);
		host.waitForNetwork();

		MyShareListActivity list = host.top(MyShareListActivity.class);
		host.waitForNetwork();
		ListView rows = list.findViewById(R.id.list_share);
		View mine = rows.getChildAt(rows.getHeaderViewsCount());
		assertEquals("社区清洁志愿活动", text(mine, R.id.item_uiint_text));
		assertEquals("岗位建功", text(mine, R.id.my_share_type));
		// The new share is listed first and is pending approval; the next row is an approved
		// seeded share.
		assertEquals("待审批", text(mine, R.id.my_share_status));
		assertEquals("已审批", text(rows.getChildAt(rows.getHeaderViewsCount() + 1), R.id.my_share_status));
		assertFalse(host.texts().contains("岗位练兵心得"));
		// Uploaded photos are stored under the share's id with an index, so s3_1 is the second of
		// the two.
		assertTrue(backend.store.files.containsKey("upload/share/s3_1.jpg"));

		host.tapRow(R.id.list_share, 0);
		MyShareDetailActivity detail = host.top(MyShareDetailActivity.class);
		host.waitForNetwork();
		assertTrue(host.texts().containsAll(Arrays.asList("社区清洁志愿活动", "岗位建功", "支部党员清扫社区公共区域两小时。")));
		// The photo container stays hidden for a pending share, yet its photo list still holds
		// both pictures.
		assertEquals(View.GONE, detail.findViewById(R.id.photo_container).getVisibility());
		AdapterView<?> photos = detail.findViewById(R.id.photo_list);
		assertEquals(2, photos.getAdapter().getCount());
		photos.getChildAt(1).findViewById(R.id.image).performClick();
		host.settle();
		PhotoViewPageActivity pager = host.top(PhotoViewPageActivity.class);
		assertArrayEquals(new String[] { "upload/share/s3_0.jpg", "upload/share/s3_1.jpg" },
				pager.getIntent().getStringArrayListExtra("photoList").toArray());
		// Tapping the second photo opens the pager with both stored paths in upload order,
		// starting at position 1.
		assertEquals(1, pager.getIntent().getIntExtra("position", -1));
	}
}
