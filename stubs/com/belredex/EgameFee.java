package com.belredex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

/**
 * Stand-in for the fee SDK: it pays through the operator billing stand-in and reports each outcome
 * to the listener that init was given, a success through the resultAction broadcast.
 */
public class EgameFee {
	private static Context appContext;
	private static BroadcastReceiver receiver;

	/**
	 * The pid and cpId are ignored here, and payBySms ignores orderId, type, useSms and extra.
	 * onDestroy must follow init, since it unregisters the receiver that init stored.
	 */
	public static void init(Context context, String pid, String cpId, final EgameFeeResultListener listener) {
		appContext = context.getApplicationContext();
		EgameFeeVice.mainPkgName = appContext.getPackageName();
		EgameFeeVice.resultAction = EgameFeeVice.mainPkgName + ".egamefee.RESULT";
		EgameFeeVice.handler = new Handler(Looper.getMainLooper());
		EgameFeeVice.listener = listener;
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String returnValue = intent.getStringExtra("returnValue");
				if (EgameFeeVice.mainPkgName.equals(intent.getStringExtra("appPkgName")) && "feeOk".equals(returnValue)) {
					listener.egameFeeSucceed(1, returnValue, EgameFeeChannel.SMS);
				}
			}
		};
		appContext.registerReceiver(receiver, new IntentFilter(EgameFeeVice.resultAction));
	}

	public static void payBySms(Context context, int orderId, String money, String type, String productName,
			boolean useSms, int extra) {
		GameInterface.doBilling(context, money, productName, new EgamePayCallback(context));
	}

	public static void onDestroy(Context context) {
		appContext.unregisterReceiver(receiver);
		EgameFeeVice.listener = null;
	}
}
