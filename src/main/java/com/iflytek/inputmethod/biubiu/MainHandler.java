/*
 * Applies panel messages on the main looper through WeakHoldHandler, which holds only the second
 * constructor argument, weakly. Because isObjectMarkAsDestroyed always returns false, a message is
 * skipped only after the panel has been collected. Unknown codes, including 4, fall to default and
 * do nothing.
 */
package com.iflytek.inputmethod.biubiu;

import android.os.Message;
import android.view.View;

import com.iflytek.inputmethod.common.util.WeakHoldHandler;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;

import java.util.List;

/**
 * Messages for the panel, which is handed to WeakHoldHandler rather than kept in a field here.
 * Codes: 1 data arrived (obj is the category list), 2 fast-click tip, 3 hide the tips, 5 hide the
 * board, 6 content-finished tip.
 */
public class MainHandler extends WeakHoldHandler<BiuBiuView> {
    public MainHandler(BiuBiuView biuBiuView, BiuBiuView owner) {
        super(owner);
    }

    protected boolean isObjectMarkAsDestroyed(BiuBiuView view) {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected void onMessage(BiuBiuView view, Message msg) {
        switch (msg.what) {
            case 1:
                // The sender must put a List of categories in obj; it replaces the panel's list
                // before the reload.
                view.categories = (List<BiuBiuFirstCategory>)msg.obj;
                view.reloadContent();
                break;
            case 2:
                view.showTips(View.VISIBLE, view.context.getString(R.string.biubiu_fast_click_tip));
                break;
            case 3:
                view.setTipsVisiable(View.GONE);
                break;
            case 5:
                view.hideBoard();
                break;
            case 6:
                view.showTips(View.VISIBLE, view.context.getString(R.string.biubiu_content_finish_tip));
                break;
            default:
                break;
        }
    }
}
