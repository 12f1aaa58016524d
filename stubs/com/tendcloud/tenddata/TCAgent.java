package com.tendcloud.tenddata;

import android.content.Context;

/** Stand-in for the TalkingData analytics SDK: it records and sends nothing. */
public class TCAgent {

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
