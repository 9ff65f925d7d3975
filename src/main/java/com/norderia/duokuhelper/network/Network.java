/*
 * Polls the payment-status URL supplied by native code on a background AsyncTask, then hands the
 * result to NetworkHelper.checkResult. The shared result field doubles as a busy flag: "start"
 * means idle, "" means polling, and calls made while a poll is running are ignored.
 */
package com.norderia.duokuhelper.network;

import android.app.Activity;
import android.os.AsyncTask;

import com.norderia.Log;
import com.norderia.duokuhelper.DuoKuHelperImpl;

import java.util.HashMap;
import java.util.Map;

public class Network {
	public static Network network = null;
	
	private String result = "start";
	private int time = 0;
	private int requestTimes = 50;
	
	public static Network sharedNetwork() {
		if (network == null) {
			network = new Network();
		}
		return network;
	}
	
	public void initNetwork(Activity activity, String uuid) {
		NetworkHelper.sharedNetwork().initNetworkHelper(uuid);
	}
	public void getPaymentStatus(final String uid, final String gid, final INetworkListener listener){
		if ("start".equals(result)) {
			time = 0;
			result = "";
			AsyncTask<Void, Void, String> at = new AsyncTask<Void, Void, String>() {

				@Override
				protected String doInBackground(Void... params) {
					
					Map<String, String> map = new HashMap<String, String>();
					map.put("user_id", uid);
					map.put("game_id", gid);
					String redis = DuoKuHelperImpl.getRedisUrl();
					
					while (result.equals("")) {
						Log.d("Network", "result = null ---- redis = " + redis + " --- params = " + map.toString() + "time = " + time);
						result = NetworkHelper.sharedNetwork().doGet(redis, map, 0);
						// Repeats only while the response is empty. Because time is compared
						// before it increments, TIMEOUT replaces the result on the 52nd empty
						// response, and each pass sleeps one second.
						if (time++ > requestTimes) {
							result = NetworkErrors.TIMEOUT;
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
					result = result.trim();
					Log.d("Network", "result = " + result);
					
					return result;
				}
				
				@Override
				protected void onPostExecute(String result) {
					
					// Uses the field rather than the parameter, then resets it to "start" so the
					// next getPaymentStatus call can poll again.
					super.onPostExecute(Network.this.result);
					NetworkHelper.sharedNetwork().checkResult(Network.this.result, listener);
					Network.this.result = "start";
				}
			};
			
			at.execute();
		}
	}
	
}
