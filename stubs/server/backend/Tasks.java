/*
 * Part of the backend stand-in (see Backend): tasks, evaluations, appeals, leaves and theme days.
 * store.list("tasks") holds one row per person a task names (rows of one task share "groupId"),
 * under the app's Task bean names; pictures, praises, comments and marks live in the row.
 * Uploaded pictures are kept in store.files under the paths handed out ("upload/task/...").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

class Tasks {

	/** The Task bean's fields, as list rows carry them. */
	private static final String[] ROW_FIELDS = { "appeal", "appealReason", "appealReply", "appealResult",
			"appealState", "creator", "creatorId", "cycleType", "endTime", "first", "leavePics", "leaveReason",
			"leaveReply", "leaveResult", "leaveState", "startTime", "taskId", "taskPerson", "taskPersonId",
			"taskRequire", "taskState", "taskType", "taskValue", "title" };

	static void register(final Backend backend) {
		final Store store = backend.store;

		backend.secured("getAllTask.app", call -> {
			List<JsonObject> rows = select(store, call.userId, call.str("type"), call.str("taskType"),
					call.str("subType"), call.str("evaluateType"), call.str("date"));
			JsonArray all = new JsonArray();
			for (JsonObject row : rows)
				all.add(listRow(row));
			JsonObject out = new JsonObject();
			out.add("datas", Store.page(all, call));
			out.addProperty("rows", String.valueOf(all.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(all.size(), call)));
			return Backend.Reply.ok(out);
		});

		backend.secured("setTaskFields.app", call -> {
			JsonObject row = own(store, call);
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在或无权操作");
			if (!call.str("first").isEmpty())
				row.addProperty("first", call.str("first"));
			String state = call.str("taskState");
			if (!state.isEmpty()) {
				if (!"0".equals(state) && !"4".equals(state))
					return Backend.Reply.error("-1", "任务状态不正确");
				row.addProperty("taskState", state);
				row.addProperty("0".equals(state) ? "finishTime" : "carriedTime", Backend.now());
				if ("0".equals(state))
					notify(store, str(row, "creatorId"), "taskUpdate", "任务已完成",
							str(row, "taskPerson") + "完成了任务：" + str(row, "title"), "", row);
			}
			if (call.body.has("taskHistory"))
				row.addProperty("daily", call.str("taskHistory"));
			return Backend.Reply.ok(new JsonObject());
		});

		backend.secured("doGetTask.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "creator", "creatorId", "daily", "endTime", "startTime", "taskId",
					"taskRequire", "taskSrc", "taskState", "taskType", "taskValue", "title" })
				out.addProperty(key, str(row, key));
			out.add("pics", list(row, "pics"));
			out.addProperty("praises", join(list(row, "praises"), ","));
			List<JsonObject> group = group(store, row);
			JsonArray names = new JsonArray();
			for (JsonObject member : group)
				names.add(str(member, "taskPerson"));
			out.addProperty("number", group.size() + "人");
			out.addProperty("participant", join(names, "、"));
			JsonArray self = new JsonArray(), leader = new JsonArray(), other = new JsonArray();
			List<JsonElement> words = new ArrayList<JsonElement>();
			for (JsonElement e : list(row, "comments"))
				words.add(e);
			for (JsonElement e : list(row, "marks"))
				if (!str(e.getAsJsonObject(), "content").isEmpty())
					words.add(e);
			for (JsonElement e : words) {
				JsonObject word = e.getAsJsonObject();
				JsonObject evaluation = new JsonObject();
				evaluation.addProperty("userName", str(store.user(str(word, "userId")), "name"));
				evaluation.addProperty("content", str(word, "content"));
				String by = str(word, "userId");
				(by.equals(str(row, "taskPersonId")) ? self : by.equals(str(row, "creatorId")) ? leader : other)
						.add(evaluation);
			}
			out.add("selfEvaluate", self);
			out.add("leaderEvaluate", leader);
			out.add("otherEvaluate", other);
			return Backend.Reply.ok(out);
		});

		backend.secured("doUploadPic.app", call -> {
			JsonObject row = own(store, call);
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在或无权操作");
			String error = keepPictures(store, row, "pics", "upload/task/", call.str("content"));
			return error == null ? Backend.Reply.ok(new JsonObject()) : Backend.Reply.error("-1", error);
		});

		backend.secured("doDelPic.app", call -> {
			for (JsonElement e : store.list("tasks")) {
				JsonObject row = e.getAsJsonObject();
				JsonArray pics = list(row, "pics");
				for (int i = 0; i < pics.size(); i++) {
					JsonObject pic = pics.get(i).getAsJsonObject();
					if (str(pic, "picId").equals(call.str("picId"))) {
						if (!call.userId.equals(str(row, "taskPersonId")))
							return Backend.Reply.error("-1", "无权删除此图片");
						pics.remove(i);
						store.files.remove(str(pic, "picUrl"));
						return Backend.Reply.ok(new JsonObject());
					}
				}
			}
			return Backend.Reply.error("-1", "图片不存在");
		});

		backend.secured("doEvaluate.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在");
			if (call.body.has("starValue")) {
				int stars = call.str("starValue").matches("[1-5]") ? Integer.parseInt(call.str("starValue")) : 0;
				if (stars == 0)
					return Backend.Reply.error("-1", "请选择评价星级");
				if (!evaluator(row, call.userId))
					return Backend.Reply.error("-1", "无权评价此任务");
				if (marked(row, call.userId))
					return Backend.Reply.error("-1", "您已评价过此任务");
				JsonObject mark = new JsonObject();
				mark.addProperty("userId", call.userId);
				mark.addProperty("starValue", String.valueOf(stars));
				mark.addProperty("content", call.str("content"));
				mark.addProperty("appraiseTime", Backend.now());
				list(row, "marks").add(mark);
				return Backend.Reply.flat(new JsonObject());
			}
			String name = str(call.user, "name");
			if (call.body.has("praise")) {
				JsonArray praises = list(row, "praises");
				praises.remove(new JsonPrimitive(name));
				if ("Y".equals(call.str("praise")))
					praises.add(name);
				return Backend.Reply.flat(new JsonObject());
			}
			if (call.str("content").trim().isEmpty())
				return Backend.Reply.error("-1", "评论内容不能为空");
			JsonObject comment = new JsonObject();
			comment.addProperty("userId", call.userId);
			comment.addProperty("content", call.str("content"));
			list(row, "comments").add(comment);
			return Backend.Reply.flat(new JsonObject());
		});

		backend.secured("doCreateTask.app", call -> {
			String type = call.str("taskType");
			if (call.str("title").trim().isEmpty() || call.str("taskRequire").trim().isEmpty())
				return Backend.Reply.error("-1", "任务名称和任务要求不能为空");
			if (!type.matches("[1-4]"))
				return Backend.Reply.error("-1", "任务类型不正确");
			Date start = time(call.str("startTime")), end = time(call.str("endTime"));
			if (start == null || end == null || !end.after(start))
				return Backend.Reply.error("-1", "任务时间不正确");
			List<JsonObject> people = new ArrayList<JsonObject>();
			for (String name : call.str("taskObject").split(",")) {
				JsonObject person = store.find("users", "name", name.trim());
				if (person == null)
					return Backend.Reply.error("-1", "未找到责任人：" + name);
				people.add(person);
			}
			JsonObject creator = call.user;
			JsonObject branch = store.find("branches", "branchId", str(creator, "branchId"));
			String groupId = "g" + next(store);
			for (JsonObject person : people) {
				JsonObject row = new JsonObject();
				row.addProperty("taskId", "t" + next(store));
				row.addProperty("groupId", groupId);
				row.addProperty("title", call.str("title"));
				row.addProperty("taskType", type);
				row.addProperty("subType", call.str("subType"));
				row.addProperty("taskRequire", call.str("taskRequire"));
				row.addProperty("taskValue", call.str("taskValue"));
				row.addProperty("taskSrc", str(branch, "branchName"));
				row.addProperty("startTime", call.str("startTime"));
				row.addProperty("endTime", call.str("endTime"));
				row.addProperty("createTime", Backend.now());
				row.addProperty("creatorId", call.userId);
				row.addProperty("creator", str(creator, "name"));
				row.addProperty("taskPersonId", str(person, "userId"));
				row.addProperty("taskPerson", str(person, "name"));
				row.addProperty("taskState", "3");
				row.addProperty("first", "Y");
				row.addProperty("appeal", "N");
				row.addProperty("leave", "N");
				store.list("tasks").add(row);
				notify(store, str(person, "userId"), "taskNew", "新任务", call.str("title"), "", row);
			}
			return Backend.Reply.flat(new JsonObject());
		});

		backend.secured("getOrganizeList.app", call -> {
			JsonArray names = new JsonArray();
			for (JsonElement e : store.list("organizations"))
				if (str(e.getAsJsonObject(), "orgName").contains(call.str("organizeName")))
					names.add(str(e.getAsJsonObject(), "orgName"));
			JsonObject out = new JsonObject();
			out.add("organizeList", Store.page(names, call));
			out.addProperty("rows", String.valueOf(names.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(names.size(), call)));
			return Backend.Reply.ok(out);
		});

		backend.secured("getBranchGroup.app", call -> {
			JsonArray groups = new JsonArray();
			for (String org : call.str("organizes").split(",")) {
				JsonObject organization = store.find("organizations", "orgName", org);
				if (organization == null)
					organization = store.find("organizations", "organizeId", org);
				if (organization == null)
					continue;
				for (JsonElement b : store.list("branches")) {
					JsonObject branch = b.getAsJsonObject();
					if (!str(branch, "organizeId").equals(str(organization, "organizeId")))
						continue;
					JsonArray people = new JsonArray();
					for (JsonElement u : store.list("users")) {
						JsonObject user = u.getAsJsonObject();
						if (str(user, "branchId").equals(str(branch, "branchId")) && !"2".equals(str(user, "status"))) {
							JsonObject child = new JsonObject();
							child.addProperty("branchId", str(user, "userId"));
							child.addProperty("branchName", str(user, "name"));
							people.add(child);
						}
					}
					if (people.size() == 0)
						continue;
					JsonObject group = new JsonObject();
					group.addProperty("orgName", str(branch, "branchName"));
					group.add("datas", people);
					groups.add(group);
				}
			}
			JsonObject out = new JsonObject();
			out.add("branchList", groups);
			return Backend.Reply.ok(out);
		});

		backend.secured("getDelTask.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null || !call.userId.equals(str(row, "creatorId")))
				return Backend.Reply.error("-1", "任务不存在或无权删除");
			List<JsonObject> rows = "1".equals(str(row, "taskType")) || "3".equals(str(row, "taskType"))
					? java.util.Collections.singletonList(row) : group(store, row);
			for (JsonObject gone : rows)
				if (!"3".equals(str(gone, "taskState")))
					return Backend.Reply.error("-1", "该状态下任务不可删除");
			for (JsonObject gone : rows) {
				store.list("tasks").remove(gone);
				notify(store, str(gone, "taskPersonId"), "taskStop", "任务已撤销", str(gone, "title"), "", gone);
			}
			return Backend.Reply.ok(new JsonObject());
		});

		backend.secured("doGetAssignedTask.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null || !call.userId.equals(str(row, "creatorId")))
				return Backend.Reply.error("-1", "任务不存在");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "taskId", "taskType", "title", "taskValue", "startTime", "endTime",
					"taskRequire", "createTime", "taskState", "finishTime", "carriedTime", "daily", "outTime",
					"createTimeApp", "appealReason", "appealState", "appealResult", "approveTime", "appealReply",
					"createTimeLea", "leaveReason", "leaveState", "leaveResult", "approveTimeLea", "leaveReply",
					"taskPerson", "taskPersonId", "creator", "creatorId" })
				if (row.has(key))
					out.add(key, row.get(key));
			out.addProperty("name", str(row, "taskPerson"));
			out.addProperty("firstView", str(row, "first"));
			out.addProperty("count", String.valueOf(group(store, row).size()));
			out.addProperty("evalNum", String.valueOf(list(row, "marks").size()));
			out.add("pics", list(row, "pics"));
			out.add("leavePics", list(row, "leavePics"));
			return Backend.Reply.ok(out);
		});

		backend.secured("getTaskUserList.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在");
			JsonArray staff = new JsonArray();
			for (JsonObject member : group(store, row)) {
				JsonObject out = listRow(member);
				out.addProperty("name", str(member, "taskPerson"));
				out.addProperty("leave", str(member, "leave"));
				out.addProperty("createId", str(member, "creatorId"));
				out.addProperty("firstView", str(member, "first"));
				staff.add(out);
			}
			JsonObject out = new JsonObject();
			out.add("datas", Store.page(staff, call));
			out.addProperty("rows", String.valueOf(staff.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(staff.size(), call)));
			return Backend.Reply.ok(out);
		});

		backend.secured("getMarkList.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在");
			JsonArray marks = new JsonArray();
			for (JsonElement e : list(row, "marks")) {
				JsonObject mark = e.getAsJsonObject();
				JsonObject out = new JsonObject();
				out.addProperty("name", str(store.user(str(mark, "userId")), "name"));
				for (String key : new String[] { "starValue", "content", "appraiseTime" })
					out.addProperty(key, str(mark, key));
				marks.add(out);
			}
			JsonObject out = new JsonObject();
			out.add("datas", Store.page(marks, call));
			out.addProperty("rows", String.valueOf(marks.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(marks.size(), call)));
			return Backend.Reply.ok(out);
		});

		backend.secured("getEvaluationDetails.app", call -> {
			JsonObject row = task(store, call.str("taskId"));
			if (row == null || !evaluator(row, call.userId))
				return Backend.Reply.error("-1", "任务不存在");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "creator", "creatorId", "daily", "endTime", "startTime", "taskId",
					"taskRequire", "taskType", "taskValue", "title" })
				out.addProperty(key, str(row, key));
			JsonObject person = store.user(str(row, "taskPersonId"));
			out.addProperty("oprator", str(row, "taskPerson"));
			out.addProperty("position", str(store.find("branches", "branchId", str(person, "branchId")), "branchName"));
			out.add("pics", list(row, "pics"));
			for (JsonElement e : list(row, "marks"))
				if (str(e.getAsJsonObject(), "userId").equals(call.userId)) {
					out.addProperty("starValue", str(e.getAsJsonObject(), "starValue"));
					out.addProperty("content", str(e.getAsJsonObject(), "content"));
				}
			return Backend.Reply.ok(out);
		});

		backend.secured("doCreateAppeal.app", call -> {
			JsonObject row = own(store, call);
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在或无权操作");
			overdue(row);
			if (!"1".equals(str(row, "taskState")))
				return Backend.Reply.error("-1", "只有超期任务可以申述");
			if ("Y".equals(str(row, "appeal")))
				return Backend.Reply.error("-1", "该任务已申述");
			if (call.str("content").trim().isEmpty())
				return Backend.Reply.error("-1", "请填写申述理由");
			row.addProperty("appeal", "Y");
			row.addProperty("appealReason", call.str("content"));
			row.addProperty("appealState", "0");
			row.addProperty("createTimeApp", Backend.now());
			notify(store, str(row, "creatorId"), "taskUpdate", "任务申述", str(row, "taskPerson") + "申述了任务：" + str(row, "title"), "", row);
			return Backend.Reply.flat(new JsonObject());
		});

		backend.secured("doAppealApproval.app", call -> approve(store, call, "appeal", "approveTime"));

		backend.secured("doUploadLeavePic.app", call -> {
			JsonObject row = own(store, call);
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在或无权操作");
			String error = keepPictures(store, row, "leavePics", "upload/leave/", call.str("content"));
			return error == null ? Backend.Reply.ok(new JsonObject()) : Backend.Reply.error("-1", error);
		});

		backend.secured("doCreateLeave.app", call -> {
			JsonObject row = own(store, call);
			if (row == null)
				return Backend.Reply.error("-1", "任务不存在或无权操作");
			if (!"3".equals(str(row, "taskState")) || "0".equals(str(row, "taskType")) || call.userId.equals(str(row, "creatorId")))
				return Backend.Reply.error("-1", "该任务不能请假");
			if (call.str("content").trim().isEmpty())
				return Backend.Reply.error("-1", "请填写请假事由");
			row.addProperty("leave", "Y");
			row.addProperty("leaveReason", call.str("content"));
			row.addProperty("leaveState", "0");
			row.addProperty("createTimeLea", Backend.now());
			row.addProperty("taskState", "5");
			notify(store, str(row, "creatorId"), "taskUpdate", "请假申请", str(row, "taskPerson") + "申请请假：" + str(row, "title"), "", row);
			return Backend.Reply.ok(new JsonObject());
		});

		backend.secured("doLeaveApproval.app", call -> approve(store, call, "leave", "approveTimeLea"));
	}

	/** Tasks the user has to do (the to-do list), for the home badge. */
	static int todoCount(Store store, String userId, String branchId) {
		return select(store, userId, "agency", "", "", "", "").size();
	}

	/** Tasks the user may evaluate and has not yet, for the home badge. */
	static int toEvaluateCount(Store store, String userId, String branchId) {
		return select(store, userId, "disEvaluate", "", "", "", "").size();
	}

	/** The rows one list of getAllTask shows, newest first. */
	static List<JsonObject> select(Store store, String me, String type, String taskType, String subType,
			String evaluateType, String date) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		List<String> groups = new ArrayList<String>();
		// "assigned" lists what the user handed out, of every type.
		String filter = "assigned".equals(type) ? "" : taskType;
		JsonArray rows = store.list("tasks");
		for (int i = rows.size() - 1; i >= 0; i--) {
			JsonObject row = rows.get(i).getAsJsonObject();
			overdue(row);
			String state = str(row, "taskState");
			boolean mine = me.equals(str(row, "taskPersonId"));
			boolean keep;
			switch (type) {
			case "agency":
				keep = mine && ("3".equals(state) || "4".equals(state));
				break;
			case "history":
				keep = mine && ("0".equals(state) || "1".equals(state)) && month(str(row, "endTime"), date);
				break;
			case "leaveApply":
				keep = mine && "Y".equals(str(row, "leave"));
				break;
			case "appealApply":
				keep = mine && "Y".equals(str(row, "appeal"));
				break;
			case "disEvaluate":
			case "evaluate":
				boolean self = mine, other = !mine && me.equals(str(row, "creatorId"));
				keep = "0".equals(state) && ("selfEvaluate".equals(evaluateType) ? self
						: "DisSelfEvaluate".equals(evaluateType) ? other : self || other)
						&& marked(row, me) == "evaluate".equals(type);
				break;
			case "assigned":
				// What the user handed out (plan tasks come from the system), one row per task: tasks of
				// several people (party days, three lessons) show once.
				String group = str(row, "groupId");
				keep = me.equals(str(row, "creatorId")) && !"0".equals(str(row, "taskType")) && month(str(row, "createTime"), date)
						&& ("1".equals(str(row, "taskType")) || "3".equals(str(row, "taskType")) || !groups.contains(group));
				if (keep)
					groups.add(group);
				break;
			default:
				keep = false;
			}
			if (keep && kind(row, filter) && (subType.isEmpty() || subType.equals(str(row, "subType"))))
				out.add(row);
		}
		return out;
	}

	/** The taskType filter: the app's words (plan, assigned, other, partyDay, studies, threeLessons) or a code. */
	private static boolean kind(JsonObject row, String filter) {
		String type = str(row, "taskType");
		switch (filter) {
		case "":
			return true;
		case "plan":
			return "0".equals(type);
		case "assigned":
			return "1".equals(type);
		case "other":
			return !"0".equals(type) && !"1".equals(type);
		case "partyDay":
			return "2".equals(type);
		case "studies":
			return "3".equals(type);
		case "threeLessons":
			return "4".equals(type);
		default:
			return filter.equals(type);
		}
	}

	/** A not-done task whose end has passed becomes overdue ("1"). */
	private static void overdue(JsonObject row) {
		String state = str(row, "taskState");
		Date end = time(str(row, "endTime"));
		if (("3".equals(state) || "4".equals(state)) && end != null && end.before(new Date())) {
			row.addProperty("taskState", "1");
			row.addProperty("outTime", str(row, "endTime"));
		}
	}

	private static JsonObject listRow(JsonObject row) {
		JsonObject out = new JsonObject();
		for (String key : ROW_FIELDS)
			if (row.has(key))
				out.add(key, row.get(key));
		Date end = time(str(row, "endTime"));
		long days = end == null ? 0 : (end.getTime() - System.currentTimeMillis()) / 86400000L;
		out.addProperty("remainDay", String.valueOf(Math.max(days, 0)));
		return out;
	}

	/** Approves (or not) a pending appeal or leave: only the task's creator may. */
	private static Backend.Reply approve(Store store, Backend.Call call, String what, String timeKey) {
		JsonObject row = task(store, call.str("taskId"));
		if (row == null || !call.userId.equals(str(row, "creatorId")))
			return Backend.Reply.error("-1", "任务不存在或无权审批");
		if (!"0".equals(str(row, what + "State")))
			return Backend.Reply.error("-1", "没有待审批的申请");
		String result = "agree".equals(call.str("state")) ? "agree" : "disagree";
		row.addProperty(what + "State", "1");
		row.addProperty(what + "Result", result);
		row.addProperty(what + "Reply", call.str("content"));
		row.addProperty(timeKey, Backend.now());
		notify(store, str(row, "taskPersonId"), "taskUpdate", ("appeal".equals(what) ? "申述" : "请假") + "已审批",
				str(row, "title") + ("agree".equals(result) ? "：同意" : "：不同意"), "taskList", row);
		return Backend.Reply.flat(new JsonObject());
	}

	/** Keeps the pictures of a comma-separated base64 list under the row's list; null or an error. */
	private static String keepPictures(Store store, JsonObject row, String listName, String dir, String content) {
		if (content.trim().isEmpty())
			return "没有上传的图片";
		for (String data : content.split(",")) {
			byte[] bytes;
			try {
				bytes = Base64.getMimeDecoder().decode(data);
			} catch (IllegalArgumentException e) {
				return "图片数据不正确";
			}
			String picId = str(row, "taskId") + "_" + next(store);
			String path = dir + picId + ".jpg";
			store.files.put(path, bytes);
			JsonObject pic = new JsonObject();
			pic.addProperty("picId", picId);
			pic.addProperty("picUrl", path);
			list(row, listName).add(pic);
		}
		return null;
	}

	private static void notify(Store store, String userId, String type, String title, String content, String keyWord,
			JsonObject row) {
		JsonObject notice = new JsonObject();
		notice.addProperty("userId", userId);
		notice.addProperty("type", type);
		notice.addProperty("title", title);
		notice.addProperty("content", content);
		notice.addProperty("createTime", Backend.now());
		notice.addProperty("keyWord", keyWord);
		for (String key : new String[] { "taskType", "taskState", "taskId", "first", "creatorId" })
			notice.addProperty(key, str(row, key));
		store.list("notices").add(notice);
	}

	/** The row of the request's taskId, if the caller carries it out. */
	private static JsonObject own(Store store, Backend.Call call) {
		JsonObject row = task(store, call.str("taskId"));
		return row != null && call.userId.equals(str(row, "taskPersonId")) ? row : null;
	}

	private static JsonObject task(Store store, String taskId) {
		JsonObject row = store.find("tasks", "taskId", taskId);
		if (row != null)
			overdue(row);
		return row;
	}

	/** The rows of the same task (all people it names). */
	private static List<JsonObject> group(Store store, JsonObject row) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : store.list("tasks"))
			if (str(e.getAsJsonObject(), "groupId").equals(str(row, "groupId")))
				out.add(e.getAsJsonObject());
		return out;
	}

	/** Who evaluates a done task: the person (self) and its creator. */
	private static boolean evaluator(JsonObject row, String userId) {
		return userId.equals(str(row, "taskPersonId")) || userId.equals(str(row, "creatorId"));
	}

	private static boolean marked(JsonObject row, String userId) {
		for (JsonElement e : list(row, "marks"))
			if (userId.equals(str(e.getAsJsonObject(), "userId")))
				return true;
		return false;
	}

	private static synchronized int next(Store store) {
		int seq = store.data.has("taskSeq") ? store.data.get("taskSeq").getAsInt() : 100;
		store.data.addProperty("taskSeq", seq + 1);
		return seq;
	}

	private static boolean month(String time, String yyyyMM) {
		return yyyyMM.isEmpty() || time.replace("-", "").startsWith(yyyyMM);
	}

	/** "yyyy-MM-dd HH:mm" and anything after it (seconds), or null. */
	private static Date time(String text) {
		try {
			return text.length() < 16 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text.substring(0, 16));
		} catch (ParseException e) {
			return null;
		}
	}

	private static JsonArray list(JsonObject row, String key) {
		if (!row.has(key) || !row.get(key).isJsonArray())
			row.add(key, new JsonArray());
		return row.getAsJsonArray(key);
	}

	private static String join(JsonArray items, String separator) {
		StringBuilder out = new StringBuilder();
		for (JsonElement e : items)
			out.append(out.length() == 0 ? "" : separator).append(e.getAsString());
		return out.toString();
	}

	static String str(JsonObject o, String key) {
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
	}
}
