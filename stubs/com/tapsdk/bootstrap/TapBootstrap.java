package com.tapsdk.bootstrap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import cn.leancloud.LCLogger;
import cn.leancloud.LCObject;
import cn.leancloud.cache.InMemorySetting;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;
import com.tapsdk.bootstrap.account.TDSUser;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the TapTap login SDK's entry point. It initialises the real LeanCloud client once,
 * at the server named by the system property leancloud.server when set (the LeanCloud server
 * stand-in), else at the configured server URL. Requests run on LeanCloud's io threads and their
 * results are delivered on the main thread.
 */
public class TapBootstrap {
    private static final String TAG = "TapBootstrap";
    private static boolean initialized;

    public static synchronized void init(Activity activity, TapConfig config) {
        Log.i(TAG, "init client " + config.clientId);
        if (initialized) {
            return;
        }
        String d = activity.getFilesDir().getAbsolutePath() + "/leancloud/";
        AppConfiguration.configCacheSettings(d + "persist/", d + "data/", d + "file/", d + "query/",
                d + "command/", d + "stats/", new InMemorySetting());
        Handler main = new Handler(Looper.getMainLooper());
        Scheduler mainThread = Schedulers.from(main::post);
        AppConfiguration.config(true, () -> mainThread);
        LeanCloud.setLogLevel(LCLogger.Level.ERROR);
        LCObject.registerSubclass(TDSUser.class);
        LeanCloud.initialize(config.clientId, config.clientToken,
                System.getProperty("leancloud.server", config.serverUrl));
        initialized = true;
    }
}
