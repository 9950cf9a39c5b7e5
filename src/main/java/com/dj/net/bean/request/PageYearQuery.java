/*
 * Carries a paged, year-filtered query: page number and page size plus branch, organize, type and
 * year, all passed as Strings.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

/**
 * 
 *查询条件，分别为页码，每页记录数，分支机构，组织，类型，年度。
 */
public class PageYearQuery extends BaseRequest{
	private static String pageNoKey = "pageNo";
	private static String pageSizeKey = "pageSize";
	private static String branchIdKey = "branchId";
	private static String organizeKey = "organize";
	private static String typeKey = "type";
	private static String yearKey = "year";
	public PageYearQuery(String pageNo,String pageSize,String branchId,String organize,String type,String year){
		try {
			// Paging values go in as text; for example, page 2 with 20 rows is put as "2" and
			// "20", with no numeric check.
			put(pageNoKey, pageNo);
			put(pageSizeKey,pageSize);
			put(branchIdKey,branchId);
			put(organizeKey,organize);
			put(typeKey,type);
			put(yearKey,year);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
