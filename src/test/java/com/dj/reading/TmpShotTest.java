package com.dj.reading;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.SelectPicPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class TmpShotTest {
	private Backend backend;
	@Before public void setUp() throws Exception { backend = Backend.start(); }
	@After public void tearDown() { backend.stop(); }

	@Test
	public void shots() throws Exception {
		AppHost host = MyReadTest.twoLearnOneDo(backend);
		host.tap(R.id.tv_party_article);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.message_text_ok).performClick();
		host.waitForNetwork();
		host.screenshot(new File("/tmp/shots/books.png"));
		host.tapItem(R.id.mybook_gridview, 1);
		host.waitForNetwork();
		host.tapItem(R.id.reading_catalogue_list, 2);
		host.waitForNetwork();
		host.advance(3000);
		host.screenshot(new File("/tmp/shots/content.png"));
		host.back(); host.back(); host.back();
		host.tap(R.id.tv_learning_experience);
		host.tap(R.id.share_select);
		host.waitForNetwork();
		host.tapRow(R.id.list_share, 0);
		host.waitForNetwork();
		host.screenshot(new File("/tmp/shots/detail.png"));
		AppHost h2 = AppHost.launch(SelectPicPopupWindow.class);
		h2.screenshot(new File("/tmp/shots/sheet.png"));
	}
}
