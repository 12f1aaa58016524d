/*
 * Implemented by LTPurchaseCMCC, which LTPayInterface.initializeApp creates and keeps as the
 * channel the game pays through.
 */
package com.selvovex.paysdk;

import android.content.Context;

/** 支付渠道 **/
public interface IPurchase {

	String getSDKVersion();

	void initializeApp(Context context, String appid, String appKey);

	void doBilling(String pFeeIndex, int nMoney, String pDesc, boolean isRepeated);

	boolean isMusicEnabled();

	int getShowMode();

	void exit(Context context);

	void moreGame(Context context);
}
