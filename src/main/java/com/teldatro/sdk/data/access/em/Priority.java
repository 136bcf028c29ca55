package com.teldatro.sdk.data.access.em;

/**
 * @Description 条件读取优先级
 */
public enum Priority {
	/**
	 * OAuth2或者jwt的accessToken
	 */
	Authenticator,
	
	/**
	 * 参数配置化 -访问(用户appId,token,jwt)
	 */
	RequestValue,
	
	/**
	 * oauth(appKey,appSecret)
	 */
	Oath2Token,
	
	/**
	 * yml配置化
	 */
	DefaultValue;
	
}
