/*
 * Reads a JWT's subject as the user id; JWT.decode parses the claims without verifying the
 * signature.
 */
package com.teldatro.sdk.data.access.utils;

import com.auth0.jwt.JWT;

/**
 * @Description 访问口令（OAuth2/JWT accessToken）的用户ID；签发与验签在调用方的登录服务
 */
public class TokenUtils {

	public static String getUserId(String token) {
		return JWT.decode(token).getSubject();
	}
}
