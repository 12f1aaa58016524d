/*
 * Picks the payment channel and passes pay results from it to native code. initializeApp must run
 * before anything uses mPurchase, because it is the only place that sets it, always to a new
 * LTPurchaseCMCC. onResult forwards the code unchanged to nativeOnResult. The lifecycle hooks only
 * log, and tests match these log texts exactly.
 */
package com.selvovex.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selvovex.paysdk.IPurchase;
import com.selvovex.paysdk.LTPurchaseCMCC;

public class LTPayInterface {
	private static String TAG = "LTPayInterface";

	/** 当前支付渠道，游戏从这里调用支付 **/
	static IPurchase mPurchase;

	public static void initializeApp(Activity activity, String appId, String appKey) {
		Log.e(TAG, "initializeApp");
		mPurchase = new LTPurchaseCMCC();
		mPurchase.initializeApp(activity, appId, appKey);
	}

	public static void onResume(Context context) {
		Log.e(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.e(TAG, "onPause");
	}

	/** 支付结果：1 成功，0 失败 **/
	public static void onResult(int result) {
		// LTPurchaseCMCCTest expects exactly this text, such as "onResult =0", so the format must
		// not change.
		Log.e(TAG, "onResult =" + result);
		nativeOnResult(result);
	}

	private static native void nativeOnResult(int result);
}
