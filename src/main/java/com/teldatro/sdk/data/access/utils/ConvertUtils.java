/*
 * Turns a map or a plain object into an MM row. Map keys become strings through String.valueOf,
 * and object fields become entries under their field names. toBoolean is true only for a non-null
 * value whose text parses as true, ignoring case.
 */
package com.teldatro.sdk.data.access.utils;

import com.teldatro.sdk.data.access.annotation.IgnoreColumn;
import com.teldatro.sdk.data.access.core.activerecord.MM;

import java.lang.reflect.Field;
import java.util.Map;

public class ConvertUtils {

	public static MM obj2Map(Object obj) {
		MM mm = new MM();
		if (obj instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
				mm.set(String.valueOf(entry.getKey()), entry.getValue());
			}
			return mm;
		}
		try {
			// Only fields declared on the object's own class are read, not inherited ones. A null
			// obj throws NullPointerException here.
			for (Field field : obj.getClass().getDeclaredFields()) {
				if (field.getAnnotation(IgnoreColumn.class) == null) {
					field.setAccessible(true);
					mm.set(field.getName(), field.get(obj));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return mm;
	}

	public static boolean toBoolean(Object obj) {
		return obj != null && Boolean.parseBoolean(obj.toString());
	}
}
