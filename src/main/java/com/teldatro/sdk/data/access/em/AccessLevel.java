package com.teldatro.sdk.data.access.em;

/**
 * @Description 授权层级
 */
public enum AccessLevel {
	/**
	 * 数据持有人权限
	 */
	Personal,
	/**
	 * 企业下所有权限
	 */
	Enterprise,
	/**
	 * 部门下所有权限
	 */
	Department
}
