package com.evvemex;

import com.facebook.react.soloader.OpenSourceMergedSoMapping;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** React Native's merged native library can't load on a desktop JVM: its JNI_OnLoad is skipped. */
@Implements(OpenSourceMergedSoMapping.class)
public class ShadowMergedSoMapping {
    @Implementation
    protected void invokeJniOnload(String libraryName) {
    }
}
