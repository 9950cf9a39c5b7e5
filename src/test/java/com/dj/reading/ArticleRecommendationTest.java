/*
 * Drives the article recommendation flow through AppHost. It covers the form's checks, the sent
 * article at the head of the paged list, and the detail page. MyReadTest.twoLearnOneDo logs in and
 * reaches the menu against the backend that is started fresh for each test. Each network step is
 * followed by waitForNetwork so the views are filled before they are read.
 */
package com.dj.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.ArticleRecommendationActivity;
import com.dj.activity.ArticleRecommendationDetailActivity;
import com.dj.activity.ArticleRecommendationListActivity;
import com.dj.x5webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

/** Article recommendation: the checks, a sent article tops the paged list and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRecommendationTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static int rows(ListView list) {
		// Counts data rows only, because getCount includes header and footer views: one header,
		// ten items and one footer gives 12 - 1 - 1 = 10.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void aRecommendedArticleTopsThePagedListAndOpensItsPage() {
		AppHost host = MyReadTest.twoLearnOneDo(backend);
		host.tap(R.id.tv_article_recommendation);
		host.top(ArticleRecommendationActivity.class);
		// An empty form reports the missing title first, so the title is checked before the link.
		host.tap(R.id.bt_confirm);
		assertEquals("请输入推荐标题", ShadowToast.getTextOfLatestToast());
		host.type(R.id.et_title, "两学一做学习心得");
		host.type(R.id.et_article_title, "学习心得链接");
		host.tap(R.id.bt_confirm);
		// With the title filled, a link that is not a URL is still rejected.
		assertEquals("请输入正确文章链接", ShadowToast.getTextOfLatestToast());
		host.type(R.id.et_article_title, "http://news.example/article/99.html");
		host.tap(R.id.bt_confirm);
		host.waitForNetwork();

		ArticleRecommendationListActivity list = host.top(ArticleRecommendationListActivity.class);
		// The list loads its first page with its own request, so a second wait is needed after the
		// submit's wait.
		host.waitForNetwork();
		ListView listView = list.findViewById(R.id.list_view);
		assertEquals(10, rows(listView));
		// getChildAt counts header views, so the first data row sits right after them.
		ViewGroup first = (ViewGroup) listView.getChildAt(listView.getHeaderViewsCount());
		assertEquals("两学一做学习心得", ((TextView) first.findViewById(R.id.fragment_article_item_title)).getText().toString());
		assertEquals("张明", ((TextView) first.findViewById(R.id.fragment_article_item_source)).getText().toString());
		// The date column shows the day the article was sent, formatted as yyyy-MM-dd, so the
		// expected value is built from today's date.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				((TextView) first.findViewById(R.id.fragment_article_item_date)).getText().toString());
		// ten a page: the organization's eleventh article comes with the next page, then no more
		host.scrollToEnd(R.id.list_view);
		host.waitForNetwork();
		assertEquals(11, rows(listView));
		assertTrue(host.texts().contains("学习贯彻党章的十个要点"));
		host.scrollToEnd(R.id.list_view);
		// After the eleventh row has come in, a further scroll only shows the no-more-data toast.
		assertEquals(list.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());

		// Row 0 is the article just sent, since it tops the list.
		host.tapRow(R.id.list_view, 0);
		ArticleRecommendationDetailActivity detail = host.top(ArticleRecommendationDetailActivity.class);
		X5WebView page = (X5WebView) ((ViewGroup) detail.findViewById(R.id.ll_web_container)).getChildAt(0);
		assertEquals("http://news.example/article/99.html", page.getUrl());
		// The detail title is the recommendation title cut to its first four characters plus an
		// ellipsis.
		assertEquals("两学一做...", ((TextView) detail.findViewById(R.id.tv_base_title)).getText().toString());
	}
}
