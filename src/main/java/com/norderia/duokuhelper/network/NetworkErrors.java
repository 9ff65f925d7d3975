/*
 * String constants that NetworkHelper returns in place of a response body; checkResult treats an
 * exact match to any of them as an error.
 */
package com.norderia.duokuhelper.network;

public class NetworkErrors {
	public static final String NULL_RESULT = "null";
	public static final String METHOD_NULL = "Method is null";
	public static final String HTTP_POST_INIT_FAILED = "HttpPost init failed!";
	public static final String ILLEGAL_STATE_EXCEPTION = "IllegalStateException";
	public static final String IO_EXCEPTION = "IOException";
	public static final String EXCEPTION = "Exception";
	public static final String REQUEST_FAILED = "request failed, sorry";
	public static final String TIMEOUT = "Timeout";
}
