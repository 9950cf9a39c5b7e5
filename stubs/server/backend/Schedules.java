/*
 * Part of the backend stand-in (see Backend): schedules, reminders and the work calendar.
 *
 * Schedules ("schedules" in seed-schedules.json) belong to a branch and a date ("yyyy-MM-dd");
 * valid "0" marks a deleted one. A seed date may be written as a day offset from today ("+0",
 * "+2", "-3"), so that the seed always lies around the month the calendar opens on. The task
 * behind a schedule is read from the Tasks area's store.list("tasks") by its taskId.
 * Alarms ("alarms") are computed from the schedules: one per advance notice ("5,10") of a valid
 * schedule with showAlarm "Y", at its date and time less the minutes; getLatestAlarm.app gives
 * the branch's earliest alarm after the stand-in's clock (real time, or store.data "now" as
 * "yyyy-MM-dd HH:mm" when a test sets it: the moment an alarm rings).
 * The work calendar's cases ("cases") belong to a branch and a cycle (W, M, Q, H, Y).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

class Schedules {

	static final String[] CYCLES = { "W", "M", "Q", "H", "Y" };

	static void register(final Backend backend) {
		final Store store = backend.store;
		for (JsonElement e : store.list("schedules")) {
			JsonObject schedule = e.getAsJsonObject();
			String date = schedule.get("date").getAsString();
			if (date.startsWith("+") || date.startsWith("-")) {
				Calendar day = Calendar.getInstance();
				day.add(Calendar.DATE, Integer.parseInt(date.replace("+", "")));
				schedule.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
			}
		}
		computeAlarms(store);

		backend.secured("getUserScheduleInfo.app", call -> {
			JsonObject user = store.user(call.str("userId"));
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "branchId", "organizeId", "permission", "partyUser" })
				out.add(key, user.get(key));
			out.addProperty("isReal", user.has("isReal") ? user.get("isReal").getAsString() : "0");
			TreeSet<String> dates = new TreeSet<String>();
			for (JsonObject schedule : valid(store, user.get("branchId").getAsString()))
				dates.add(schedule.get("date").getAsString());
			JsonArray schDate = new JsonArray();
			for (String date : dates)
				schDate.add(date);
			out.add("schDate", schDate);
			return Backend.Reply.ok(out);
		});

		backend.secured("getMySchedule.app", call -> {
			JsonArray rows = new JsonArray();
			for (JsonObject schedule : valid(store, call.str("branchId"))) {
				if (!schedule.get("date").getAsString().equals(call.str("date")))
					continue;
				JsonObject row = schedule.deepCopy();
				JsonObject task = task(store, schedule.get("taskId").getAsString(), call.userId);
				if (task != null) {
					row.add("taskType", task.get("taskType"));
					row.add("taskState", task.get("taskState"));
					row.add("createId", task.get("creatorId"));
				}
				if (row.get("alarm").getAsString().isEmpty())
					row.remove("alarm");
				rows.add(row);
			}
			JsonObject out = new JsonObject();
			out.add("schedules", rows);
			return Backend.Reply.ok(out);
		});

		backend.secured("doCreateSchedule.app", call -> {
			if (call.str("tasks").isEmpty() || call.str("date").isEmpty())
				return Backend.Reply.error("-1", "参数错误");
			int id = 0;
			for (JsonElement e : store.list("schedules"))
				id = Math.max(id, e.getAsJsonObject().get("scheduleId").getAsInt());
			JsonObject schedule = new JsonObject();
			schedule.addProperty("scheduleId", id + 1);
			schedule.addProperty("branchId", call.str("branchId"));
			schedule.addProperty("userId", call.userId);
			schedule.addProperty("taskId", call.str("tasks"));
			schedule.addProperty("title", call.str("taskName"));
			schedule.addProperty("valid", "1");
			copy(call, schedule);
			store.list("schedules").add(schedule);
			computeAlarms(store);
			return Backend.Reply.ok(new JsonObject());
		});

		backend.secured("doUpdateSchedule.app", call -> {
			JsonObject schedule = store.find("schedules", "scheduleId", call.str("scheduleId"));
			if (schedule == null || "0".equals(schedule.get("valid").getAsString()))
				return Backend.Reply.error("-1", "日程不存在或已删除");
			copy(call, schedule);
			schedule.addProperty("valid", call.str("valid"));
			computeAlarms(store);
			return Backend.Reply.ok(new JsonObject());
		});

		backend.secured("getLatestAlarm.app", call -> {
			String now = now(store);
			JsonObject latest = null;
			for (JsonElement e : store.list("alarms")) {
				JsonObject alarm = e.getAsJsonObject();
				if (!alarm.get("branchId").getAsString().equals(call.str("branchId"))
						|| alarm.get("alarmTime").getAsString().compareTo(now) <= 0)
					continue;
				if (latest == null || alarm.get("alarmTime").getAsString()
						.compareTo(latest.get("alarmTime").getAsString()) < 0)
					latest = alarm;
			}
			return Backend.Reply.ok(latest == null ? new JsonObject() : latest);
		});

		backend.secured("getCaseListLimit.app", call -> {
			JsonObject out = new JsonObject();
			for (String cycle : CYCLES) {
				List<JsonObject> cases = cases(store, call.str("branchId"), cycle);
				JsonArray first = new JsonArray();
				for (int i = 0; i < cases.size() && i < 2; i++) {
					JsonObject row = cases.get(i).deepCopy();
					row.addProperty("count", String.valueOf(cases.size()));
					first.add(row);
				}
				out.add(cycle.toLowerCase() + "Map", first);
			}
			return Backend.Reply.ok(out);
		});

		backend.secured("getCaseListPage.app", call -> {
			JsonArray all = new JsonArray();
			for (JsonObject row : cases(store, call.str("branchId"), call.str("cycleType")))
				all.add(row);
			JsonObject out = new JsonObject();
			out.add("datas", Store.page(all, call));
			out.addProperty("rows", String.valueOf(all.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(all.size(), call)));
			return Backend.Reply.ok(out);
		});

		backend.secured("getCaseDetails.app", call -> {
			JsonObject found = store.find("cases", "id", call.str("id"));
			if (found == null)
				return Backend.Reply.error("-1", "事项不存在");
			return Backend.Reply.ok(found);
		});
	}

	/** The fields a create or an update request sets on a schedule. */
	private static void copy(Backend.Call call, JsonObject schedule) {
		for (String key : new String[] { "date", "lable", "alarm", "advAlarm", "vibrate", "showAlarm" })
			schedule.addProperty(key, call.str(key));
		if (!call.str("taskName").isEmpty())
			schedule.addProperty("title", call.str("taskName"));
	}

	/** The task's row of this user (the Tasks area keeps one row per person), else its first row. */
	private static JsonObject task(Store store, String taskId, String userId) {
		for (JsonElement e : store.list("tasks")) {
			JsonObject row = e.getAsJsonObject();
			if (taskId.equals(row.get("taskId").getAsString()) && row.has("taskPersonId")
					&& userId.equals(row.get("taskPersonId").getAsString()))
				return row;
		}
		return store.find("tasks", "taskId", taskId);
	}

	/** The branch's schedules that are not deleted. */
	private static List<JsonObject> valid(Store store, String branchId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : store.list("schedules")) {
			JsonObject schedule = e.getAsJsonObject();
			if (schedule.get("branchId").getAsString().equals(branchId)
					&& "1".equals(schedule.get("valid").getAsString()))
				out.add(schedule);
		}
		return out;
	}

	private static List<JsonObject> cases(Store store, String branchId, String cycleType) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : store.list("cases")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("branchId").getAsString().equals(branchId)
					&& row.get("cycleType").getAsString().equals(cycleType))
				out.add(row);
		}
		return out;
	}

	/** Rebuilds the alarms from the schedules: one per advance notice of a reminded schedule. */
	static void computeAlarms(Store store) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		JsonArray alarms = new JsonArray();
		int id = 0;
		for (JsonElement e : store.list("schedules")) {
			JsonObject schedule = e.getAsJsonObject();
			if (!"1".equals(schedule.get("valid").getAsString()) || !"Y".equals(schedule.get("showAlarm").getAsString())
					|| schedule.get("alarm").getAsString().isEmpty())
				continue;
			for (String minutes : schedule.get("advAlarm").getAsString().split(",")) {
				if (minutes.isEmpty())
					continue;
				Date time;
				try {
					time = format.parse(schedule.get("date").getAsString() + " " + schedule.get("alarm").getAsString());
				} catch (ParseException ex) {
					continue;
				}
				JsonObject alarm = new JsonObject();
				alarm.addProperty("id", ++id);
				alarm.addProperty("schId", schedule.get("scheduleId").getAsInt());
				alarm.addProperty("branchId", schedule.get("branchId").getAsString());
				alarm.addProperty("alarmTime", format.format(new Date(time.getTime() - Integer.parseInt(minutes) * 60000L)));
				alarm.addProperty("taskName", schedule.get("title").getAsString());
				alarm.addProperty("vilid", "1");
				alarms.add(alarm);
			}
		}
		store.data.add("alarms", alarms);
	}

	/** The stand-in's clock, "yyyy-MM-dd HH:mm". */
	static String now(Store store) {
		if (store.data.has("now"))
			return store.data.get("now").getAsString();
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
