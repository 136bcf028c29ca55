/*
 * Serializable carrier for one access check. It names the record field to check (accessField) and
 * the source of the expected value (priority). It also holds the token header name, the access
 * level, and the record and request data. The priority handlers only read it. Each handler casts
 * data to MM, and RequestValueHandler also casts requestData to MM.
 */
package com.teldatro.sdk.data.access.entity;

import com.teldatro.sdk.data.access.em.AccessLevel;
import com.teldatro.sdk.data.access.em.Crud;
import com.teldatro.sdk.data.access.em.DataSource;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.em.RuleTranslator;

import java.io.Serializable;

public class DataAccessDto implements Serializable{
	
	private static final long serialVersionUID = 1110808515153903348L;
	
	/**
	 * 业务ID
	 */
	private String bussinessId;
	/**
	 * 校验ID (需要校验仅一个)
	 */
	private String bussinessKey;
	/**
	 * 校验ID的参数Key
	 */
	private String reqBussinessKey;
	/**
	 * token
	 */
	private String accessToken;
	/**
	 * 待授权验证字段
	 */
	private String accessField;
	/**
	 * 请求参数responseField
	 */
	private String reqAccessField;
	/**
	 * 待授权验证值
	 */
	private String accessValue;
	/**
	 * 来源
	 */
	private DataSource dataSourceType;
	/**
	 * 目标
	 */
	private String dataSourceName;
	/**
	 * 操作类型
	 */
	private Crud crud;
	/**
	 * 对应字段与值之间的优先匹配逻辑
	 */
	private Priority priority;
	/**
	 * 规则
	 */
	private RuleTranslator rule;
	/**
	 * 授权层级
	 */
	private AccessLevel accessLevel;
	/**
	 * 存在accessField的数据
	 */
	private Object data;
	/**
	 * 存在RequestField的数据
	 */
	private Object requestData;
	
	/**
	 * 是否校验accessToken accessField的唯一值
	 */
	private Boolean checkAccessFieldUnique;
	
	public String getBussinessId() {
		return bussinessId;
	}
	public void setBussinessId(String bussinessId) {
		this.bussinessId = bussinessId;
	}
	public String getBussinessKey() {
		return bussinessKey;
	}
	public void setBussinessKey(String bussinessKey) {
		this.bussinessKey = bussinessKey;
	}
	public String getReqBussinessKey() {
		return reqBussinessKey;
	}
	public void setReqBussinessKey(String reqBussinessKey) {
		this.reqBussinessKey = reqBussinessKey;
	}
	/**
	 * AuthenticatorHandler uses this value as the name of the HTTP request header to read, not as
	 * the token itself.
	 */
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	/**
	 * Key looked up in the MM held by data. Every handler compares that entry's string form, so a
	 * missing key compares as the text "null".
	 */
	public String getAccessField() {
		return accessField;
	}
	public void setAccessField(String accessField) {
		this.accessField = accessField;
	}
	/**
	 * Expected value for the DefaultValue priority. equals is called on it, so a null here makes
	 * that handler throw NullPointerException.
	 */
	public String getAccessValue() {
		return accessValue;
	}
	/**
	 * RequestValueHandler falls back to accessField when this is blank, so it only needs setting
	 * when the request uses another name.
	 */
	public String getReqAccessField() {
		return reqAccessField;
	}
	public void setReqAccessField(String reqAccessField) {
		this.reqAccessField = reqAccessField;
	}
	public void setAccessValue(String accessValue) {
		this.accessValue = accessValue;
	}
	public DataSource getDataSourceType() {
		return dataSourceType;
	}
	public void setDataSourceType(DataSource dataSourceType) {
		this.dataSourceType = dataSourceType;
	}
	public String getDataSourceName() {
		return dataSourceName;
	}
	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}
	public Crud getCrud() {
		return crud;
	}
	public void setCrud(Crud crud) {
		this.crud = crud;
	}
	/**
	 * Selects which handler in the chain decides. Handlers call equals on it, so a null priority
	 * throws NullPointerException.
	 */
	public Priority getPriority() {
		return priority;
	}
	public void setPriority(Priority priority) {
		this.priority = priority;
	}
	public RuleTranslator getRule() {
		return rule;
	}
	public void setRule(RuleTranslator rule) {
		this.rule = rule;
	}
	/**
	 * AuthenticatorHandler grants access only for Personal, matching the user id, and Enterprise,
	 * matching the enterprise id. Department matches neither branch there and yields false.
	 */
	public AccessLevel getAccessLevel() {
		return accessLevel;
	}
	public void setAccessLevel(AccessLevel accessLevel) {
		this.accessLevel = accessLevel;
	}
	/**
	 * Must hold an MM for every handler shown, or the cast fails with ClassCastException; null
	 * fails on the get call.
	 */
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	/**
	 * When non-null, RequestValueHandler reads the expected value from this MM instead of the HTTP
	 * request parameters.
	 */
	public Object getRequestData() {
		return requestData;
	}
	public void setRequestData(Object requestData) {
		this.requestData = requestData;
	}
	public Boolean getCheckAccessFieldUnique() {
		return checkAccessFieldUnique;
	}
	public void setCheckAccessFieldUnique(Boolean checkAccessFieldUnique) {
		this.checkAccessFieldUnique = checkAccessFieldUnique;
	}
}
