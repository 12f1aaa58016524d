/*
 * Implements IPurchase by forwarding purchase requests to JdPayUtil. doBilling posts the fee index
 * to a handler, whose handleMessage calls JdPayUtil.Pay with the stored context and payCallback.
 * That callback then converts the result code into 1 or 0 for LTPayInterface. initializeApp must
 * run first, because it stores the context that every later call uses.
 */
package com.selvovex.paysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.selvovex.pay.LTPayInterface;
import com.caltaria.util.JdPayUtil;

import java.util.HashSet;
import java.util.Set;

public class LTPurchaseCMCC implements IPurchase {

	private Context mContext;

	/** 单次支付的标记Id **/
	private Set mPaySet = new HashSet();

	// 支付回调
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Code 1 reports 1; code 2 and every other code report 0.
			switch (resultCode) {
			case 1:
				LTPayInterface.onResult(1);
				break;
			case 2:
				LTPayInterface.onResult(0);
				break;
			default:
				LTPayInterface.onResult(0);
				break;
			}
		}
	};

	@Override
	public String getSDKVersion() {
		return "mm 2.3";
	}

	@Override
	public void initializeApp(Context context, String appid, String appKey) {
		mContext = context;

		try {
			// 初始化聚合游戏计费 SDK
			GameInterface.initializeApp((Activity) mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doBilling(String pFeeIndex, int nMoney, String pDesc, boolean isRepeated) {
		// pDesc, nMoney and isRepeated are not passed on, so JdPayUtil prices the purchase from
		// pFeeIndex alone.
		Message message = uiHandler.obtainMessage(0);
		message.obj = pFeeIndex;
		message.sendToTarget();
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public int getShowMode() {
		return 0;
	}

	@Override
	public void exit(Context context) {
        // Passes the stored mContext rather than the context argument.
        JdPayUtil.exit(mContext, new GameInterface.GameExitCallback() {
          public void onConfirmExit() {
        	  ((Activity) mContext).finish(); 
              System.exit(0);  
          }  
          public void onCancelExit() {  
          }  
        });
	}

	@Override
	public void moreGame(Context context) {
		JdPayUtil.moreGame(context);
	}

	/**
	 * Created when the field initializes, so it binds to the looper of the thread that constructs
	 * this object. The Pay call, and any Handler that JdPayUtil creates, run on that thread.
	 */
	private Handler uiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String pFeeIndex = (String) msg.obj;
			try {
				// useSms is always true and cpparam always null here.
				JdPayUtil.Pay(mContext, true, getIsRepeatPayId(pFeeIndex), pFeeIndex, null, payCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 是否可以重复支付
	 * @param payId
	 * @return
	 */
	private boolean getIsRepeatPayId(String payId) {
		// Returns true for ids not yet recorded, e.g. "003" before addUnRepeatePayId("003"), and
		// false after; the result is passed to Pay as isRepeated.
		return !mPaySet.contains(payId);
	}
	/**
	 * 添加单次购买的标记
	 * 
	 * @param payId
	 */
	public void addUnRepeatePayId(String payId) {
		mPaySet.add(payId);
	}
}
