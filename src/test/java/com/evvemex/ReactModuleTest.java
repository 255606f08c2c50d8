package com.evvemex;

import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.shell.MainReactPackage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * Creates the app's native modules as MainApplication's host registers them, in a real React
 * context. React Native's maps live in its JNI library, which can't load on a desktop JVM: they
 * are answered by its Java maps, as in React Native's own JVM tests.
 */
@RunWith(RobolectricTestRunner.class)
// The bridge's JNI methods do nothing once Robolectric instruments the package.
@Config(shadows = {ShadowMergedSoMapping.class, ShadowWritableNativeMap.class},
        instrumentedPackages = "com.facebook.react.bridge")
public abstract class ReactModuleTest {
    protected MainApplication app;
    protected BridgeReactContext reactContext;
    protected final Map<String, NativeModule> modules = new LinkedHashMap<>();
    /** What each promise settled with: the resolved value, or "reject:" and the code. */
    protected final List<Object> settled = new ArrayList<>();
    private MockedStatic<Arguments> arguments;

    /** The packages MainApplication's host hands React Native (getPackages is protected). */
    @SuppressWarnings("unchecked")
    protected List<ReactPackage> packages() throws Exception {
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        return (List<ReactPackage>) getPackages.invoke(app.getReactNativeHost());
    }

    @Before
    public void startHost() throws Exception {
        arguments = mockStatic(Arguments.class);
        arguments.when(Arguments::createMap).thenAnswer(i -> new JavaOnlyMap());
        arguments.when(Arguments::createArray).thenAnswer(i -> new JavaOnlyArray());
        app = (MainApplication) RuntimeEnvironment.getApplication();
        reactContext = new BridgeReactContext(app);
        for (ReactPackage reactPackage : packages()) {
            // React Native's own package creates its modules lazily, each on JS's first call.
            if (!(reactPackage instanceof MainReactPackage)) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    modules.put(module.getName(), module);
                }
            }
        }
    }

    @After
    public void stopHost() {
        arguments.close();
    }

    @SuppressWarnings("unchecked")
    protected <T> T module(String name) {
        return (T) modules.get(name);
    }

    protected Promise promise() {
        return new PromiseImpl(
                args -> settled.add(args.length > 0 ? args[0] : null),
                args -> settled.add("reject:" + ((ShadowWritableNativeMap) Shadow.extract(args[0])).values.getString("code")));
    }

    protected Object last() {
        return settled.get(settled.size() - 1);
    }

    protected Activity resumeActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext.onHostResume(activity);
        return activity;
    }

    /** Hands the result of the activity last started for a result to every module, as React Native does. */
    protected Intent finishStarted(Activity host, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        reactContext.onActivityResult(host, started.requestCode, resultCode, data);
        return started.intent;
    }
}
