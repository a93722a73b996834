// Stand-in for the Android EventBus artifact (org.greenrobot:eventbus AAR), found by eventbus-java by this name: Log output and main-Looper posting.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import android.util.Log;
import java.util.logging.Level;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Sends EventBus logging to Logcat at two priorities only, so SEVERE drops to WARN and INFO to
 * DEBUG, unlike EventBus's AndroidLogger.
 */
public final class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger() {
            public void log(Level level, String msg) { Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG, "EventBus", msg); }
            public void log(Level level, String msg, Throwable th) { log(level, msg + "\n" + Log.getStackTraceString(th)); }
        }, new MainThreadSupport() {
            public boolean isMainThread() { return Looper.getMainLooper() == Looper.myLooper(); }
            public Poster createPoster(EventBus eventBus) { return new HandlerPoster(eventBus); }
        });
    }
}
