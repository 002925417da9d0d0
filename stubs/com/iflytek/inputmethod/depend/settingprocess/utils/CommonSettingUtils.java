package com.iflytek.inputmethod.depend.settingprocess.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the keyboard's page screen: starts an Intent viewing the URL, with the title.
 */
public class CommonSettingUtils {
    public static void launchMmpActivity(Context context, String url, String title, boolean share, int from) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra(Intent.EXTRA_TITLE, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
