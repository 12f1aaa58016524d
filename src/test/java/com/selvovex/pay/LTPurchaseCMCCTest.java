/*
 * Tests LTPurchaseCMCC through the billing classes in stubs. Each payment is logged under
 * GameInterface and answered on a later main-looper turn with the code set by
 * GameInterface.setResult: 2 (unpaid) by default, 1 for paid, 3 for cancelled. That answer must
 * reach LTPayInterface.onResult as 1 or 0. Setup starts HelloCpp, so LTPayInterface.initializeApp
 * has created the purchase object, and then clears the log so that each test sees only its own
 * messages.
 */
package com.selvovex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import cn.cmgame.billing.api.GameInterface;

import com.caltaria.util.JdPayUtil;
import com.lt.parkour2014.HelloCpp;
import com.selvovex.paysdk.LTPurchaseCMCC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LTPurchaseCMCCTest {
	private Activity activity;
	private LTPurchaseCMCC purchase;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(HelloCpp.class).setup().get();
		// The cast holds because initializeApp always stores a new LTPurchaseCMCC.
		purchase = (LTPurchaseCMCC) LTPayInterface.mPurchase;
		ShadowLog.clear();
	}

	@After
	public void unpaidAgain() {
		// The answer code is static and outlives the test, so it is set back to 2 for the next
		// test.
		GameInterface.setResult(2);
	}

	private void buy(String feeIndex) {
		// Money 0 and an empty description are passed on purpose: the logged name and price come
		// from the fee index, as 001 logs 无限爱心 6.
		purchase.doBilling(feeIndex, 0, "", true);
		// The answer is posted to a later looper turn, so idling runs the callback before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals(tag)) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	@Test
	public void unpaidAnswerFailsThePaymentForTheGame() {
		buy("001");
		assertEquals(Arrays.asList("doBilling 无限爱心 6"), logs("GameInterface"));
		// The unpaid answer logs once under this tag; the cancelled case below logs nothing there.
		assertEquals(1, logs("belredexEgameFeeVice").size());
		assertEquals(Arrays.asList("onResult =0"), logs("LTPayInterface"));
	}

	@Test
	public void paidAnswerReachesTheGameThroughTheFeeBroadcast() {
		GameInterface.setResult(1);
		buy("001");
		// Code 1 reaches the game through the resultAction broadcast, which EgameFee's receiver
		// turns into egameFeeSucceed.
		assertEquals(Arrays.asList("onResult =1"), logs("LTPayInterface"));
	}

	@Test
	public void cancelledAnswerFailsThePaymentThroughTheCancelPath() {
		GameInterface.setResult(3);
		buy("001");
		assertTrue(logs("belredexEgameFeeVice").isEmpty());
		assertEquals(Arrays.asList("onResult =0"), logs("LTPayInterface"));
	}

	@Test
	public void unknownFeeIndexPaysTheDefaultItem() {
		// 999 matches no known fee index, so the default item, 道具 at 2, is billed.
		buy("999");
		assertEquals(Arrays.asList("doBilling 道具 2"), logs("GameInterface"));
	}

	@Test
	public void singlePurchaseIdGoesOnAsNotRepeated() {
		// Marks 003 as a one-time purchase. Its billing logs isRepeated =false even though true is
		// passed, and the later 004 logs true again.
		purchase.addUnRepeatePayId("003");
		buy("003");
		buy("004");
		List<String> payLogs = logs("JdPayUtil");
		assertTrue(payLogs.contains("isRepeated =false"));
		assertTrue(payLogs.lastIndexOf("isRepeated =true") > payLogs.indexOf("isRepeated =false"));
	}

	@Test
	public void paymentWhileOneRunsDoesNotPayTwice() {
		// Both calls run before the looper turns, so the second one starts while the first still
		// awaits its answer. It is dropped: only 001 is billed and only one result reaches the
		// game.
		purchase.doBilling("001", 0, "", true);
		purchase.doBilling("002", 0, "", true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("doBilling 无限爱心 6"), logs("GameInterface"));
		assertEquals(Arrays.asList("onResult =0"), logs("LTPayInterface"));
	}

	@Test
	public void exitAndMoreGameEndTheProcess() {
		purchase.exit(activity);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Clears the kill record so that the moreGame check proves its own kill.
		ShadowProcess.reset();
		purchase.moreGame(activity);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void smallCallsTheGameReads() {
		assertEquals("mm 2.3", purchase.getSDKVersion());
		assertTrue(purchase.isMusicEnabled());
		assertEquals(0, purchase.getShowMode());
		assertTrue(JdPayUtil.isMusicEnabled());
		buy("001");
		JdPayUtil.getInstance().showToast("支付失败");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}
}
