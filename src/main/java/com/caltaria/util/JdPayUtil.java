/*
 * Bridges game purchase requests to EgameFee SMS billing. A lazily created singleton does the
 * work, while static fields hold the last context, the caller's callback, the price and product
 * name chosen for the current request, and an in-progress flag. init must run before Pay, because
 * it registers the listener whose success, cancel and failure paths clear the flag. Those paths
 * then report through onPayEvent to whichever callback the latest Pay call stored.
 */
package com.caltaria.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.belredex.EgameFee;
import com.belredex.EgameFeeChannel;
import com.belredex.EgameFeeResultListener;

public class JdPayUtil {
	private final static String CP_ID = "036";
	private final static String PID = "55";
	private static Context m_Context;
	private static JdPayUtil m_Instance;
	private static GameInterface.IPayCallback m_IPayCallback;
	private static String TAG = "JdPayUtil";
	
	private static String payAmount = "0";
	private static String productName = "道具";
	private static boolean isPaying = false;

	/**
	 * Every static entry point routes through this, so all of them share one instance.
	 */
	public static JdPayUtil getInstance() {
		if (m_Instance == null)
			m_Instance = new JdPayUtil();
		return m_Instance;
	}

	public static void init(Context context) {
		Log.e(TAG, "init");
		getInstance().doinit(context);
	}

	public void doinit(final Context context) {
		try {
			// An exception from EgameFee.init is printed and swallowed, so init returns normally
			// either way.
			EgameFee.init(context, PID, CP_ID, new EgameFeeResultListener() {
				public void egameFeeSucceed(int payState, String payDesc, EgameFeeChannel channel) {
					isPaying = false;
					onPayEvent(true);
				}

				// SMS-sent notices neither change the flag nor report anything; only the final
				// success, cancel or failure does.
				public void egameFeeSmsSendSucceed(int payState, String payDesc, EgameFeeChannel channel) {
				}

				public void egameFeeCancel() {
					isPaying = false;
					onPayEvent(false);
				}

				public void egameFeeFailed() {
					isPaying = false;
					onPayEvent(false);
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void resume(Context context) {
		Log.e(TAG, "resume");
		getInstance().doresume(context);
	}

	public void doresume(Context context) {

	}

	public static void pause(Context context) {
		Log.e(TAG, "pause");
		getInstance().dopause(context);
	}

	public void dopause(Context context) {

	}

	public static void destroy(Context context) {
		Log.e(TAG, "destroy");
		getInstance().dodestroy(context);
	}

	public void dodestroy(Context context) {
		EgameFee.onDestroy(context);
	}

	public static void Pay(Context context, boolean useSms, boolean isRepeated,
			String billingIndex, String cpparam,
			GameInterface.IPayCallback payCallback) {
		Log.e(TAG, "Pay");
		getInstance().doPay(context, useSms, isRepeated, billingIndex, cpparam,
				payCallback);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void moreGame(Context context) {
		Log.e(TAG, "moreGame");
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void exit(Context context,
			GameInterface.GameExitCallback mCallback) {
		Log.e(TAG, "exit");
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void doPay(final Context context, boolean useSms, boolean isRepeated,
			String billingIndex, String cpparam,
			GameInterface.IPayCallback payCallback) {
		// These are stored before the busy check, so even a request that starts no charge replaces
		// the callback that the pending result will be reported to.
		m_Context = context;
		m_IPayCallback = payCallback;

		// Price and name are set from billingIndex first; changePayInfo only logs isRepeated, so
		// repeat status does not change the charge.
		changePayInfo(billingIndex, isRepeated);

		// While a purchase is in progress no new charge starts; instead the flag is cleared one
		// second later, so a retry after that delay goes through. new Handler() binds to the
		// calling thread's looper, so this must run on a thread that has one.
		if (isPaying) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					isPaying = false;
				}
			}, 1000);
		} else {
			// payAmount and productName come from the changePayInfo call above, and the flag is
			// set only after payBySms returns.
			EgameFee.payBySms(context, 123456, payAmount, "游戏道具", productName, true, 48);
			isPaying = true;
		}
	}

	/**
	 * Maps a billing index to a price and product name, e.g. "004" gives "1". Unmatched indexes
	 * such as "011" fall back to "2" and the default name, and a null billingIndex throws
	 * NullPointerException at the first equals.
	 */
	public static void changePayInfo(String billingIndex, boolean isRepeated) {
		Log.e(TAG, "billingIndex =" + billingIndex);
		Log.e(TAG, "isRepeated =" + isRepeated);
		if (billingIndex.equals("001")) { // 爱心
			payAmount = "6";
			productName = "无限爱心";
		} else if (billingIndex.equals("002")) { // 爱心
			payAmount = "2";
			productName = "爱心X5";
		} else if (billingIndex.equals("003")) { // 复活
			payAmount = "2";
			productName = "复活";
		} else if (billingIndex.equals("004")) { // 精灵
			payAmount = "1";
			productName = "天使精灵";
		} else if (billingIndex.equals("005")) { // 精灵
			payAmount = "2";
			productName = "赤焰精灵";
		} else if (billingIndex.equals("006")) { // 精灵
			payAmount = "4";
			productName = "暗域精灵";
		} else if (billingIndex.equals("007")) { // 礼包
			payAmount = "2";
			productName = "豪华大礼包";
		} else if (billingIndex.equals("008")) { // 礼包
			payAmount = "4";
			productName = "金币大礼包";
		} else if (billingIndex.equals("009")) {
			payAmount = "4";
			productName = "叛逆小萝莉";
		} else if (billingIndex.equals("010")) {
			payAmount = "6";
			productName = "暴走女汉子";
		} else {
			payAmount = "2";
			productName = "道具";
		}
	}
	
	/**
	 * Result code 1 reports success and 2 failure, the codes that LTPurchaseCMCC's callback
	 * switches on; the message string is passed in the billingIndex parameter.
	 */
	public static void onPayEvent(Boolean eventCode) {
		if (eventCode)
			m_IPayCallback.onResult(1, "支付成功", null);
		else
			m_IPayCallback.onResult(2, "支付失败", null);
	}

	/**
	 * m_Context must be an Activity stored by an earlier doPay, and the toast is posted to that
	 * Activity's UI thread.
	 */
	public void showToast(final String msg) {
		((Activity) m_Context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(m_Context, msg, Toast.LENGTH_SHORT).show();
			}
		});

	}

}
