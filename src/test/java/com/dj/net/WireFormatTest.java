/*
 * Exercises the app's request encoding and response decryption against an in-process backend by
 * posting a login over HttpURLConnection and decoding the reply the way the app does. setUp
 * initialises AppSettings on the Robolectric application before starting the backend, so the
 * device id and session key that login reads come from those preferences. tearDown stops the
 * backend after every test. Both tests go through the private login helper and check only the
 * decoded BaseResponse.
 */
package com.dj.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dj.net.bean.request.SmsRegisterRequest;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.LoginRegisterForgetResponse;
import com.dj.prefs.AppSettings;
import com.dj.utils.JsonUtil;
import com.dj.utils.encryption.AesUtil;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.Backend;

/** The app's wire format (RequestEncoder, AesUtil, the session key) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WireFormatTest {

	private Backend backend;

	@Before
	public void setUp() throws Exception {
		// AppSettings must be initialised before login calls getDeviceId2 and getSessionKey,
		// because those calls read this preferences store.
		AppSettings.init(RuntimeEnvironment.getApplication(), "dj_user_sharedPreferences");
		backend = Backend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private BaseResponse<LoginRegisterForgetResponse> login(String phone, String password) throws Exception {
		// Only the password, phone and device id are set; every other request field is null or
		// zero.
		String body = new SmsRegisterRequest(null, password, phone, null, 0, null, AppSettings.getDeviceId2()).toString();
		HttpURLConnection connection = (HttpURLConnection) new URL(
				"http://app-server.example/party_building/doLogin.app").openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		// The JSON from SmsRegisterRequest.toString is passed through RequestEncoder before it
		// goes out as UTF-8 bytes, so the backend receives the same body the app sends.
		out.write(RequestEncoder.encode(body).getBytes("utf-8"));
		out.close();
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Reads the whole reply; read returns -1 at the end of the stream, which ends the loop.
		for (int n; (n = in.read(buf)) > 0;)
			reply.write(buf, 0, n);
		// The reply is a JSON object whose body field holds the AES-encrypted payload. That
		// payload is decrypted with the session key and then parsed through a TypeToken, so the
		// generic response type survives erasure.
		String encoded = new JSONObject(reply.toString("utf-8")).getString("body");
		String json = AesUtil.decrypt(encoded, AppSettings.getSessionKey());
		return JsonUtil.fromJson2(json, new TypeToken<BaseResponse<LoginRegisterForgetResponse>>() {
		}.getType());
	}

	@Test
	public void loginRoundTripsThroughTheEncryptedWireFormat() throws Exception {
		BaseResponse<LoginRegisterForgetResponse> response = login("13800000001", "abc123");
		assertEquals("0", response.getRetCode());
		assertEquals("u1", response.getResponse().getUserId());
		assertFalse(response.getResponse().getSessionId().isEmpty());
		// Only the length of systemTime is checked, not its value.
		assertEquals(19, response.getSystemTime().length());
	}

	@Test
	public void wrongPasswordGetsTheServersErrorCode() throws Exception {
		BaseResponse<LoginRegisterForgetResponse> response = login("13800000001", "wrong99");
		// A wrong password still yields a decryptable response; the failure shows as retCode -2
		// with the server's message rather than as an HTTP error.
		assertEquals("-2", response.getRetCode());
		assertEquals("密码错误", response.getRetMsg());
	}
}
