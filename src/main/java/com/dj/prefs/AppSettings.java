/*
 * Keeps the app's persistent settings as static getters and setters over one SharedPreferences
 * file opened by init. init must run first: until then string getters return "", boolean and int
 * getters return their defaults, and setters drop their values. Writes use apply, so they reach
 * memory at once and disk later. Several getters are aliases that read another getter's key, so
 * the key string, not the method name, decides which value is shared.
 */
package com.dj.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 应用设置，保存在 SharedPreferences 中
 */
public class AppSettings {

	/** 报文加解密的 AES 密钥（16 位） */
	private static final String SESSION_KEY = "hzpartyconstruct";

	/**
	 * Holds the application context when one is available, so the static field does not keep an
	 * activity alive; getDeviceId2 needs it for the content resolver.
	 */
	private static Context context;
	/**
	 * Null until init; each helper below checks it on every call.
	 */
	private static SharedPreferences preferences;

	public static void init(Context ctx, String name) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private static String getString(String key) {
		// A missing key and an uninitialised store both give "", so callers cannot tell an unset
		// value from one saved as "".
		return preferences == null ? "" : preferences.getString(key, "");
	}

	private static void putString(String key, String value) {
		// apply updates the in-memory map at once and queues the disk write, so a following get
		// already sees the new value.
		if (preferences != null)
			preferences.edit().putString(key, value).apply();
	}

	private static boolean getBoolean(String key, boolean defValue) {
		return preferences == null ? defValue : preferences.getBoolean(key, defValue);
	}

	private static void putBoolean(String key, boolean value) {
		if (preferences != null)
			preferences.edit().putBoolean(key, value).apply();
	}

	/**
	 * Returns a constant and does not need init.
	 */
	public static String getSessionKey() {
		return SESSION_KEY;
	}

	/** 设备标识：ANDROID_ID，取不到时生成一个并保存 */
	public static String getDeviceId2() {
		// The first call finds "" under DeviceId2, reads ANDROID_ID and saves it; later calls
		// return the saved value unchanged.
		String id = getString("DeviceId2");
		if (id.isEmpty()) {
			if (context != null)
				id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// With no context, or when ANDROID_ID is null or empty, a random UUID without hyphens
			// (32 hex characters) is used. Before init nothing can be saved, so each call then
			// returns a new value.
			if (id == null || id.isEmpty())
				id = UUID.randomUUID().toString().replace("-", "");
			putString("DeviceId2", id);
		}
		return id;
	}

	public static String getRegistrationId() {
		return getString("RegistrationId");
	}

	public static void setRegistrationId(String value) {
		putString("RegistrationId", value);
	}

	public static String getUserId() {
		return getString("UserId");
	}

	public static void setUserId(String value) {
		putString("UserId", value);
	}

	public static String getSessionId() {
		return getString("SessionId");
	}

	public static void setSessionId(String value) {
		putString("SessionId", value);
	}

	public static String getBranchId() {
		return getString("BranchId");
	}

	public static void setBranchId(String value) {
		putString("BranchId", value);
	}

	public static String getPermission() {
		return getString("Permission");
	}

	public static void setPermission(String value) {
		putString("Permission", value);
	}

	public static String getOrganizeId() {
		return getString("OrganizeId");
	}

	public static void setOrganizeId(String value) {
		putString("OrganizeId", value);
	}

	/** 所属组织，保存在 OrganizeId 下 */
	public static String getOrganization() {
		// Returns the value saved by setOrganizeId; there is no separate organization key.
		return getOrganizeId();
	}

	/**
	 * Also reads OrganizeId.
	 */
	public static String getOrganizes() {
		return getOrganizeId();
	}

	public static String getName() {
		return getString("Name");
	}

	public static void setName(String value) {
		putString("Name", value);
	}

	public static String getUserName() {
		return getName();
	}

	public static String getPhone() {
		return getString("Phone");
	}

	public static void setPhone(String value) {
		putString("Phone", value);
	}

	public static String getMobile() {
		return getPhone();
	}

	public static void setCardNo(String value) {
		putString("CardNo", value);
	}

	public static void setIdNo(String value) {
		putString("IdNo", value);
	}

	/**
	 * Reads IdNo, the key setIdNo writes; the CardNo key written by setCardNo is read by none of
	 * these methods.
	 */
	public static String getIdCard() {
		return getString("IdNo");
	}

	public static void setPartyUser(String value) {
		putString("PartyUser", value);
	}

	public static String getHeadPortrait() {
		return getString("HeadPortrait");
	}

	public static void setHeadPortrait(String value) {
		putString("HeadPortrait", value);
	}

	public static String getHeadPic() {
		// Reads HeadPortrait; PzHeadPortrait is a different key.
		return getHeadPortrait();
	}

	public static String getPzHeadPortrait() {
		return getString("PzHeadPortrait");
	}

	public static void setPzHeadPortrait(String value) {
		putString("PzHeadPortrait", value);
	}

	public static String getSystemTime() {
		return getString("SystemTime");
	}

	public static void setSystemTime(String value) {
		putString("SystemTime", value);
	}

	public static String getAuthentication() {
		return getString("Authentication");
	}

	public static void setAuthentication(String value) {
		putString("Authentication", value);
	}

	public static String getDate() {
		return getString("Date");
	}

	public static void setDate(String value) {
		putString("Date", value);
	}

	public static String getSearchHistory() {
		return getString("SearchHistory");
	}

	public static void setSearchHistory(String value) {
		putString("SearchHistory", value);
	}

	public static String getSurroundingTissueSearchHistory() {
		return getString("SurroundingTissueSearchHistory");
	}

	public static void setSurroundingTissueSearchHistory(String value) {
		putString("SurroundingTissueSearchHistory", value);
	}

	public static String getAttentions() {
		return getString("Attentions");
	}

	public static void setAttentions(String value) {
		putString("Attentions", value);
	}

	public static String getRetCode() {
		return getString("RetCode");
	}

	public static void setRetCode(String value) {
		putString("RetCode", value);
	}

	public static String getApkVersionAtServer() {
		return getString("ApkVersionAtServer");
	}

	public static void setApkVersionAtServer(String value) {
		putString("ApkVersionAtServer", value);
	}

	public static String getApkURL() {
		return getString("ApkURL");
	}

	public static void setApkURL(String value) {
		putString("ApkURL", value);
	}

	public static String getTipsUpdateVersion() {
		return getString("TipsUpdateVersion");
	}

	public static void setTipsUpdateVersion(String value) {
		putString("TipsUpdateVersion", value);
	}

	public static String getAccounts() {
		return getString("Accounts");
	}

	public static void setAccounts(String value) {
		putString("Accounts", value);
	}

	/** 推送注册标志 "true"/"false" */
	public static void setRegisterId(String value) {
		// Saves under RegisterId, which getRegisterJG reads; it is separate from the
		// RegistrationId key.
		putString("RegisterId", value);
	}

	public static String getRegisterJG() {
		return getString("RegisterId");
	}

	public static int getRank() {
		// Stored as an int under Rank with default 0, using putInt directly because the helpers
		// handle only strings and booleans.
		return preferences == null ? 0 : preferences.getInt("Rank", 0);
	}

	public static void setRank(int value) {
		if (preferences != null)
			preferences.edit().putInt("Rank", value).apply();
	}

	public static boolean getOffline() {
		// Defaults to false until setOffline(true) is saved.
		return getBoolean("Offline", false);
	}

	public static void setOffline(boolean value) {
		putBoolean("Offline", value);
	}

	public static boolean getShowMyReadTips() {
		// Defaults to true, so the tip shows until false is saved.
		return getBoolean("ShowMyReadTips", true);
	}

	public static void setShowMyReadTips(boolean value) {
		putBoolean("ShowMyReadTips", value);
	}

	public static boolean getShowShareLocationTips() {
		// Also defaults to true; shouldShowShareNotice returns this same value.
		return getBoolean("ShowShareLocationTips", true);
	}

	public static void setShowShareLocationTips(boolean value) {
		putBoolean("ShowShareLocationTips", value);
	}

	public static boolean shouldShowShareNotice() {
		return getShowShareLocationTips();
	}

	public static boolean getGpsPermission() {
		// Defaults to false; setShareRequested writes this same GpsPermission key.
		return getBoolean("GpsPermission", false);
	}

	public static void setGpsPermission(boolean value) {
		putBoolean("GpsPermission", value);
	}

	public static void setShareRequested(boolean value) {
		setGpsPermission(value);
	}

	public static boolean getVersionUpdateRemindState() {
		// Defaults to true until false is saved, as the update dialog's check box does when it is
		// ticked.
		return getBoolean("VersionUpdateRemindState", true);
	}

	public static void setVersionUpdateRemindState(boolean value) {
		putBoolean("VersionUpdateRemindState", value);
	}
}
