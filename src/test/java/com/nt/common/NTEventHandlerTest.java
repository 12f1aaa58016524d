/*
 * Drives the game's UI message handler directly. After HelloCpp starts, the test takes the Handler
 * that HelloCpp stored in NTJniHelper and sends messages by code, then idles the main looper
 * before asserting. Code 1 with arg1 set to 1 or 0 shows or hides a loading dialog. Code 8196
 * shows its text in the custom toast, and 8197 opens its text as a browser link.
 */
package com.nt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.galtara.fkpk.R;
import com.lt.parkour2014.HelloCpp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NTEventHandlerTest {
	private Activity activity;
	private Handler handler;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(HelloCpp.class).setup().get();
		// The field is static and set during setup, so it holds the handler of the activity just
		// built.
		handler = NTJniHelper.mHandler;
	}

	private void post(int what, int arg1, Object obj) {
		handler.obtainMessage(what, arg1, 0, obj).sendToTarget();
		// sendToTarget only queues the message, and idling the main looper handles it before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toastText() {
		// The tip toast uses a custom view, so its text is read from R.id.toast_tv rather than
		// from the toast's plain text.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	@Test
	public void loadingDialogShowsAndDismisses() {
		post(1, 1, null);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		post(1, 0, null);
		assertFalse(loading.isShowing());
	}

	@Test
	public void tipShowsInTheToast() {
		post(8196, 0, "金币不足");
		assertEquals("金币不足", toastText());
	}

	@Test
	public void linkOpensInTheBrowserOrTellsItFailed() {
		post(8197, 0, "http://localhost/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/game"), intent.getData());

		// With this set, starting an activity that nothing resolves throws, so the second link
		// must end in the failure toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		post(8197, 0, "http://localhost/game");
		assertEquals("浏览器打开异常", toastText());
	}
}
