/*
 * Declares query helpers that take a JdbcTemplate on each call and return MM rows or objects of a
 * given class. Overloads fall back to no parameters or to a default primary key.
 */
package com.teldatro.sdk.data.access.ds.db.service;

import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.em.RuleTranslator;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

public interface EasyJtSevice {

	public List<MM> findManyMM(JdbcTemplate jt, String sql);

	/**
	 * paras are bound to the ? placeholders of sql in order.
	 */
	public List<MM> findManyMM(JdbcTemplate jt, String sql, Object... paras);

	public MM findFirstMM(JdbcTemplate jt, String sql);

	public MM findFirstMM(JdbcTemplate jt, String sql, Object... paras);

	public MM findMMById(JdbcTemplate jt, String tableName, Object idValue);

	public MM findMMById(JdbcTemplate jt, String tableName, String primaryKey, Object idValue);

	/*
	 * checkAccessFieldUnique : 出现授权不能用同一字段授权的情况需要使用此方法
	 */
	public MM findMMByRule(JdbcTemplate jt, RuleTranslator rule, String tableName, String primaryKey, Object idValue,
			Boolean checkAccessFieldUnique, String accessField);

	/**
	 * clazz sets the row type; the implementation also takes the key column from its Id-annotated
	 * field.
	 */
	public <T> T findObjById(JdbcTemplate jt, String tableName, Object idValue, Class<T> clazz);

	public <T> T findObj(JdbcTemplate jt, String sql, Class<T> clazz);

	public <T> T findObj(JdbcTemplate jt, String sql, Class<T> clazz, Object... paras);

}
