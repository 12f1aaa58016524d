package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity: it shows the view that onCreateView() returns.
 * No renderer and no native engine run here.
 */
public abstract class Cocos2dxActivity extends Activity {

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is set directly as content, unlike the engine, which wraps it in a layout.
		setContentView(onCreateView());
	}
}
