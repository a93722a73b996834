/*
 * Contract for one analytics platform, keyed by platformId: it is initialised with an Application
 * and AnalysisConfig, then takes config, channel and lifecycle updates, plain events, revenue
 * events with a string price and JSON params, attribution data, and per-event log switching.
 */
package analytics;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public interface AnalyticsSdk {
    int platformId();

    void init(Application app, AnalysisConfig config);

    void updateConfig(AnalysisConfig config);

    void updateChannel(AnalysisChannel channel);

    void attachLifecycle(Lifecycle lifecycle);

    void analysis(int eventId, String eventName, Bundle bundle, AnalysisBehavior behavior, boolean realtime);

    void revenue(int eventId, String eventName, String price, String currency, double quantity, String paramsJson, AnalysisBehavior behavior, boolean realtimeMoney);

    void conversionData(String adjustId, String googleId, String appsflyerId, String channel, String referrer, Map<String, Object> attribute);

    void enableLog(int eventId, boolean enable);

}
