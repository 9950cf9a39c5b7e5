/*
 * Wraps Gson parsing: input that StringUtils.isEmpty reports empty yields null, and anything else
 * is parsed by a new Gson into the given Type, which may be generic.
 */
package com.dj.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtil
{
	/**
	 *  Json转对象：调用Gson的二次封装
	 *  
	 * @param json
	 * @param type
	 * @return
	 */
	public static <T> T fromJson2(String json, Type type)
	{
		return StringUtils.isEmpty(json)
				? null
				: new Gson().fromJson(json, type);
	}
}
