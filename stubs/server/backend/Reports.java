/*
 * Part of the backend stand-in (see Backend): responsibility manuals, report cards, achievements, data analysis and debriefing.
 * Seed: seed-reports.json (positions, userPositions, attentions, manuals, dataPeriods, reports,
 * comments). Grades and ranks are computed from store.list("tasks") (the task rows, one per
 * person): a task counts for its taskPersonId when it is finished (taskState "0") and valued
 * (taskValue > 0), in the year and month of its finishTime. The report PDFs are made at start (one page each) and served
 * under their url.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

class Reports {

	static void register(final Backend backend) {
		final Store store = backend.store;

		// Years of the manuals, newest first (the popup of the "by year" tab).
		backend.secured("getDutyYears.app", call -> {
			TreeSet<String> years = new TreeSet<String>(Comparator.reverseOrder());
			for (JsonElement e : store.list("manuals"))
				years.add(str(e.getAsJsonObject(), "createTime").substring(0, 4));
			return Backend.Reply.ok(yearList("yearList", years));
		});

		// Manuals, newest first, paged: type "0" the user's own, "1" all (of one year if createTime
		// is sent), "2" those whose name holds manualName.
		backend.secured("getDnameList.app", call -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : store.list("manuals")) {
				JsonObject m = e.getAsJsonObject();
				String type = call.str("type");
				if ("0".equals(type) && !call.str("userId").equals(str(m, "userId"))
						|| "1".equals(type) && !str(m, "createTime").startsWith(call.str("createTime"))
						|| "2".equals(type) && !str(m, "manualName").contains(call.str("manualName")))
					continue;
				JsonObject row = new JsonObject();
				for (String key : new String[] { "manualName", "createPeo", "createTime" })
					row.add(key, m.get(key));
				rows.add(row);
			}
			rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
			JsonObject out = paged(rows, call);
			out.add("pbDutyManual", out.remove("datas"));
			return Backend.Reply.ok(out);
		});

		// One manual with its duties.
		backend.secured("getDutyDetail.app", call -> {
			JsonObject m = store.find("manuals", "manualName", call.str("manualName"));
			if (m == null)
				return Backend.Reply.error("-1", "履职说明书不存在");
			return Backend.Reply.ok(m);
		});

		// The user's rank this year among the members of the same position.
		backend.secured("getGradeRanking.app", call -> {
			String userId = call.str("userId");
			JsonObject out = new JsonObject();
			out.addProperty("rank", rank(ranking(store, positionOf(store, userId), Backend.now().substring(0, 4), ""), userId));
			return Backend.Reply.ok(out);
		});

		// The positions, and the user's own.
		backend.secured("getBranchList.app", call -> {
			JsonObject out = new JsonObject();
			out.add("positions", store.list("positions"));
			out.addProperty("userPos", positionOf(store, call.str("userId")));
			return Backend.Reply.ok(out);
		});

		// Without a year: the years in which members of the position finished valued tasks, and
		// this year. With a year: its months (this year's up to now).
		backend.secured("getYearMonthList.app", call -> {
			String thisYear = Backend.now().substring(0, 4);
			if (call.str("year").isEmpty()) {
				TreeSet<String> years = new TreeSet<String>(Comparator.reverseOrder());
				years.add(thisYear);
				for (JsonObject t : graded(store))
					if (call.str("position").equals(positionOf(store, str(t, "taskPersonId"))))
						years.add(str(t, "finishTime").substring(0, 4));
				return Backend.Reply.ok(yearList("years", years));
			}
			int last = call.str("year").equals(thisYear) ? Integer.parseInt(Backend.now().substring(5, 7)) : 12;
			JsonArray mons = new JsonArray();
			for (int mon = 1; mon <= last; mon++) {
				JsonObject o = new JsonObject();
				o.addProperty("mon", String.valueOf(mon));
				mons.add(o);
			}
			JsonObject out = new JsonObject();
			out.add("mons", mons);
			return Backend.Reply.ok(out);
		});

		// The members of a position ranked by their grade in a year or one of its months, paged.
		backend.secured("getGradeList.app", call -> {
			List<JsonObject> rows = ranking(store, call.str("position"), call.str("year"), call.str("mon"));
			return Backend.Reply.ok(paged(rows, call));
		});

		// Follow ("1") or unfollow ("0") a member; the reply holds the user's follows.
		backend.secured("setAttentions.app", call -> {
			String userId = call.str("userId");
			String attentionId = call.str("attentionId");
			JsonArray attentions = store.list("attentions");
			for (int i = attentions.size() - 1; i >= 0; i--) {
				JsonObject a = attentions.get(i).getAsJsonObject();
				if (userId.equals(str(a, "userId")) && attentionId.equals(str(a, "attentionId")))
					attentions.remove(i);
			}
			if ("1".equals(call.str("state"))) {
				JsonObject a = new JsonObject();
				a.addProperty("userId", userId);
				a.addProperty("attentionId", attentionId);
				attentions.add(a);
			}
			return Backend.Reply.ok(attentionList(store, userId));
		});

		backend.secured("getAttentions.app", call -> Backend.Reply.ok(attentionList(store, call.str("userId"))));

		// The user's finished, valued tasks by month, newest first, with each month's sum.
		backend.secured("getGradeDetails.app", call -> {
			Map<String, List<JsonObject>> byMonth = new TreeMap<String, List<JsonObject>>(Comparator.reverseOrder());
			for (JsonObject t : graded(store))
				if (call.str("userId").equals(str(t, "taskPersonId")))
					byMonth.computeIfAbsent(str(t, "finishTime").substring(0, 7), k -> new ArrayList<JsonObject>()).add(t);
			JsonArray months = new JsonArray();
			for (Map.Entry<String, List<JsonObject>> e : byMonth.entrySet()) {
				double sum = 0;
				JsonArray datas = new JsonArray();
				e.getValue().sort(Comparator.comparing((JsonObject t) -> str(t, "finishTime")).reversed());
				for (JsonObject t : e.getValue()) {
					sum += value(t);
					JsonObject d = new JsonObject();
					d.addProperty("taskTitle", str(t, "title"));
					d.addProperty("taskStatus", "已完成");
					d.addProperty("taskValue", str(t, "taskValue"));
					d.addProperty("finishTime", str(t, "finishTime"));
					datas.add(d);
				}
				JsonObject month = new JsonObject();
				month.addProperty("month", e.getKey());
				month.addProperty("counts", String.format("%.1f", sum));
				month.add("datas", datas);
				months.add(month);
			}
			JsonObject out = new JsonObject();
			out.add("months", months);
			return Backend.Reply.ok(out);
		});

		// Data analysis: the branch's years, and its year-months ("YYYY-MM"), oldest first.
		backend.secured("getDataYear.app", call -> {
			TreeSet<String> years = new TreeSet<String>();
			for (JsonObject p : rowsOf(store, "dataPeriods", "branchId", call.str("branchId")))
				years.add(str(p, "yearMonth").substring(0, 4));
			return Backend.Reply.ok(yearList("yearList", years));
		});

		backend.secured("getDataYearMonth.app", call -> {
			TreeSet<String> periods = new TreeSet<String>();
			for (JsonObject p : rowsOf(store, "dataPeriods", "branchId", call.str("branchId")))
				periods.add(str(p, "yearMonth"));
			return Backend.Reply.ok(yearList("yearMonthList", periods));
		});

		// Debriefing: the years of the organization's reports, newest first.
		backend.secured("getReportRegion.app", call -> {
			String organize = organizeOf(store, call.str("organize"), call.user);
			TreeSet<String> years = new TreeSet<String>(Comparator.reverseOrder());
			for (JsonObject r : rowsOf(store, "reports", "organizeId", organize))
				years.add(str(r, "createTime").substring(0, 4));
			return Backend.Reply.ok(yearList("yearList", years));
		});

		// Reports, newest first, paged: type "1" those the branch uploaded, "0" the organization's
		// (of one year if sent).
		backend.secured("getReportList.app", call -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			String organize = organizeOf(store, call.str("organize"), call.user);
			for (JsonElement e : store.list("reports")) {
				JsonObject r = e.getAsJsonObject();
				if ("1".equals(call.str("type")) ? !call.str("branchId").equals(str(r, "branchId"))
						: !organize.equals(str(r, "organizeId")) || !str(r, "createTime").startsWith(call.str("year")))
					continue;
				JsonObject row = new JsonObject();
				for (String key : new String[] { "id", "title", "userName", "createTime", "url" })
					row.add(key, r.get(key));
				rows.add(row);
			}
			rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
			JsonObject out = paged(rows, call);
			out.add("reportList", out.remove("datas"));
			return Backend.Reply.ok(out);
		});

		// Comments on a report: a non-blank content is stored first; the reply lists them all.
		backend.secured("doComment.app", call -> {
			String id = call.str("id");
			if (store.find("reports", "id", id) == null)
				return Backend.Reply.error("-1", "述职报告不存在");
			if (!call.str("content").trim().isEmpty()) {
				JsonObject c = new JsonObject();
				c.addProperty("reportId", id);
				c.addProperty("userId", call.userId);
				c.addProperty("userName", str(call.user, "name"));
				c.addProperty("content", call.str("content"));
				c.addProperty("createTime", Backend.now());
				store.list("comments").add(c);
			}
			JsonArray commentList = new JsonArray();
			for (JsonObject c : rowsOf(store, "comments", "reportId", id)) {
				JsonObject row = new JsonObject();
				row.add("userName", c.get("userName"));
				row.add("content", c.get("content"));
				commentList.add(row);
			}
			JsonObject out = new JsonObject();
			out.add("commentList", commentList);
			return Backend.Reply.ok(out);
		});

		for (JsonElement e : store.list("reports")) {
			JsonObject r = e.getAsJsonObject();
			store.files.put(str(r, "url"), pdf(str(r, "id") + " " + str(r, "createTime")));
		}
	}

	static String str(JsonObject o, String key) {
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
	}

	static List<JsonObject> rowsOf(Store store, String list, String field, String value) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : store.list(list))
			if (value.equals(str(e.getAsJsonObject(), field)))
				rows.add(e.getAsJsonObject());
		return rows;
	}

	static JsonObject yearList(String name, Iterable<String> years) {
		JsonArray list = new JsonArray();
		for (String year : years) {
			JsonObject o = new JsonObject();
			o.addProperty("year", year);
			list.add(o);
		}
		JsonObject out = new JsonObject();
		out.add(name, list);
		return out;
	}

	/** One page of the rows under "datas", with "rows" and "totalPages". */
	static JsonObject paged(List<JsonObject> rows, Backend.Call call) {
		JsonArray all = new JsonArray();
		for (JsonObject row : rows)
			all.add(row);
		JsonObject out = new JsonObject();
		out.add("datas", Store.page(all, call));
		out.addProperty("rows", String.valueOf(all.size()));
		out.addProperty("totalPages", String.valueOf(Store.pages(all.size(), call)));
		return out;
	}

	static String positionOf(Store store, String userId) {
		return str(store.find("userPositions", "userId", userId), "positionName");
	}

	/** The organization sent, or else that of the user's branch. */
	static String organizeOf(Store store, String organize, JsonObject user) {
		return organize.isEmpty() ? str(store.find("branches", "branchId", str(user, "branchId")), "organizeId") : organize;
	}

	static JsonObject attentionList(Store store, String userId) {
		List<String> ids = new ArrayList<String>();
		for (JsonObject a : rowsOf(store, "attentions", "userId", userId))
			ids.add(str(a, "attentionId"));
		JsonObject out = new JsonObject();
		out.addProperty("attentionList", String.join(",", ids));
		return out;
	}

	static double value(JsonObject task) {
		try {
			return Double.parseDouble(str(task, "taskValue"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The finished, valued tasks. */
	static List<JsonObject> graded(Store store) {
		List<JsonObject> tasks = new ArrayList<JsonObject>();
		for (JsonElement e : store.list("tasks")) {
			JsonObject t = e.getAsJsonObject();
			if ("0".equals(str(t, "taskState")) && value(t) > 0 && str(t, "finishTime").length() >= 7)
				tasks.add(t);
		}
		return tasks;
	}

	/**
	 * The members of a position with their grade (the sum of their finished, valued tasks of the
	 * year, and of the month if one is given), best first; equal grades share a rank.
	 */
	static List<JsonObject> ranking(Store store, String position, String year, String mon) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject p : rowsOf(store, "userPositions", "positionName", position)) {
			String userId = str(p, "userId");
			double total = 0;
			for (JsonObject t : graded(store)) {
				String finish = str(t, "finishTime");
				if (userId.equals(str(t, "taskPersonId")) && finish.startsWith(year)
						&& (mon.isEmpty() || Integer.parseInt(finish.substring(5, 7)) == Integer.parseInt(mon)))
					total += value(t);
			}
			JsonObject user = store.user(userId);
			JsonObject row = new JsonObject();
			row.addProperty("userId", userId);
			row.addProperty("name", str(user, "name"));
			row.addProperty("totalValue", String.format("%.1f", total));
			row.addProperty("headUrl", str(user, "headUrl"));
			rows.add(row);
		}
		rows.sort(Comparator.comparing((JsonObject r) -> Double.parseDouble(str(r, "totalValue"))).reversed());
		for (int i = 0; i < rows.size(); i++) {
			String total = str(rows.get(i), "totalValue");
			rows.get(i).addProperty("rank", i > 0 && total.equals(str(rows.get(i - 1), "totalValue"))
					? str(rows.get(i - 1), "rank") : String.valueOf(i + 1));
		}
		return rows;
	}

	static int rank(List<JsonObject> ranking, String userId) {
		for (JsonObject row : ranking)
			if (userId.equals(str(row, "userId")))
				return Integer.parseInt(str(row, "rank"));
		return 0;
	}

	/** A small one-page PDF showing the text. */
	static byte[] pdf(String text) {
		String content = "BT /F1 18 Tf 72 770 Td (" + text + ") Tj ET";
		String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
