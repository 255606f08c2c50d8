/*
 * Checks the app host's native modules: exactly six app modules by JS name and in creation order,
 * with React Native's own package listed first.
 */
package com.evvemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainApplicationTest extends ReactModuleTest {

    @Test
    public void startCreatesEveryModuleUnderItsJsName() throws Exception {
        for (String name : modules.keySet()) {
            System.out.println("NativeModules." + name);
        }
        // MainReactPackage's modules never appear here, because startHost skips that package.
        assertEquals(java.util.List.of("ContactModule", "LivenessIntentModule", "AppUtils", "DeviceUtils",
                "ImagePickerModule", "PhotoPickerModule"), new java.util.ArrayList<>(modules.keySet()));
        assertTrue(packages().get(0) instanceof com.facebook.react.shell.MainReactPackage);
    }
}
