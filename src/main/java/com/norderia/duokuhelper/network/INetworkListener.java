/*
 * Callback that receives either a successful response body or an error string.
 */
package com.norderia.duokuhelper.network;

public interface INetworkListener {
	
	void onComplete(String result);
	void onError(String error);
	
}
