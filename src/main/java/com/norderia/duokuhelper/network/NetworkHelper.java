/*
 * Performs blocking HTTP GET and POST requests with Apache HttpClient and returns either the
 * response body or one of the NetworkErrors strings, so callers get a string instead of an
 * exception. checkResult then sorts such a string into the listener's onError or onComplete. A
 * fresh client is built per request, and its connection manager is shut down in finally. The uuid
 * set by initNetworkHelper is added to POST parameters only.
 */
package com.norderia.duokuhelper.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class NetworkHelper {
	private static NetworkHelper network = null;
	private String uuid = "";
	
	public static NetworkHelper sharedNetwork() {
		if (network == null) {
			network = new NetworkHelper();
		}
		return network;
	}
	
	public void initNetworkHelper(String uuid) {
		this.uuid = uuid;
	}
	
	public String dopost(String method, Map<String, String> params, int timeout) {
		
		if (params != null) {
			// Adds the uuid into the caller's own map, so the caller sees the extra entry
			// afterwards.
			params.put("uuid", uuid);
		}
		
		HttpParams httpParams = new BasicHttpParams();
		// A timeout of 0 keeps the HttpClient defaults; any other value, in milliseconds, sets
		// both the connect and the read timeout.
		if (timeout != 0) {
			HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
			HttpConnectionParams.setSoTimeout(httpParams, timeout);
		}
		
		DefaultHttpClient client = new DefaultHttpClient(httpParams);
		
		HttpPost httpPost = null;
		
		// An empty URL yields HTTP_POST_INIT_FAILED without sending anything.
		if (!"".equals(method)) {
			httpPost = new HttpPost(method);
		}
		
		if (httpPost == null) {
			return NetworkErrors.HTTP_POST_INIT_FAILED;
		} else {
			ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			if (params != null) {
				for (String key : params.keySet())
				{
				    pairs.add(new BasicNameValuePair(key, params.get(key)));
				}
			}
			try {
				 UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(pairs, "utf-8"); 
				httpPost.setEntity(p_entity);
				// The status code is not checked here, so the body of any response is returned.
				HttpResponse response = client.execute(httpPost);
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				return NetworkHelper.convertStreamToString(content);
			}  
			catch (SocketTimeoutException e) {
				// SocketTimeoutException is caught before IOException because it is a subclass;
				// listed later, it would be reported as IO_EXCEPTION.
				e.printStackTrace();
				return NetworkErrors.TIMEOUT;
			}
			catch (IllegalStateException e) {
				e.printStackTrace();
				return NetworkErrors.ILLEGAL_STATE_EXCEPTION;
			} catch (IOException e) {
				e.printStackTrace();
				return NetworkErrors.IO_EXCEPTION;
			} finally {
				client.getConnectionManager().shutdown();
			}
		}
		
	}
	
	public String doGet(String method, Map<String, String> params, int timeout) {
		
		String sp = "";
		DefaultHttpClient client = null;
		
		try {
			
			// Builds the query string from the pairs as given, the first with ? and the rest with
			// &, in HashMap iteration order, e.g. {user_id=7, game_id=3} may give
			// ?user_id=7&game_id=3.
			if (params != null) {
				boolean isFirst = true;
				for (String key : params.keySet())
				{
				    if (isFirst) {
						isFirst = false;
						
						sp = sp + "?" + key + "=" + params.get(key);
					} else {
					
						sp = sp + "&" + key + "=" + params.get(key);
					}
				}
			}
			
			HttpGet httpGet = new HttpGet(method + sp);
			HttpParams httpParams = new BasicHttpParams();
			
			if (timeout != 0) {
				HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
				HttpConnectionParams.setSoTimeout(httpParams, timeout);
				
			}
			
			client = new DefaultHttpClient(httpParams);
			httpGet.setHeader("Connection", "Keep-Alive");
			HttpResponse response = client.execute(httpGet);
			// Any status other than 200 is turned into an exception so it lands in the generic
			// catch and returns EXCEPTION.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			} else {
				throw new Exception("");
			}
			
		} catch (SocketTimeoutException e) {
			// A timeout is reported as TIMEOUT; every other failure, including a non-200 status or
			// a URL that HttpGet rejects, becomes EXCEPTION.
			e.printStackTrace();
			return NetworkErrors.TIMEOUT;
		} catch (Exception e) {
			e.printStackTrace();
			return NetworkErrors.EXCEPTION;
		} finally {
			// client is still null when building the request failed before the client was created.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		
	}

	public static String convertStreamToString(InputStream is) throws IOException
	{
		// Lines are joined without separators, so newlines in the body are dropped. The stream is
		// closed in every case, and read errors are rethrown after logging.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try
		{
			while ((line = reader.readLine()) != null)
			{
				sb.append(line);
			}
		} 
		catch (IOException e)
		{
			e.printStackTrace();
			throw e;
		}
		finally
		{
			try
			{
				is.close();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}

		}

		return sb.toString();
	}

	/**
	 * Null or an exact NetworkErrors value goes to onError, and "start" is ignored. Everything
	 * else, including an empty string, goes to onComplete, so a body that merely contains an error
	 * word counts as success.
	 */
	public void checkResult(String result, INetworkListener listener) {
		if (result == null) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.NULL_RESULT.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.METHOD_NULL.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.HTTP_POST_INIT_FAILED.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.ILLEGAL_STATE_EXCEPTION.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.IO_EXCEPTION.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.EXCEPTION.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.REQUEST_FAILED.equals(result)) {
			
			listener.onError(result);
			
		} else if (NetworkErrors.TIMEOUT.equals(result)) {
			
			listener.onError(result);
			
		} else if (!"start".equals(result)) {
			
			listener.onComplete(result);
			
		}
	}
	
	
}
