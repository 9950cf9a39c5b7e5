/*
 * Part of the backend stand-in (see Backend): login, system time and the app version; SMS codes,
 * registration and passwords; the profile, real-name authentication and the avatar; the apk of the
 * app update. The SMS gateway is a plain stand-in: what it "sent" is kept per phone in
 * store.data "smsSent" ({phone: {id, code, smsType, checked}}) and printed to the log.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Accounts {

	private static final Random RANDOM = new Random();

	static void register(final Backend backend) {
		final Store store = backend.store;
		store.files.put(store.data.getAsJsonObject("appVersion").get("appUpload").getAsString(), apk());

		backend.open("doLogin.app", call -> {
			JsonObject user = store.find("users", "phone", call.str("userName"));
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			if (!user.get("password").getAsString().equals(call.str("password")))
				return Backend.Reply.error("-2", "密码错误");
			return Backend.Reply.ok(session(store, user));
		});

		// The server's time, as CreateTask's start time takes it.
		backend.open("getSystemTime.app", call -> {
			JsonObject out = new JsonObject();
			out.addProperty("systemTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
			return Backend.Reply.ok(out);
		});

		backend.open("getAppVersionInfo.app", call -> {
			JsonObject out = new JsonObject();
			out.add("newVersion", store.data.get("appVersion"));
			return Backend.Reply.flat(out);
		});

		// Register (smsType "1") may go on for a new phone ("-98"), forget ("2") for a known one ("-99").
		backend.open("doCheckUser.app", call -> {
			boolean known = store.find("users", "phone", call.str("userName")) != null;
			if ("1".equals(call.str("smsType")))
				return known ? Backend.Reply.error("-1", "该手机号已注册") : Backend.Reply.error("-98", "该手机号可以注册");
			if ("2".equals(call.str("smsType")))
				return known ? Backend.Reply.error("-99", "该手机号已注册") : Backend.Reply.error("-1", "该手机号未注册");
			return Backend.Reply.error("-1", "短信类型错误");
		});

		// A new code for each request; the last one sent to a phone is the one that counts.
		backend.open("getSmsCode.app", call -> {
			String phone = call.str("mobile");
			if (!phone.matches("1\\d{10}"))
				return Backend.Reply.error("-1", "手机号码格式不正确");
			JsonObject sent = store.data.has("smsSent") ? store.data.getAsJsonObject("smsSent") : new JsonObject();
			store.data.add("smsSent", sent);
			JsonObject sms = new JsonObject();
			int id = store.data.has("smsCount") ? store.data.get("smsCount").getAsInt() + 1 : 1;
			store.data.addProperty("smsCount", id);
			sms.addProperty("id", id);
			sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
			sms.addProperty("smsType", call.str("smsType"));
			sms.addProperty("checked", false);
			sent.add(phone, sms);
			System.out.println("[sms] to " + phone + ": 验证码 " + sms.get("code").getAsString());
			JsonObject out = new JsonObject();
			out.addProperty("id", id);
			return Backend.Reply.ok(out);
		});

		backend.open("doCheckMessage.app", call -> {
			JsonObject sms = sms(store, call.str("mobile"), call.str("smsType"));
			if (sms == null || !sms.get("code").getAsString().equals(call.str("smsCode"))
					|| !sms.get("id").getAsString().equals(call.str("id")))
				return Backend.Reply.error("-1", "验证码错误");
			sms.addProperty("checked", true);
			return Backend.Reply.ok(new JsonObject());
		});

		backend.open("doUserRegister.app", call -> {
			String phone = call.str("userName");
			if (!checked(store, phone, "1"))
				return Backend.Reply.error("-1", "请先验证手机号");
			if (store.find("users", "phone", phone) != null)
				return Backend.Reply.error("-1", "该手机号已注册");
			JsonObject user = new JsonObject();
			user.addProperty("userId", "u" + (store.list("users").size() + 1));
			user.addProperty("phone", phone);
			user.addProperty("password", call.str("password"));
			for (String key : new String[] { "name", "branchId", "organizeId", "permission", "cardNo", "idNo", "headUrl" })
				user.addProperty(key, "");
			user.addProperty("status", "1");
			user.addProperty("firstLog", "1");
			user.addProperty("partyUser", "0");
			store.list("users").add(user);
			store.data.getAsJsonObject("smsSent").remove(phone);
			return Backend.Reply.ok(new JsonObject());
		});

		backend.open("doResetPwd.app", call -> {
			String phone = call.str("userName");
			JsonObject user = store.find("users", "phone", phone);
			if (!checked(store, phone, "2") || user == null)
				return Backend.Reply.error("-1", "请先验证手机号");
			user.addProperty("password", call.str("password"));
			store.data.getAsJsonObject("smsSent").remove(phone);
			return Backend.Reply.ok(new JsonObject());
		});

		// The first login's own password; the app sends the phone it logged in with as userId.
		backend.open("doAmendPwd.app", call -> {
			JsonObject user = store.user(call.str("userId"));
			if (user == null)
				user = store.find("users", "phone", call.str("userId"));
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			if (!"0".equals(user.get("firstLog").getAsString()))
				return Backend.Reply.error("-1", "密码已设置，请登录");
			user.addProperty("password", call.str("newPwd"));
			user.addProperty("firstLog", "1");
			return Backend.Reply.ok(session(store, user));
		});

		backend.secured("doChangePwd.app", call -> {
			JsonObject user = own(call);
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			if (!user.get("password").getAsString().equals(call.str("oldPwd")))
				return Backend.Reply.error("-1", "原密码错误");
			user.addProperty("password", call.str("newPwd"));
			return Backend.Reply.flat(new JsonObject());
		});

		backend.secured("getUserInfo.app", call -> {
			JsonObject user = own(call);
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "name", "phone", "cardNo", "idNo", "headUrl" })
				out.add(key, user.get(key));
			out.addProperty("isReal", isReal(user));
			return Backend.Reply.ok(out);
		});

		// The avatar: kept as a file and served under the path returned (and given by getUserInfo).
		backend.secured("doUploadPhoto.app", call -> {
			JsonObject user = own(call);
			if (user == null || call.str("headPic").isEmpty())
				return Backend.Reply.error("-1", "上传失败");
			String path = keep(store, "upload/head/" + user.get("userId").getAsString(), call.str("headPic"));
			user.addProperty("headUrl", path);
			JsonObject out = new JsonObject();
			out.addProperty("headUrl", path);
			return Backend.Reply.ok(out);
		});

		// Organizations whose name holds the typed text.
		backend.open("getAuthOrganizes.app", call -> {
			JsonArray organizes = new JsonArray();
			for (JsonElement e : store.list("organizations"))
				if (e.getAsJsonObject().get("orgName").getAsString().contains(call.str("orgName"))) {
					JsonObject org = new JsonObject();
					org.add("orgName", e.getAsJsonObject().get("orgName"));
					organizes.add(org);
				}
			JsonObject out = new JsonObject();
			out.add("organizes", organizes);
			return Backend.Reply.ok(out);
		});

		// The identity submitted last; before any, what the user's record holds.
		backend.secured("doFindAuthInfo.app", call -> {
			JsonObject user = own(call);
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			JsonObject info = user.has("authInfo") ? user.getAsJsonObject("authInfo") : null;
			if (info == null) {
				info = new JsonObject();
				info.add("idNo", user.get("idNo"));
				info.add("userName", user.get("name"));
				JsonObject org = store.find("organizations", "organizeId", user.get("organizeId").getAsString());
				info.addProperty("organizes", org == null ? "" : org.get("orgName").getAsString());
				info.addProperty("idPic", "");
			}
			JsonObject out = new JsonObject();
			out.add("authenInfo", info);
			return Backend.Reply.ok(out);
		});

		// An identity to be checked: the organization is sent by its name (as organizeId).
		backend.secured("doAuthUserOrganize.app", call -> {
			JsonObject user = own(call);
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			if (store.find("organizations", "orgName", call.str("organizeId")) == null)
				return Backend.Reply.error("-1", "组织不存在");
			JsonObject info = new JsonObject();
			info.addProperty("idNo", call.str("idNo"));
			info.addProperty("userName", call.str("userName"));
			info.addProperty("organizes", call.str("organizeId"));
			String before = user.has("authInfo") ? user.getAsJsonObject("authInfo").get("idPic").getAsString() : "";
			if (call.str("idPic").isEmpty() && before.isEmpty())
				return Backend.Reply.error("-1", "上传图片不能为空");
			info.addProperty("idPic", call.str("idPic").isEmpty() ? before
					: keep(store, "upload/idpic/" + user.get("userId").getAsString(), call.str("idPic")));
			user.add("authInfo", info);
			user.addProperty("isReal", "2");
			return Backend.Reply.flat(new JsonObject());
		});
	}

	/** The login fields of a user and a new session. */
	private static JsonObject session(Store store, JsonObject user) {
		JsonObject out = new JsonObject();
		for (String key : new String[] { "userId", "branchId", "permission", "status", "firstLog", "partyUser" })
			out.add(key, user.get(key));
		out.addProperty("sessionId", store.newSession(user));
		return out;
	}

	/** The session's user, if the request is about that user. */
	private static JsonObject own(Backend.Call call) {
		return call.userId.equals(call.str("userId")) ? call.user : null;
	}

	/** "0" not authenticated, "1" authenticated, "2" waiting for the check. */
	private static String isReal(JsonObject user) {
		return user.has("isReal") ? user.get("isReal").getAsString() : "0";
	}

	private static JsonObject sms(Store store, String phone, String smsType) {
		if (!store.data.has("smsSent") || !store.data.getAsJsonObject("smsSent").has(phone))
			return null;
		JsonObject sms = store.data.getAsJsonObject("smsSent").getAsJsonObject(phone);
		return smsType.equals(sms.get("smsType").getAsString()) ? sms : null;
	}

	private static boolean checked(Store store, String phone, String smsType) {
		JsonObject sms = sms(store, phone, smsType);
		return sms != null && sms.get("checked").getAsBoolean();
	}

	/** Keeps an uploaded picture (Base64 JPEG) under a new path, which it returns. */
	private static String keep(Store store, String prefix, String base64) {
		String path = prefix + "_" + System.nanoTime() + ".jpg";
		store.files.put(path, Base64.getMimeDecoder().decode(base64));
		return path;
	}

	/** The apk that the update downloads: a small package file. */
	private static byte[] apk() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bytes);
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write("<manifest package=\"com.dj\" android:versionName=\"update\"/>".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
			zip.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
