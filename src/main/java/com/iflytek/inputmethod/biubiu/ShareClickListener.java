/*
 * Handles taps on the title share button. It picks a random share text from the resource array
 * cached on view.shareContents, uses the configured share URL and the standard title, and requests
 * a share of lock type 1 with no result callback. It then logs a stat event. Nothing happens while
 * the view has no callback.
 */
package com.iflytek.inputmethod.biubiu;

import android.view.View;

import com.iflytek.inputmethod.depend.config.urladdress.UrlAddresses;
import com.iflytek.inputmethod.depend.datacollect.LogAgent;

class ShareClickListener implements View.OnClickListener {
    final BiuBiuView view;

    ShareClickListener(BiuBiuView biuBiuView) {
        view = biuBiuView;
    }

    @Override
    public void onClick(View v) {
        if (view.callBack != null){
            if (view.shareContents == null){
                view.shareContents = view.context.getResources().getStringArray(R.array.biubiu_share_content);
            }
            // Math.random() lies in [0, 1), so the index is always within the array bounds.
            int index = (int)(Math.random() * view.shareContents.length);
            String shareContent = view.shareContents[index];
            String shareUri = UrlAddresses.getUrlNonblocking("biubiushareurl");
            String title = view.context.getString(R.string.biubiu_share_share_title);
            // A null callback here means no share result is handled, unlike the unlock share in
            // BiuBiuView.
            view.callBack.showShare(shareContent,shareUri,title,1,
                    view.context.getString(R.string.biubiu_title_share_action),null);
            LogAgent.collectStatLog("1460",1);
        }
    }
}
