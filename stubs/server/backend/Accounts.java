/*
 * Part of the backend stand-in (see Backend): login, system time and the app version.
 */
package backend;

import com.google.gson.JsonObject;

class Accounts {

	static void register(final Backend backend) {
		final Store store = backend.store;

		backend.open("doLogin.app", call -> {
			JsonObject user = store.find("users", "phone", call.str("userName"));
			if (user == null)
				return Backend.Reply.error("-1", "用户不存在");
			if (!user.get("password").getAsString().equals(call.str("password")))
				return Backend.Reply.error("-2", "密码错误");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "userId", "branchId", "permission", "status", "firstLog", "partyUser" })
				out.add(key, user.get(key));
			out.addProperty("sessionId", store.newSession(user));
			return Backend.Reply.ok(out);
		});

		backend.open("getSystemTime.app", call -> Backend.Reply.ok(new JsonObject()));

		backend.open("getAppVersionInfo.app", call -> {
			JsonObject out = new JsonObject();
			out.add("newVersion", store.data.get("appVersion"));
			return Backend.Reply.flat(out);
		});
	}
}
