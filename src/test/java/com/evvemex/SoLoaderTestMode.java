package com.evvemex;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * React Native's native libraries can't load on a desktop JVM: SoLoader's test mode lets
 * MainApplication.onCreate pass before Robolectric creates it.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
