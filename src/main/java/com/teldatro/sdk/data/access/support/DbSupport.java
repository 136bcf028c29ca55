/*
 * Static helpers that inline parameters into SQL text, choose a JdbcTemplate from the data cache,
 * run an access check and render a rule as an SQL fragment. doAccess ties them together: it loads
 * the business record through DbHelper and passes it to a PriorityChain.
 */
package com.teldatro.sdk.data.access.support;

import com.teldatro.sdk.data.access.chain.PriorityChain;
import com.teldatro.sdk.data.access.config.DataAccessConstants;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.em.RuleTranslator;
import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.helper.DbHelper;
import com.teldatro.sdk.data.access.kit.DataCacheKit;
import com.teldatro.sdk.data.access.utils.ConvertUtils;

import org.springframework.jdbc.core.JdbcTemplate;

public class DbSupport {
	
	protected static char groupLeftToken = '(';
	
	protected static char groupRightToken = ')';

	/**
	 * Splits on each "?" and appends the matching parameter in single quotes, so "id=? and x=1"
	 * with 5 gives "id='5' and x=1". split drops a trailing empty piece, so SQL that ends in "?"
	 * still gets its last parameter.
	 */
	public static String getExecuteSql(String sql, Object... parameters) {
		StringBuilder sb = new StringBuilder();
		String[] sqls = sql.split("\\?");
		for(int i = 0; i < sqls.length;i++) {
			if(sql.endsWith("?") || i != sqls.length - 1) {
				sb.append(sqls[i]).append("'").append(getParameter(i, parameters)).append("'");
			}else {
				sb.append(sqls[i]);
			}
		}
		return sb.toString();
	}
	
	private static Object getParameter(int i , Object[] parameters) {
		Object obj;
		if(i < parameters.length) {
			obj = parameters[i];
		}else {
			// A placeholder with no matching parameter stays "?", which the caller then wraps in
			// quotes.
			obj = "?";
		}
		return obj;
	}
	
	public static boolean isIsshowSql() {
		return ConvertUtils.toBoolean(DataCacheKit.getDataCacheByKey(DataAccessConstants.isshowSql));
	}
	
	
	public static JdbcTemplate getJdbcTemplate() {
		return getJdbcTemplate(DataAccessConstants.DynamicJdbcTemplate.normal);
	}
	
	public static JdbcTemplate getJdbcTemplate(String key) {
		boolean isDynamic = ConvertUtils.toBoolean(DataCacheKit.getDataCacheByKey(DataAccessConstants.isDynamic));
		Object o = null;
		// The key chooses the template only when the cached dynamic flag is true; otherwise every
		// key gets the normal template. The result is null when the cache holds none.
		if(isDynamic) {
			o = DataCacheKit.getDataCacheByKey(key);
		}else {
			o = DataCacheKit.getDataCacheByKey(DataAccessConstants.DynamicJdbcTemplate.normal);
		}
		
		if(o != null) {
			return (JdbcTemplate)o;
		}
		return null;
	}
	
	public static boolean doAccess(DataAccessDto dto) {
		MM mm = DbHelper.getMMByBussinessId(dto);
		// With no record found, the chain is not run and the check reports false.
		if(mm != null) {
			dto.setData(mm);
			PriorityChain chain = new PriorityChain();
			return chain.execute(dto);
		}
		return false;
	}
	
	public static String TranslateRule(RuleTranslator rule, Object value) {
		StringBuilder builder = new StringBuilder();
		// in and notin wrap the value in parentheses, so "3,7" becomes the expression followed by
		// "(3,7)".
		if(rule.equals(RuleTranslator.in) || rule.equals(RuleTranslator.notin)) {
			builder.append(rule.getExpression()).append(groupLeftToken).append(value).append(groupRightToken);
		}else {
			builder.append(rule.getExpression()).append(value);
		}
		return builder.toString();
	}
}
