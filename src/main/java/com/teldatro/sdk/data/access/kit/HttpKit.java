/*
 * Returns the servlet request bound to the current thread; currentRequestAttributes throws
 * IllegalStateException when none is bound.
 */
package com.teldatro.sdk.data.access.kit;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HttpKit {

	public static HttpServletRequest getRequest() {
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
	}
}
