package com.teldatro.sdk.data.access.em;

/**
 * @Description 数据源类型
 */
public enum DataSource {
	/**
	 * 数据库
	 */
	Db,
	/**
	 * json
	 */
	Json,
	/**
	 * xml
	 */
	Xml,
	/**
	 * excel
	 */
	Excel,
	/**
	 * txt
	 */
	Txt
}
