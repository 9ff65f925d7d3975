// Stand-in for the DuoKu platform SDK's listener types (the SDK is not served).
package com.duoku.platform;

public class DkProCallbackListener {
	public interface OnUserLogoutLister {
		void onUserLogout();
	}

	public interface OnLoginProcessListener {
		void onLoginProcess(int code);
	}

	public interface OnExitChargeCenterListener {
		void doOrderCheck(boolean needcheck, String orderid);
	}
}
