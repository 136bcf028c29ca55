/*
 * Implements the query helpers over Spring's JdbcTemplate, mapping rows to MM through MmMapper or
 * to beans through BeanPropertyRowMapper. Single-result methods return the first row, or null when
 * nothing matches. Short overloads delegate to the full ones with NULL_PARA_ARRAY or the default
 * "id" key, and findMMById goes through findMMByRule with the equal rule. When DbSupport reports
 * SQL display as on, each query is logged before it runs.
 */
package com.teldatro.sdk.data.access.ds.db.service.impl;

import com.teldatro.sdk.data.access.annotation.Id;
import com.teldatro.sdk.data.access.config.DataAccessConstants;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.ds.db.MmMapper;
import com.teldatro.sdk.data.access.ds.db.service.EasyJtSevice;
import com.teldatro.sdk.data.access.em.RuleTranslator;
import com.teldatro.sdk.data.access.kit.LogKit;
import com.teldatro.sdk.data.access.support.DbSupport;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service
public class EasyJtSeviceImpl implements EasyJtSevice {

	@Override
	public List<MM> findManyMM(JdbcTemplate jt, String sql) {
		return this.findManyMM(jt, sql, DataAccessConstants.NULL_PARA_ARRAY);
	}

	@Override
	public List<MM> findManyMM(JdbcTemplate jt, String sql, Object... paras) {
		if (DbSupport.isIsshowSql()) {
			LogKit.info("[COCO SQL] >>>" + DbSupport.getExecuteSql(sql, paras));
		}
		// An empty result yields an empty list, not null.
		return jt.query(sql, paras, new MmMapper());
	}

	@Override
	public MM findFirstMM(JdbcTemplate jt, String sql) {
		return this.findFirstMM(jt, sql, DataAccessConstants.NULL_PARA_ARRAY);
	}

	@Override
	public MM findFirstMM(JdbcTemplate jt, String sql, Object... paras) {
		if (DbSupport.isIsshowSql()) {
			LogKit.info("[COCO SQL] >>>" + DbSupport.getExecuteSql(sql, paras));
		}
		List<MM> list = jt.query(sql, paras, new MmMapper());
		// All matching rows are fetched, but only the first is returned; no rows gives null.
		return list != null && !list.isEmpty() ? list.get(0) : null;
	}

	@Override
	public MM findMMById(JdbcTemplate jt, String tableName, Object idValue) {
		return this.findMMById(jt, tableName, DataAccessConstants.DefaultPrimaryKey, idValue);
	}

	@Override
	public MM findMMById(JdbcTemplate jt, String tableName, String primaryKey, Object idValue) {
		// checkAccessFieldUnique is false, so the empty accessField is never read.
		return this.findMMByRule(jt, RuleTranslator.equal, tableName, primaryKey, idValue, false, "");
	}

	@Override
	public MM findMMByRule(JdbcTemplate jt, RuleTranslator rule, String tableName, String primaryKey, Object idValue,
			Boolean checkAccessFieldUnique, String accessField) {
		StringBuffer sb = new StringBuffer();
		// The comparison and its value come from DbSupport.TranslateRule as SQL text, and the
		// table and key names are inserted as given. The query therefore runs without bind
		// parameters.
		sb.append("select * from ").append(tableName).append(" where ").append(primaryKey)
				.append(DbSupport.TranslateRule(rule, idValue));
		String sql = sb.toString();
		if (DbSupport.isIsshowSql()) {
			LogKit.info("[COCO SQL] >>>" + sql);
		}
		List<MM> list = jt.query(sql, new MmMapper());
		boolean isEmpty = list == null || list.isEmpty();
		// 如果主键对应的数据行中，对应多个accessField,则需要返回为null，exception某些需要同时授权的字段不在同一个accessfiled(如openId,Phonenumber,各自都需要授权)
		if (!isEmpty && checkAccessFieldUnique) {
			// Collects the distinct accessField values across all matched rows. For example, two
			// rows holding A and A give one value and the first row is returned, while A and B
			// give two and the method returns null. Rows without that key contribute null as one
			// value.
			List<Object> accessFields = list.stream().map(it -> it.get(accessField)).distinct().collect(Collectors.toList());
			if (accessFields.size() > 1) {
				return null;
			}
		}
		// Reached when the rows agree on accessField or the check is off; returns the first row,
		// or null when nothing matched.
		return isEmpty ? null : list.get(0);
	}

	@Override
	@SuppressWarnings("deprecation")
	public <T> T findObjById(JdbcTemplate jt, String tableName, Object idValue, Class<T> clazz) {
		String primaryKey = null;
		Object[] paras = { idValue };

		// 获取id注解
		Field[] fields = clazz.getDeclaredFields();
		// Takes the first declared field carrying Id; only fields declared on clazz itself are
		// examined, not inherited ones.
		for (Field field : fields) {
			field.setAccessible(true);
			Id myId = field.getAnnotation(Id.class);
			if (null != myId) {
				primaryKey = myId.value();
				break;
			}
		}

		// With no Id field on the class, the column "id" is used.
		primaryKey = primaryKey == null ? DataAccessConstants.DefaultPrimaryKey : primaryKey;

		StringBuffer sb = new StringBuffer();
		// Unlike findMMByRule, the id value is bound through the ? placeholder.
		sb.append("select * from ").append(tableName).append(" where ").append(primaryKey).append("=?");
		String sql = sb.toString();
		if (DbSupport.isIsshowSql()) {
			LogKit.info("[COCO SQL] >>>" + sql);
		}
		// Matches columns to bean properties by name, including underscore to camelCase, for
		// example user_id to userId.
		RowMapper<T> rm = BeanPropertyRowMapper.newInstance(clazz);
		List<T> list = jt.query(sql, paras, rm);
		return list != null && !list.isEmpty() ? list.get(0) : null;
	}

	@Override
	public <T> T findObj(JdbcTemplate jt, String sql, Class<T> clazz) {
		return this.findObj(jt, sql, clazz, DataAccessConstants.NULL_PARA_ARRAY);
	}

	@Override
	public <T> T findObj(JdbcTemplate jt, String sql, Class<T> clazz, Object... paras) {
		if (DbSupport.isIsshowSql()) {
			LogKit.info("[COCO SQL] >>>" + DbSupport.getExecuteSql(sql, paras));
		}
		RowMapper<T> rm = BeanPropertyRowMapper.newInstance(clazz);
		// The bound parameters fill the placeholders in order; only the first mapped row is kept,
		// and an empty result gives null.
		List<T> list = jt.query(sql, paras, rm);
		return list != null && !list.isEmpty() ? list.get(0) : null;
	}
}
