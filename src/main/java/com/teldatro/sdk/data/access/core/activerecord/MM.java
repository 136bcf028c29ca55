/*
 * A database row as a column-name-to-value map; set stores a value and returns the row so calls
 * chain.
 */
package com.teldatro.sdk.data.access.core.activerecord;

import java.util.HashMap;

/**
 * @Description 数据行，列名对应值
 */
public class MM extends HashMap<String, Object> {

	private static final long serialVersionUID = 2390617443718562316L;

	public MM set(String name, Object value) {
		put(name, value);
		return this;
	}
}
