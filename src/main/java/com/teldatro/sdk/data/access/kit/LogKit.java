/*
 * Writes info messages to one commons-logging log named after LogKit.
 */
package com.teldatro.sdk.data.access.kit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogKit {

	private static final Log log = LogFactory.getLog(LogKit.class);

	public static void info(String message) {
		log.info(message);
	}
}
