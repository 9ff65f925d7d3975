// Stand-in for the Cocos2d-x engine's activity, which is not served: a plain Activity, so that
// MainActivity runs its own lifecycle on it. No engine, no rendering.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
