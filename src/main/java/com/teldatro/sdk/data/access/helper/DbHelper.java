/*
 * Resolves the business record that a data-access check applies to, and loads the user behind a
 * token. Both are static methods that reach the Spring-injected service through a static reference
 * to this bean. The record id comes from the DTO, the request data or a query parameter, and the
 * record is loaded on the business JdbcTemplate. The user is loaded on the token JdbcTemplate.
 */
package com.teldatro.sdk.data.access.helper;

import com.teldatro.sdk.data.access.config.DataAccessConstants;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.ds.db.service.EasyJtSevice;
import com.teldatro.sdk.data.access.em.RuleTranslator;
import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.entity.TeldatroUserDto;
import com.teldatro.sdk.data.access.kit.HttpKit;
import com.teldatro.sdk.data.access.kit.StrKit;
import com.teldatro.sdk.data.access.support.DbSupport;
import com.teldatro.sdk.data.access.utils.TokenUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class DbHelper {
	
	
	@Autowired
	private EasyJtSevice easyJtSevice;
	
	/**
	 * Set once in init and used by both static methods, so they work only after Spring has created
	 * this bean.
	 */
	private static DbHelper dbHelper;
	
	@PostConstruct
	public void init() {
		dbHelper = this;
	}
	
	public static MM getMMByBussinessId(DataAccessDto dto) {
		String table = dto.getDataSourceName();
		String bussinessId = dto.getBussinessId();
		String bussinessKey = dto.getBussinessKey();
		String reqBussinessKey = dto.getReqBussinessKey();
		// With no fixed id, the request is read under reqBussinessKey, or under bussinessKey when
		// reqBussinessKey is blank.
		if(StrKit.isBlank(bussinessId)) {
			reqBussinessKey = StrKit.isBlank(reqBussinessKey) ? bussinessKey: reqBussinessKey;
			if(dto.getRequestData() != null) {
				Object o = ((MM) dto.getRequestData()).get(reqBussinessKey);
				if(o instanceof List) {
					// An "in" rule keeps every list element, so [3, 7] becomes "3,7" for the
					// rule's bracketed list; other rules take only the first element.
					if(dto.getRule().getExpression().equals(RuleTranslator.in.getExpression())) {
						bussinessId = ((List<Object>) o).stream().map(it -> it.toString()).collect(Collectors.joining(","));
					}else {
						bussinessId = ((List<Object>) o).get(0).toString();
					}
				}else {
					// A missing value becomes null, and the blank check below then makes the
					// method return null.
					bussinessId = Objects.toString(o, null);
				}
			}else {
				bussinessId = HttpKit.getRequest().getParameter(reqBussinessKey);
			}
		}
		
		if(StrKit.isBlank(bussinessId)) {
			return null;
		}
		
		// The lookup gets bussinessKey, not the request field name, together with the resolved id.
		JdbcTemplate jt = DbSupport.getJdbcTemplate(DataAccessConstants.DynamicJdbcTemplate.bussiness);
		return dbHelper.easyJtSevice.findMMByRule(jt, dto.getRule(), table, bussinessKey, bussinessId, dto.getCheckAccessFieldUnique(), dto.getAccessField());
	}
	
	public static TeldatroUserDto getUserByAuthenticator(String authenticator) {
		String userId = TokenUtils.getUserId(authenticator);
		// The only bind parameter is the user id decoded from the token.
		String sql = "select id as userId,user_name as userName,show_name as showName,group_id as enterpriseId from is_users where id =?";
		JdbcTemplate jt = DbSupport.getJdbcTemplate(DataAccessConstants.DynamicJdbcTemplate.token);
		return dbHelper.easyJtSevice.findObj(jt, sql, TeldatroUserDto.class, userId);
	}

}
