/*
 * Base for main-looper handlers that keep their owner through a weak reference. handleMessage
 * drops a message once the owner is collected or the subclass reports it destroyed; otherwise it
 * passes owner and message to onMessage.
 */
package com.iflytek.inputmethod.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its owner weakly; a message reaches onMessage only while the
 * owner is alive and not marked destroyed.
 */
public abstract class WeakHoldHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakHoldHandler(T t) {
        super(Looper.getMainLooper());
        owner = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = owner.get();
        if (t != null && !isObjectMarkAsDestroyed(t)) {
            onMessage(t, msg);
        }
    }

    protected abstract boolean isObjectMarkAsDestroyed(T t);

    protected abstract void onMessage(T t, Message message);
}
