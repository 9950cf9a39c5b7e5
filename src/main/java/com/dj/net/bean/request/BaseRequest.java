/*
 * Common parent of the request payloads; each subclass is a JSONObject filled by its constructor.
 */
package com.dj.net.bean.request;

import org.json.JSONObject;

public class BaseRequest extends JSONObject{
    public BaseRequest() {
    }
}
