package com.evvemex;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the strings that PromiseImpl.reject puts in its native error map, so a test can read the code. */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap {
    final JavaOnlyMap values = new JavaOnlyMap();

    @Implementation
    protected void putString(String key, String value) {
        values.putString(key, value);
    }
}
