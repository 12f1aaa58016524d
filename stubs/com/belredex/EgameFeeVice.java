package com.belredex;

import android.os.Handler;

/** Stand-in for the fee SDK: what EgamePayCallback reports a payment's outcome through. */
class EgameFeeVice {
	/** Told 100 when a payment has ended; this stand-in shows no pay screen to close. */
	static Handler handler;
	static String resultAction;
	static String mainPkgName;
	static EgameFeeResultListener listener;

	static void notifyFailed() {
		listener.egameFeeFailed();
	}

	static void notifyCancelled() {
		listener.egameFeeCancel();
	}
}
