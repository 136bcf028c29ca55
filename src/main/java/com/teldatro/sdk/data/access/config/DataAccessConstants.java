/*
 * Holds shared keys and defaults: the empty parameter array for queries without bind values, the
 * default primary key column, configuration key names, and the names of three JdbcTemplate
 * variants.
 */
package com.teldatro.sdk.data.access.config;

public final class DataAccessConstants {
	private DataAccessConstants() {
	}

	/**
	 * Zero-length array passed by the short overloads when a query has no bind parameters.
	 */
	public static final Object[] NULL_PARA_ARRAY = new Object[0];

	public static final String DefaultPrimaryKey = "id";
	// <!-- 访问口令key值 -->
	public static final String authenticator = "authenticator";

	public static final String isshowSql = "isshowSql";
	
	public static final String isDynamic = "isDynamic";
	
	public abstract class DynamicJdbcTemplate {
		public static final String normal = "jdbcTemplate-normal";
		
		public static final String bussiness = "jdbcTemplate-bussiness";
		
		public static final String token = "jdbcTemplate-token";
	}
	
	
}
