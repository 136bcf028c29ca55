/*
 * Runtime exception that carries an integer error code alongside its message. Constructors given
 * only a code take their message from the static ERROR_CODE_MAP, which yields null for any code
 * never put there. The aspect uses the code-and-message form, which does not consult the map.
 */
package com.teldatro.sdk.data.access.aop.exception;

import java.util.HashMap;
import java.util.Map;

public class TeldatroDataAccessException extends RuntimeException {

	private static final long serialVersionUID = -6103224412679113702L;

	/** Constructor */
	public TeldatroDataAccessException() {
	}

	/**
	 * Stays 0 for the constructors that take no code.
	 */
	private int errorCode;

	/** Constructor */
	public TeldatroDataAccessException(int errorCode) {
		super(ERROR_CODE_MAP.get(errorCode));
		this.errorCode = errorCode;
	}

	public TeldatroDataAccessException(Throwable cause) {
		super(cause);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/** Constructor */
	public TeldatroDataAccessException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/** Constructor */
	public TeldatroDataAccessException(int errorCode, Throwable cause) {
		super(ERROR_CODE_MAP.get(errorCode), cause);
		this.errorCode = errorCode;
	}

	/** Constructor */
	public TeldatroDataAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	/** Constructor */
	public TeldatroDataAccessException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	/**
	 * Shared and mutable across all instances; messages must be registered here before code-only
	 * constructors can find them.
	 */
	public static final Map<Integer, String> ERROR_CODE_MAP = new HashMap<Integer, String>();

	/** Get string of error */
	public String getErrorMessage() {
		// Returns null when no message is registered for the current code, including 0.
		return ERROR_CODE_MAP.get(errorCode);
	}
}
