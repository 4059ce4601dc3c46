package com.a.d;

import android.content.Context;

import defpackage.NativeKeys;

public class b {

    // Copies the values supplied by the native library into the shared holder.
    public b(Context mContext) {
        // Runs on every construction, overwriting the shared NativeKeys values with what the
        // native library returns.
        NativeKeys.intent = Intent();
        NativeKeys.intentLatest = IntentLatest();
        NativeKeys.form = getForm();
        NativeKeys.zone = getZone();
    }

    static {
        // Loaded once when the class initializes, before any native method can be called.
        System.loadLibrary("native-lib");
    }


    public native String Intent();
    public native String IntentLatest();
    public native String getForm();
    public native String getZone();
    public native String getGesture();


}
