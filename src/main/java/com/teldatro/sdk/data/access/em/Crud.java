package com.teldatro.sdk.data.access.em;

/**
 * @Description 操作类型 对应sql
 */
public enum Crud {
	Ignore,
	Insert,
	Update,
	Delete,
	Select
}
