/*
 * Starts the app's third-party services and builds its dependency component when Android calls
 * onCreate, which happens once per process. onCreate runs each init step in a fixed order,
 * starting with the Facebook SDK and ending with OneSignal. The built component is kept in a field
 * that callers read through getComponent.
 */
package de.telneto.lovestruckinnewyork.application;

import com.activeandroid.app.Application;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.stetho.Stetho;
import com.onesignal.OneSignal;

import de.telneto.lovestruckinnewyork.R;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        // super.onCreate() runs before any init step, so the base Application's own setup is in
        // place before services start.
        super.onCreate();
        initFacebook();
        initTracking();
        initPlaceholder();
        initDagger();
        initStetho();
        initOneSignal();
    }

    private void initTracking() {
        // disabled(false) leaves Crashlytics crash reporting switched on when Fabric starts.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
    }

    private void initPlaceholder () {
    }

    private void initFacebook() {
        FacebookSdk.sdkInitialize(this);
        // Each entry of the test-device resource array is registered with AdSettings; an empty
        // array registers none.
        String[] testDevices = getResources().getStringArray(R.array.facebook_native_ads_test_devices);
        for (String testDevice: testDevices) {
            AdSettings.addTestDevice(testDevice);
        }
    }

    private void initDagger() {
        // getComponent returns null until this line has run.
        this.component = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();
    }

    private void initStetho() {
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableDumpapp(
                                Stetho.defaultDumperPluginsProvider(this))
                        .enableWebKitInspector(
                                Stetho.defaultInspectorModulesProvider(this))
                        .build());
    }

    private void initOneSignal() {
        OneSignal.startInit(this).init();
    }

    /**
     * Returns the component built in onCreate, or null if called before it.
     */
    public AppComponent getComponent() {
        return component;
    }
}
