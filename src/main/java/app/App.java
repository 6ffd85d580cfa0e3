/*
 * On process start, before any activity, sets up remote config, the controller model's paths, LTV
 * tracking and the Blankj utilities, in that order.
 */
package app;

import android.app.Application;

import com.solrenia.seach.model.ControllerModel;

import app.ads.LtvTracker;
import com.blankj.utilcode.util.Utils;

import config.RemoteConfigHelper;

/**
 * Initialises what needs a Context before any screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RemoteConfigHelper.init(this);
        ControllerModel.initPaths();
        LtvTracker.init(this);
        Utils.init(this);
    }
}
