/*
 * Packs userId, attentionId and state strings into one JSON object, one key per argument.
 */
package com.dj.net.bean.request;

import org.json.JSONException;

public class AttentionStateRequest extends BaseRequest {

	private static String userId = "userId";
	private static String attentionId = "attentionId";
	private static String state = "state";
	
	public AttentionStateRequest(String _userId, String _attentionId, String _state) {
		super();
		try {
			put(userId, _userId);
			put(attentionId, _attentionId);
			put(state, _state);
		} catch (JSONException e) {
			// put declares JSONException, so it must be caught; the failure is printed and the
			// keys already written stay.
			e.printStackTrace();
		}
	}

	
}
