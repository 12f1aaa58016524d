/*
 * initializeApp does nothing here, unlike the real SDK, which prepares billing for the activity;
 * result is static and outlives each test.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the operator billing SDK. No pay screen and no money: every payment answers
 * unpaid (2) on a later turn of the main looper, unless a test has set another result.
 */
public class GameInterface {
	private static final String TAG = "GameInterface";
	private static int result = 2;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, final String money, final String productName,
			final IPayCallback callback) {
		Log.i(TAG, "doBilling " + productName + " " + money);
		final int resultCode = result;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(resultCode, money, productName);
			}
		});
	}

	/** For tests only: the result code that later payments answer with. */
	public static void setResult(int resultCode) {
		result = resultCode;
	}
}
