/*
 * Database plugin that publishes its settings into the shared DataCacheKit cache. init prints a
 * banner read from config/banner.txt and stores the show-SQL flag and any fixed JdbcTemplate.
 * start stores whether the plugin runs in dynamic mode, and stop clears the cache. Further
 * templates are registered by key through setDynamicJt.
 */
package com.teldatro.sdk.data.access.ds.plugin;

import com.teldatro.sdk.data.access.config.DataAccessConstants;
import com.teldatro.sdk.data.access.kit.DataCacheKit;
import com.teldatro.sdk.data.access.utils.DataAccessUtils;

import org.springframework.jdbc.core.JdbcTemplate;

public class DbDataAccessPlugin implements DataAccessPlugin {
	private JdbcTemplate jdbcTemplate;
	
	private boolean isshowSql;
	
	private boolean isDynamic = false;
	
	/**
	 * Dynamic mode holds no fixed template, so init stores none and keyed templates go in through
	 * setDynamicJt.
	 */
	public DbDataAccessPlugin(boolean isshowSql) {
		this.isshowSql = isshowSql;
		isDynamic = true;
	}
	
	public DbDataAccessPlugin(JdbcTemplate jdbcTemplate, boolean isshowSql) {
		this.jdbcTemplate = jdbcTemplate;
		this.isshowSql = isshowSql;
	}
	
	@Override
	public void init() {
		String msg = DataAccessUtils.txt2Str("config/banner.txt");
		System.out.println(msg);
		// Only a true flag is written; a false one leaves the cache key as it was.
		if(isshowSql) {
			DataCacheKit.setDataCache(DataAccessConstants.isshowSql, isshowSql);
		}
		if(jdbcTemplate != null) {
			DataCacheKit.setDataCache(DataAccessConstants.DynamicJdbcTemplate.normal, jdbcTemplate);
		}
		System.err.println("db dataAccess plugin init ！！！");
	}

	@Override
	public void start() {
		// Written on start rather than init, so the dynamic flag reaches the cache only once start
		// is called.
		DataCacheKit.setDataCache(DataAccessConstants.isDynamic, isDynamic);
		System.err.println("db dataAccess plugin start ！！！");
	}

	@Override
	public void stop() {
		DataCacheKit.clear();
		System.err.println("db dataAccess plugin stop ！！！");
	}

	@Override
	public DataAccessPlugin setDynamicJt(String key, Object jt) {
		DataCacheKit.setDataCache(key, jt);
		return this;
	}

	public boolean isDynamic() {
		return isDynamic;
	}

	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public boolean isIsshowSql() {
		return isshowSql;
	}

}
