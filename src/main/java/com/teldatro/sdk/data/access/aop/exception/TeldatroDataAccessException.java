package com.teldatro.sdk.data.access.aop.exception;

import java.util.HashMap;
import java.util.Map;

public class TeldatroDataAccessException extends RuntimeException {

	private static final long serialVersionUID = -6103224412679113702L;

	// / <summary>
	// / Constructor
	// / </summary>
	public TeldatroDataAccessException() {
	}

	private int errorCode;

	// / <summary>
	// / Constructor
	// / </summary>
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

	// / <summary>
	// / Constructor
	// / </summary>
	public TeldatroDataAccessException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	// / <summary>
	// / Constructor
	// / </summary>
	public TeldatroDataAccessException(int errorCode, Throwable cause) {
		super(ERROR_CODE_MAP.get(errorCode), cause);
		this.errorCode = errorCode;
	}

	// / <summary>
	// / Constructor
	// / </summary>
	public TeldatroDataAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	// / <summary>
	// / Constructor
	// / </summary>
	public TeldatroDataAccessException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public static final Map<Integer, String> ERROR_CODE_MAP = new HashMap<Integer, String>();

	// / <summary>
	// / Get string of error
	// / </summary>
	public String getErrorMessage() {
		return ERROR_CODE_MAP.get(errorCode);
	}
}
