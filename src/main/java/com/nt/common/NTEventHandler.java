/*
 * Runs UI actions for messages posted to it. what 1 shows or hides a single loading dialog
 * according to arg1, 8196 shows a styled toast with obj as its text, and 8197 opens obj as a URL.
 * All three use the context given at construction, which must be able to show dialogs and start
 * activities.
 */
package com.nt.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.galtara.fkpk.R;

public class NTEventHandler extends Handler {
	private ProgressDialog loading;
	private Context mContext = null;
	private long lastShowTipTime = 0;
	
	public NTEventHandler(Context context) {
		this.mContext = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Unrecognized what values are ignored.
		switch (msg.what) {
		case 1:
			loading(msg.arg1);
			break;
		case 8196:
			myToast((String)msg.obj, Toast.LENGTH_SHORT, R.anim.toast_in, true);
			break;
			
		case 8197:
			downLoad((String)msg.obj);
			break;
		}
	}

	private void loading(int value){
		
		// Any value other than 1, e.g. 0, dismisses the dialog; repeated show requests reuse the
		// existing one, so at most one is open.
		if(value==1){
			if(loading==null){
				loading = ProgressDialog.show(mContext, "", "数据加载中， 请稍候~", true);
				loading.setContentView(R.layout.customprogress);
			}
		}else{
			if(loading!=null){
				loading.dismiss();
				// Cleared so the next show request builds a new dialog.
				loading=null;
			}
		}
	}
	
	 public void myToast(String text,int time,int anim,boolean isanim){
	    	
				// lastShowTipTime is recorded here, but nothing in this class reads it.
				lastShowTipTime = System.currentTimeMillis();
				View toastview =LayoutInflater.from(mContext).inflate(R.layout.toast_bg, null);
				// The toast is built on the application context, while its layout is inflated with
				// mContext.
				Toast toast=new Toast(mContext.getApplicationContext());
				toast.setView(toastview);
				toast.setDuration(time);
				TextView tv  = toastview.findViewById(R.id.toast_tv);
				tv.setText(text);
				if(isanim){
					Animation animation=AnimationUtils.loadAnimation(mContext, anim);
					tv.startAnimation(animation);
				}
				toast.show();
		}

	 /**
	  * Opens url with whatever app handles ACTION_VIEW. NEW_TASK lets it start from a non-activity
	  * context, and any failure to start is caught and shown as a toast.
	  */
	 public void downLoad(String url){
		 Intent intent = new Intent();
		 intent.setData(Uri.parse(url));
		 intent.setAction(Intent.ACTION_VIEW);
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			myToast("浏览器打开异常", Toast.LENGTH_SHORT, R.anim.toast_in, true);
		}
	 }
}
