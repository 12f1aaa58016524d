/*
 * Starts HelloCpp under Robolectric and checks that the engine's GL view is the first content
 * child. It then runs the rest of the lifecycle and checks the order of the messages logged under
 * the JdPayUtil and LTPayInterface tags.
 */
package com.lt.parkour2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	@Test
	public void startShowsTheGlViewAndReachesThePayLayersThroughItsLifecycle() {
		ActivityController<HelloCpp> controller = Robolectric.buildActivity(HelloCpp.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

		// The log is read only after destroy, so that it also holds the pause and destroy
		// messages; setup alone has already logged init, initializeApp, resume and onResume.
		controller.pause().stop().destroy();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("JdPayUtil") || item.tag.equals("LTPayInterface")) {
				calls.add(item.msg);
			}
		}
		// Each step logs under JdPayUtil before LTPayInterface, stop logs under neither tag, and
		// destroy logs only under JdPayUtil.
		assertEquals(Arrays.asList("init", "initializeApp", "resume", "onResume", "pause", "onPause", "destroy"), calls);
	}
}
