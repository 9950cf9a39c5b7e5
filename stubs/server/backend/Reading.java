/*
 * Part of the backend stand-in (see Backend): reading, articles, shares and comments.
 * Seed: seed-reading.json (books, chapters, chapterReads, recommendedArticles, myShares,
 * deskReviews). The files these hand out are kept in store.files and served under their paths: a
 * one-page PDF per chapter and a plain cover per book are made at start, a plain picture for each
 * seeded share picture; uploaded share pictures are kept as they came.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Registers secured reading handlers that read and change the store's lists. Those lists are
 * books, chapters, chapterReads, recommendedArticles, myShares and deskReviews. A book falls in
 * the "read" tab only when it has chapters and isRead finds a chapterReads row of the user for
 * each of them, so a book without chapters is always "unread". New articles, shares and reviews
 * take an id made of a letter and the list's size plus one. pdf and png write minimal files byte
 * by byte, with chunk adding each PNG chunk's length, type, data and CRC-32.
 */
class Reading {

	static void register(final Backend backend) {
		final Store store = backend.store;

		for (JsonElement e : store.list("books")) {
			JsonObject book = e.getAsJsonObject();
			store.files.put(book.get("bookFace").getAsString(), png(90, 120, 0xC8102E));
		}
		for (JsonElement e : store.list("chapters")) {
			JsonObject chapter = e.getAsJsonObject();
			store.files.put(chapter.get("uploadChapter").getAsString(), pdf(chapter.get("id").getAsString()));
		}
		for (JsonElement e : store.list("myShares"))
			for (String path : e.getAsJsonObject().get("pictures").getAsString().split(","))
				store.files.put(path, png(64, 64, 0x2B7BD6));

		// The books of one tab: "read" holds the books whose chapters the user has all read, "unread"
		// the others.
		backend.secured("getBooks.app", call -> {
			boolean read = "read".equals(call.str("state"));
			JsonArray tab = new JsonArray();
			for (JsonElement e : store.list("books")) {
				JsonObject book = e.getAsJsonObject();
				if (allRead(store, call.str("userId"), book.get("id").getAsString()) == read) {
					JsonObject row = new JsonObject();
					for (String key : new String[] { "id", "bookName", "bookFace", "note", "uploadUserId" })
						row.add(key, book.get(key));
					tab.add(row);
				}
			}
			JsonObject out = new JsonObject();
			out.add("bookList", Store.page(tab, call));
			out.addProperty("totalNumber", String.valueOf(tab.size()));
			return Backend.Reply.ok(out);
		});

		// The chapters of one book, each with the user's state: "1" read, "0" not yet.
		backend.secured("getChapters.app", call -> {
			JsonArray all = new JsonArray();
			for (JsonObject chapter : chapters(store, call.str("bookId"))) {
				JsonObject row = new JsonObject();
				for (String key : new String[] { "id", "chapterName", "uploadChapter" })
					row.add(key, chapter.get(key));
				row.addProperty("state", isRead(store, call.str("userId"), chapter.get("id").getAsString()) ? "1" : "0");
				all.add(row);
			}
			JsonObject out = new JsonObject();
			out.add("chapterList", Store.page(all, call));
			out.addProperty("totalNumber", String.valueOf(all.size()));
			return Backend.Reply.ok(out);
		});

		// Marks a chapter read for the user (once).
		backend.secured("setChapterState.app", call -> {
			JsonObject chapter = store.find("chapters", "id", call.str("chapterId"));
			if (chapter == null || !chapter.get("bookId").getAsString().equals(call.str("bookId")))
				return Backend.Reply.error("-1", "章节不存在");
			if (!isRead(store, call.str("userId"), call.str("chapterId"))) {
				JsonObject row = new JsonObject();
				for (String key : new String[] { "userId", "bookId", "chapterId", "branchId" })
					row.addProperty(key, call.str(key));
				row.addProperty("time", Backend.now());
				store.list("chapterReads").add(row);
			}
			return Backend.Reply.ok(new JsonObject());
		});

		// A recommended article, kept with the organization it was sent for.
		backend.secured("submitRecommendedArticle.app", call -> {
			if (call.str("title").isEmpty() || call.str("url").isEmpty())
				return Backend.Reply.error("-1", "标题和链接不能为空");
			JsonObject article = new JsonObject();
			article.addProperty("id", "a" + (store.list("recommendedArticles").size() + 1));
			for (String key : new String[] { "title", "url", "userName", "organize" })
				article.addProperty(key, call.str(key));
			article.addProperty("time", Backend.now());
			store.list("recommendedArticles").add(article);
			return Backend.Reply.flat(new JsonObject());
		});

		// The articles recommended in one organization, newest first, paged.
		backend.secured("getRecommendedArticles.app", call -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : store.list("recommendedArticles"))
				if (call.str("organize").equals(e.getAsJsonObject().get("organize").getAsString()))
					rows.add(e.getAsJsonObject());
			rows.sort(Comparator.comparing((JsonObject a) -> a.get("time").getAsString()).reversed());
			JsonArray all = new JsonArray();
			for (JsonObject a : rows) {
				JsonObject row = new JsonObject();
				for (String key : new String[] { "title", "userName", "time", "url" })
					row.add(key, a.get(key));
				all.add(row);
			}
			JsonObject out = new JsonObject();
			out.add("articles", Store.page(all, call));
			out.addProperty("totalNumber", String.valueOf(all.size()));
			return Backend.Reply.ok(out);
		});

		// A share with its pictures (Base64, comma-separated), kept as files; it waits for approval.
		backend.secured("doMyShare.app", call -> {
			if (call.str("title").isEmpty() || call.str("content").isEmpty() || call.str("pictures").isEmpty())
				return Backend.Reply.error("-1", "分享信息不完整");
			JsonArray shares = store.list("myShares");
			String id = "s" + (shares.size() + 1);
			StringBuilder paths = new StringBuilder();
			String[] pictures = call.str("pictures").split(",");
			for (int i = 0; i < pictures.length; i++) {
				String path = "upload/share/" + id + "_" + i + "." + call.str("format");
				store.files.put(path, Base64.getMimeDecoder().decode(pictures[i]));
				paths.append(i == 0 ? "" : ",").append(path);
			}
			JsonObject share = new JsonObject();
			share.addProperty("id", id);
			for (String key : new String[] { "title", "type", "content", "userId", "branchId" })
				share.addProperty(key, call.str(key));
			share.addProperty("pictures", paths.toString());
			share.addProperty("status", "0");
			share.addProperty("grade", "");
			share.addProperty("time", Backend.now());
			shares.add(share);
			return Backend.Reply.ok(new JsonObject());
		});

		// The user's shares, newest first, paged.
		backend.secured("getMyShare.app", call -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : store.list("myShares")) {
				JsonObject share = e.getAsJsonObject();
				if (call.str("userId").equals(share.get("userId").getAsString())
						&& call.str("branchId").equals(share.get("branchId").getAsString()))
					rows.add(share);
			}
			rows.sort(Comparator.comparing((JsonObject s) -> s.get("time").getAsString()).reversed());
			JsonArray all = new JsonArray();
			for (JsonObject s : rows) {
				JsonObject row = new JsonObject();
				for (String key : new String[] { "id", "title", "type", "status", "pictures" })
					row.add(key, s.get(key));
				all.add(row);
			}
			JsonObject out = new JsonObject();
			out.add("shareList", Store.page(all, call));
			out.addProperty("totalNumber", String.valueOf(all.size()));
			return Backend.Reply.ok(out);
		});

		backend.secured("getShareDetails.app", call -> {
			JsonObject share = store.find("myShares", "id", call.str("id"));
			if (share == null)
				return Backend.Reply.error("-1", "分享不存在");
			JsonObject out = new JsonObject();
			for (String key : new String[] { "title", "type", "content", "pictures", "status", "grade" })
				out.add(key, share.get(key));
			return Backend.Reply.ok(out);
		});

		// The comments of one organization, newest first, paged; "liked" holds the phone the user
		// liked a comment with, or null.
		backend.secured("getReviews.app", call -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : store.list("deskReviews"))
				if (call.str("organize").equals(e.getAsJsonObject().get("organize").getAsString()))
					rows.add(e.getAsJsonObject());
			rows.sort(Comparator.comparing((JsonObject r) -> r.get("time").getAsString()).reversed());
			JsonArray all = new JsonArray();
			for (JsonObject review : rows) {
				JsonObject user = store.user(review.get("userId").getAsString());
				JsonObject row = new JsonObject();
				row.add("id", review.get("id"));
				row.add("name", user.get("name"));
				row.add("headPic", user.get("headUrl"));
				row.add("content", review.get("content"));
				row.add("time", review.get("time"));
				JsonArray likes = review.getAsJsonArray("likes");
				row.addProperty("prizeCount", String.valueOf(likes.size()));
				JsonObject me = store.user(call.str("userId"));
				row.add("liked", me != null && likes.contains(me.get("userId")) ? me.get("phone") : JsonNull.INSTANCE);
				all.add(row);
			}
			JsonObject out = new JsonObject();
			out.add("reviewList", Store.page(all, call));
			out.addProperty("totalNumber", String.valueOf(all.size()));
			return Backend.Reply.ok(out);
		});

		backend.secured("doReview.app", call -> {
			if (call.str("content").trim().isEmpty())
				return Backend.Reply.error("-1", "评论内容不能为空");
			JsonArray reviews = store.list("deskReviews");
			JsonObject review = new JsonObject();
			review.addProperty("id", "r" + (reviews.size() + 1));
			for (String key : new String[] { "organize", "userId", "content" })
				review.addProperty(key, call.str(key));
			review.addProperty("time", Backend.now());
			review.add("likes", new JsonArray());
			reviews.add(review);
			return Backend.Reply.ok(new JsonObject());
		});

		// A like counts once per user.
		backend.secured("setReviewLiked.app", call -> {
			JsonObject review = store.find("deskReviews", "id", call.str("id"));
			if (review == null)
				return Backend.Reply.error("-1", "评论不存在");
			JsonArray likes = review.getAsJsonArray("likes");
			if (likes.contains(new com.google.gson.JsonPrimitive(call.str("userId"))))
				return Backend.Reply.error("-1", "不可重复点赞");
			likes.add(call.str("userId"));
			return Backend.Reply.ok(new JsonObject());
		});
	}

	private static List<JsonObject> chapters(Store store, String bookId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : store.list("chapters"))
			if (bookId.equals(e.getAsJsonObject().get("bookId").getAsString()))
				out.add(e.getAsJsonObject());
		return out;
	}

	private static boolean isRead(Store store, String userId, String chapterId) {
		for (JsonElement e : store.list("chapterReads")) {
			JsonObject row = e.getAsJsonObject();
			if (userId.equals(row.get("userId").getAsString()) && chapterId.equals(row.get("chapterId").getAsString()))
				return true;
		}
		return false;
	}

	private static boolean allRead(Store store, String userId, String bookId) {
		List<JsonObject> chapters = chapters(store, bookId);
		for (JsonObject chapter : chapters)
			if (!isRead(store, userId, chapter.get("id").getAsString()))
				return false;
		return !chapters.isEmpty();
	}

	/** A one-page PDF that shows the text. */
	static byte[] pdf(String text) {
		String content = "BT /F1 24 Tf 40 120 Td (" + text + ") Tj ET";
		String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder out = new StringBuilder("%PDF-1.4\n");
		int[] offsets = new int[objects.length];
		for (int i = 0; i < objects.length; i++) {
			offsets[i] = out.length();
			out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = out.length();
		out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets)
			out.append(String.format("%010d 00000 n \n", offset));
		out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(xref).append("\n%%EOF\n");
		return out.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** A PNG of one solid colour. */
	static byte[] png(int width, int height, int rgb) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
			for (int y = 0; y < height; y++) {
				deflater.write(0);
				for (int x = 0; x < width; x++) {
					deflater.write(rgb >> 16);
					deflater.write(rgb >> 8);
					deflater.write(rgb);
				}
			}
			deflater.close();
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(header);
			h.writeInt(width);
			h.writeInt(height);
			h.write(new byte[] { 8, 2, 0, 0, 0 });
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			chunk(out, "IHDR", header.toByteArray());
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		d.write(name);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
