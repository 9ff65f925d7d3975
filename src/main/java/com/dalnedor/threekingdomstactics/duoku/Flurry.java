/*
 * Holds the activity for starting and ending a FlurryAgent session. MainActivity stores the
 * activity in its onCreate and calls onStart and onEnd from its own onStart and onStop, so the
 * session follows the activity's visibility.
 */
package com.dalnedor.threekingdomstactics.duoku;

import android.app.Activity;

import com.flurry.android.FlurryAgent;

public class Flurry {
		
	private static Activity s_activity;
	
	public static void setActivity(Activity activity) {
		if (activity != null) {
			s_activity = activity;
		}
	}
	
	public static void onStart() {
        FlurryAgent.onStartSession(s_activity, "FLURRY_API_KEY");
    }  
    public static void onEnd() {
        FlurryAgent.onEndSession(s_activity);
    }  
}
