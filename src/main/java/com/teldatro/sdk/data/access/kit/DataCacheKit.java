/*
 * Holds process-wide plugin settings in one static ConcurrentHashMap shared by all callers.
 * ConcurrentHashMap rejects null keys and values, so setDataCache with either throws.
 */
package com.teldatro.sdk.data.access.kit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description 进程内的插件配置
 */
public class DataCacheKit {

	private static final Map<String, Object> dataCache = new ConcurrentHashMap<String, Object>();

	public static void setDataCache(String key, Object value) {
		dataCache.put(key, value);
	}

	public static Object getDataCacheByKey(String key) {
		return dataCache.get(key);
	}

	public static void clear() {
		dataCache.clear();
	}
}
