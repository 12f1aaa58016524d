package com.jelly.prizeplatform;

import android.content.Context;

/** Stand-in for the prize platform SDK: it does nothing. */
public class JellyPrizeInterface {

	public static void init(Context context) {
	}
}
