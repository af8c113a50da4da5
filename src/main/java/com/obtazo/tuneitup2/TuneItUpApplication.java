/*
 * Application entry point: registers the route indexes, runs the shared base set-up, then
 * initialises SharedData with this application.
 */
package com.obtazo.tuneitup2;

import com.obtazo.commonandroid.SharedData;
import com.obtazo.tuneitupcommon.BaseApplication;

/**
 * The app's Application: the route indexes are registered before BaseApplication's set-up runs
 * ARouter.init.
 */
public class TuneItUpApplication extends BaseApplication {

    @Override
    public void onCreate() {
        RouterBootstrap.registerAll();
        // SharedData is initialised only after the base set-up has returned.
        super.onCreate();
        // Gives PreferenceUtility its file, which the common code reads.
        SharedData.getInstance().init(this);
    }
}
