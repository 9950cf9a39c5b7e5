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
	private final Map<String, String> sessions = new HashMap<String, String>();

	Store(JsonObject data) {
		this.data = data;
	}

	static Store load() {
		return new Store(Backend.readJson(Store.class.getResourceAsStream("/backend/seed.json")));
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
