/*
 * Part of the backend stand-in (see Backend): home tab, notices, more, nearby organizations, location sharing and push.
 * Seed: seed-home.json (slides, notices, nearOrganizations, nearbyRadius, shares); the nearby
 * organizations are seed.json's organizations followed by nearOrganizations.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class Home {

	static void register(final Backend backend) {
		final Store store = backend.store;

		// The slides' pictures (plain placeholders, files/slide-<id>.png), served under their paths.
		for (JsonElement e : store.list("slides")) {
			JsonObject slide = e.getAsJsonObject();
			store.files.put(slide.get("picture").getAsString(), read("/backend/files/slide-" + slide.get("id").getAsString() + ".png"));
		}

		// Banner: the slides on show, in their order.
		backend.open("getSlideShow.app", call -> {
			List<JsonObject> shown = new ArrayList<JsonObject>();
			for (JsonElement e : store.list("slides"))
				if ("1".equals(e.getAsJsonObject().get("status").getAsString()))
					shown.add(e.getAsJsonObject());
			shown.sort(Comparator.comparingInt(s -> s.get("sort").getAsInt()));
			JsonArray slideList = new JsonArray();
			for (JsonObject s : shown) {
				JsonObject slide = new JsonObject();
				for (String key : new String[] { "id", "picture", "webUrl" })
					slide.add(key, s.get(key));
				slideList.add(slide);
			}
			JsonObject out = new JsonObject();
			out.add("slideList", slideList);
			return Backend.Reply.ok(out);
		});

		// Badges: the user's to-do tasks and the tasks waiting for the user's evaluation.
		backend.secured("getDisevaluate.app", call -> {
			JsonObject out = new JsonObject();
			out.addProperty("TaskCount", String.valueOf(Tasks.todoCount(store, call.str("userId"), call.str("branchId"))));
			out.addProperty("MarkCount", String.valueOf(Tasks.toEvaluateCount(store, call.str("userId"), call.str("branchId"))));
			return Backend.Reply.ok(out);
		});

		// Notices of one user, newest first, paged.
		backend.secured("getRegList.app", call -> {
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonElement e : store.list("notices"))
				if (call.str("userId").equals(e.getAsJsonObject().get("userId").getAsString()))
					mine.add(e.getAsJsonObject());
			mine.sort(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed());
			JsonArray all = new JsonArray();
			for (JsonObject n : mine)
				all.add(n);
			JsonObject out = new JsonObject();
			out.add("datas", Store.page(all, call));
			out.addProperty("rows", String.valueOf(all.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(all.size(), call)));
			return Backend.Reply.ok(out);
		});

		// Clears all notices of one user.
		backend.secured("delRegList.app", call -> {
			Iterator<JsonElement> it = store.list("notices").iterator();
			while (it.hasNext())
				if (call.str("userId").equals(it.next().getAsJsonObject().get("userId").getAsString()))
					it.remove();
			return Backend.Reply.ok(new JsonObject());
		});

		// Organizations within the radius of a position, nearest first, with their distance in metres.
		backend.open("nearorg/getNearorgListByUser.app", call -> {
			double lng = Double.parseDouble(call.str("longitude"));
			double lat = Double.parseDouble(call.str("latitude"));
			double radius = store.data.get("nearbyRadius").getAsDouble();
			List<JsonObject> near = new ArrayList<JsonObject>();
			for (JsonObject org : organizations(store, call.str("searchParams"))) {
				long distance = Math.round(distance(lat, lng, org));
				if (distance <= radius) {
					JsonObject row = position(org);
					row.addProperty("distance", String.valueOf(distance));
					near.add(row);
				}
			}
			near.sort(Comparator.comparingLong(o -> o.get("distance").getAsLong()));
			JsonArray list = new JsonArray();
			for (JsonObject o : near)
				list.add(o);
			JsonObject out = new JsonObject();
			out.add("nearorgList", list);
			out.addProperty("rows", String.valueOf(list.size()));
			out.addProperty("totalPages", "1");
			return Backend.Reply.ok(out);
		});

		// All organizations (those whose name holds the keyword, if one is sent), paged.
		backend.open("nearorg/getNearOrganizeList.app", call -> {
			JsonArray all = new JsonArray();
			for (JsonObject org : organizations(store, call.str("searchParams")))
				all.add(position(org));
			JsonObject out = new JsonObject();
			out.add("nearorgList", Store.page(all, call));
			out.addProperty("rows", String.valueOf(all.size()));
			out.addProperty("totalPages", String.valueOf(Store.pages(all.size(), call)));
			return Backend.Reply.ok(out);
		});

		// Location sharing: state "1" keeps the user's position, "0" withdraws it; the reply lists the
		// other users who share within the radius of this position.
		backend.secured("getNearOrgShare.app", call -> {
			JsonArray shares = store.list("shares");
			JsonObject mine = store.find("shares", "userId", call.userId);
			if (mine != null)
				shares.remove(mine);
			JsonArray shareList = new JsonArray();
			if ("1".equals(call.str("state"))) {
				mine = new JsonObject();
				mine.addProperty("userId", call.userId);
				mine.addProperty("longitude", call.str("longitude"));
				mine.addProperty("latitude", call.str("latitude"));
				shares.add(mine);
				double radius = store.data.get("nearbyRadius").getAsDouble();
				for (JsonElement e : shares) {
					JsonObject share = e.getAsJsonObject();
					if (share == mine || distance(Double.parseDouble(call.str("latitude")),
							Double.parseDouble(call.str("longitude")), share) > radius)
						continue;
					JsonObject user = store.user(share.get("userId").getAsString());
					JsonObject branch = store.find("branches", "branchId", user.get("branchId").getAsString());
					JsonObject org = store.find("organizations", "organizeId", branch.get("organizeId").getAsString());
					JsonObject row = new JsonObject();
					row.add("name", user.get("name"));
					row.add("branchId", user.get("branchId"));
					row.add("organizes", org.get("orgName"));
					row.add("headPic", user.get("headUrl"));
					row.add("longitude", share.get("longitude"));
					row.add("latitude", share.get("latitude"));
					shareList.add(row);
				}
			}
			JsonObject out = new JsonObject();
			out.add("shareList", shareList);
			return Backend.Reply.ok(out);
		});

		// Push: the device's registration id is kept with the user (the push service would send to it).
		backend.secured("doRetry.app", call -> {
			if (call.str("registerId").isEmpty())
				return Backend.Reply.error("-1", "registerId为空");
			call.user.addProperty("registerId", call.str("registerId"));
			return Backend.Reply.ok(new JsonObject());
		});
	}

	private static byte[] read(String resource) {
		try (java.io.InputStream in = Home.class.getResourceAsStream(resource)) {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** seed.json's organizations, then the nearby ones of seed-home.json; by keyword in the name. */
	private static List<JsonObject> organizations(Store store, String keyword) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (String list : new String[] { "organizations", "nearOrganizations" })
			for (JsonElement e : store.list(list))
				if (e.getAsJsonObject().get("orgName").getAsString().contains(keyword))
					out.add(e.getAsJsonObject());
		return out;
	}

	private static JsonObject position(JsonObject org) {
		JsonObject row = new JsonObject();
		for (String key : new String[] { "orgName", "organizeAdrees", "telephone", "longitude", "latitude" })
			row.add(key, org.get(key));
		return row;
	}

	/** Great-circle distance in metres from a position to something with longitude/latitude. */
	static double distance(double lat, double lng, JsonObject place) {
		double lat2 = Math.toRadians(place.get("latitude").getAsDouble());
		double lat1 = Math.toRadians(lat);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(place.get("longitude").getAsDouble() - lng);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
