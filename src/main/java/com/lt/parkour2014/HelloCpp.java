/*
 * Hosts the native game in a Cocos2d-x activity and wires the payment, analytics and prize SDKs
 * into its lifecycle. onCreate initializes each SDK in turn after the native library has loaded,
 * and onResume, onPause and onDestroy forward to them.
 */
package com.lt.parkour2014;

import android.app.Activity;
import android.os.Bundle;

import com.selvovex.pay.LTPayInterface;
import com.jelly.prizeplatform.JellyPrizeInterface;
import com.caltaria.util.JdPayUtil;
import com.nt.common.NTEventHandler;
import com.nt.common.NTJniHelper;
import com.tendcloud.tenddata.TCAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloCpp extends Cocos2dxActivity{
	static Activity mContext;
	private NTEventHandler msgHandler;
	
    static {
         // Runs once when the class loads, before any activity method, so native calls made from
         // super.onCreate can resolve.
         System.loadLibrary("hellocpp");
    }
    
    @Override  
    protected void onCreate(Bundle savedInstanceState){  
        super.onCreate(savedInstanceState);  
       JdPayUtil.init(this);
        mContext=this;
        msgHandler = new NTEventHandler(mContext);
		// NTJniHelper receives both the handler and the activity; the handler is created on this
		// UI thread, so the messages it receives are processed there.
		NTJniHelper.init(msgHandler);
		
        NTJniHelper.init(mContext);
        // Sdk init
		LTPayInterface.initializeApp(this, "YOUR_APP_ID", "YOUR_APP_KEY");
		
		TCAgent.init(this);
		// Sdk init
		JellyPrizeInterface.init(this);
    }
    @Override  
    public Cocos2dxGLSurfaceView onCreateView() {  
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);  
        // Requests an RGB565 color buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);  
        return glSurfaceView;  
    } 
    
    @Override  
    protected void onResume() {  
       super.onResume(); 

       JdPayUtil.resume(this);
       LTPayInterface.onResume(this);
       TCAgent.onResume(this);
    }  

	@Override  
	protected void onPause() {  
		super.onPause();  


		JdPayUtil.pause(this);
		LTPayInterface.onPause(this);
		TCAgent.onPause(this);
	}  

	@Override  
	protected void onDestroy() {  
		// Only JdPayUtil gets a destroy call; the other SDKs receive only resume and pause.
		super.onDestroy();  

        JdPayUtil.destroy(this);
	}
}
