/*
 * Part of the backend stand-in (see Backend): the seed data (seed.json) held in memory, and the
 * login sessions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

	public final JsonObject data;
	public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();
	private final Map<String, String> sessions = new HashMap<String, String>();

	Store(JsonObject data) {
		this.data = data;
	}

	/** seed.json (users, branches, organizations) and the seed file of each area. */
	private static final String[] SEEDS = { "seed.json", "seed-home.json", "seed-tasks.json",
			"seed-schedules.json", "seed-reports.json", "seed-reading.json" };

	static Store load() {
		JsonObject data = new JsonObject();
		for (String name : SEEDS) {
			java.io.InputStream in = Store.class.getResourceAsStream("/backend/" + name);
			if (in == null)
				continue;
			for (java.util.Map.Entry<String, JsonElement> e : Backend.readJson(in).entrySet())
				data.add(e.getKey(), e.getValue());
		}
		return new Store(data);
	}

	public JsonArray list(String name) {
		if (!data.has(name))
			data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	/** The first object of the list whose field equals the value, or null. */
	public JsonObject find(String list, String field, String value) {
		for (JsonElement e : list(list)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value))
				return o;
		}
		return null;
	}

	/** One page of a list, by the request's pageNo (from 1) and pageSize (default 10). */
	public static JsonArray page(JsonArray all, Backend.Call call) {
		int pageNo = call.str("pageNo").isEmpty() ? 1 : Integer.parseInt(call.str("pageNo"));
		int pageSize = call.str("pageSize").isEmpty() ? 10 : Integer.parseInt(call.str("pageSize"));
		JsonArray out = new JsonArray();
		for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++)
			out.add(all.get(i));
		return out;
	}

	/** Total pages of a list of rows. */
	public static int pages(int rows, Backend.Call call) {
		int pageSize = call.str("pageSize").isEmpty() ? 10 : Integer.parseInt(call.str("pageSize"));
		return (rows + pageSize - 1) / pageSize;
	}

	public JsonObject user(String userId) {
		return find("users", "userId", userId);
	}

	public synchronized String newSession(JsonObject user) {
		String sessionId = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sessionId, user.get("userId").getAsString());
		return sessionId;
	}

	public synchronized JsonObject userBySession(String sessionId) {
		String userId = sessionId == null ? null : sessions.get(sessionId);
		return userId == null ? null : user(userId);
	}
}
