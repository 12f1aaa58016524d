/*
 * Converts a billing result code into follow-up actions on EgameFeeVice. Every outcome first sends
 * message 100 to its shared handler; success then broadcasts a result intent, and the other
 * outcomes call a failure or cancel notifier.
 */
package com.belredex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

class EgamePayCallback implements GameInterface.IPayCallback {
    private final Context context;

    EgamePayCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(int resultCode, String billingIndex, Object obj) {
        // Only codes 1 and 2 are told apart, so any other code, such as 0 or 3, is treated as a
        // cancel.
        switch (resultCode) {
            case 1: // 购买成功
                EgameFeeVice.handler.sendEmptyMessage(100);
                // The broadcast carries the package name and a fixed success value, so a receiver
                // on resultAction can match it.
                Intent intent = new Intent(EgameFeeVice.resultAction);
                intent.putExtra("appPkgName", EgameFeeVice.mainPkgName);
                intent.putExtra("returnValue", "feeOk");
                this.context.sendBroadcast(intent);
                return;
            case 2: // 购买失败
                Log.i("belredexEgameFeeVice", "payFailed alias:" + obj);
                EgameFeeVice.handler.sendEmptyMessage(100);
                EgameFeeVice.notifyFailed();
                return;
            default: // 其他结果
                EgameFeeVice.handler.sendEmptyMessage(100);
                EgameFeeVice.notifyCancelled();
                return;
        }
    }
}
