/*
 * Wraps one shared Gson instance for converting objects to and from JSON; Gson instances are
 * thread-safe, so every caller can use the same one.
 */
package com.elritix.bumblebeeapp.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtils {
	private static Gson gson;

	static {
		gson = new Gson();
	}

	public static <T> T fromJson(final String json, final Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	/**
	 * The Type overloads accept generic types whose parameters a plain Class cannot carry.
	 */
	public static <T> T fromJson(final String json, final Type type) {
		return gson.fromJson(json, type);
	}

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static String toJson(Object object, Type type) {
		return gson.toJson(object, type);
	}
}
