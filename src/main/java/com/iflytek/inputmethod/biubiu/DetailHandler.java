/*
 * Handler that keeps a weak hold on a BiuBiuDetailActivity and finishes the activity when it
 * receives message 0.
 */
package com.iflytek.inputmethod.biubiu;

import android.os.Message;

import com.iflytek.inputmethod.biubiu.view.BiuBiuDetailActivity;
import com.iflytek.inputmethod.common.util.WeakHoldHandler;

public class DetailHandler extends WeakHoldHandler<BiuBiuDetailActivity> {
    public DetailHandler(BiuBiuDetailActivity biuBiuDetailActivity) {
        super(biuBiuDetailActivity);
    }

    /**
     * Reports the activity's destroyed flag to the base class; a null activity is reported as not
     * destroyed.
     */
    protected boolean isObjectMarkAsDestroyed(BiuBiuDetailActivity activity) {
        return isActivityDestroyed(activity);
    }

    protected void onMessage(BiuBiuDetailActivity activity, Message message) {
        handleCloseMessage(activity, message);
    }

    protected void handleCloseMessage(BiuBiuDetailActivity activity, Message msg) {
        // Messages other than 0 are ignored, and so is message 0 when the activity is null.
        if (msg.what == 0 && activity != null) {
            activity.finish();
        }
    }

    protected boolean isActivityDestroyed(BiuBiuDetailActivity activity) {
        return activity != null && activity.destroyed;
    }
}
