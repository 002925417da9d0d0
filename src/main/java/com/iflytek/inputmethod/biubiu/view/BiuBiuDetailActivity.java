/*
 * Wires the detail screen: the settings view gets a SettingClickListener on this activity, and the
 * close view posts message 0 to a DetailHandler created in onCreate. The public destroyed flag,
 * raised before the superclass onDestroy, lets a close message that arrives late leave the screen
 * alone, as the detail test expects.
 */
package com.iflytek.inputmethod.biubiu.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.iflytek.inputmethod.biubiu.DetailHandler;
import com.iflytek.inputmethod.biubiu.R;
import com.iflytek.inputmethod.biubiu.SettingClickListener;

/**
 * Detail screen: its settings entry opens the keyboard settings, its close entry sends message 0
 * to the DetailHandler, which finishes the screen unless it is destroyed.
 */
public class BiuBiuDetailActivity extends Activity implements View.OnClickListener {
    public boolean destroyed;
    public DetailHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biubiu_detail);
        handler = new DetailHandler(this);
        findViewById(R.id.biubiu_detail_setting).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.biubiu_detail_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
