/*
 * Keeps a Handler and a Context in static fields that outlive any activity; each init overload
 * overwrites only its own field.
 */
package com.nt.common;

import android.content.Context;
import android.os.Handler;

/** 游戏原生层通过这里保存的 Handler 发送消息 **/
public class NTJniHelper {
	static Handler mHandler;
	static Context mContext;

	public static void init(Handler handler) {
		mHandler = handler;
	}

	public static void init(Context context) {
		mContext = context;
	}
}
