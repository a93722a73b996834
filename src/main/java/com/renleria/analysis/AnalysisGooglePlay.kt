/*
 * Fans analytics calls out to four wrapped reporters (Firebase, AppsFlyer, Facebook and
 * SelfAnalysis) that init creates. A platform id of 0 reaches all of them, and any other id
 * reaches the one picked by the is-checks. Events and revenue pass through doAnalysis and
 * doRevenue, which ask enableAnalysis whether the AnalysisBehavior allows reporting, call the
 * reporter, then mirror the entry into DebugLogger. Throttle state is shared across calls:
 * keyListActivityLifecycle is cleared when an attached lifecycle is destroyed, and dataStore holds
 * the AppLifecycle keys. init must run first, since until then every reporter field is null and
 * calls are skipped.
 */
package com.renleria.analysis

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.analysis.analysiscustom.AnalysisCustom
import com.facebook.FacebookSdk

import analytics.AnalysisBehavior
import analytics.AnalysisChannel
import analytics.AnalysisConfig
import analytics.AnalyticsBase
import analytics.AnalyticsSdk
import analytics.DeepLinkListener2

import app.debug.DebugLogger
import app.div.handlers.AppContextHolder
import app.storage.MmkvStore

import analytics.facebook.FacebookAnalysis
import firebase.FirebaseAnalysis
import appsflyer.AppsFlyerAnalysis
import selfanalysis.SelfAnalysis

import org.json.JSONObject

/**
 * GooglePlay 渠道使用的 谷歌统计代理类
 */
@Keep
internal class AnalysisGooglePlay : AnalyticsBase(), DeepLinkListener2 {

    /**
     * Holds the keys of AppLifecycle events already reported; it is created on the first
     * AppLifecycle check, under rootDir with the name analysis_behavior.
     */
    private val dataStore: MmkvStore by lazy {
        MmkvStore(AppContextHolder.rootDir(), "analysis_behavior")
    }

    /**
     * Keys of the form name_platformId for ActivityLifecycle events already reported. The list is
     * shared by every lifecycle passed to attachLifecycle, so any one ON_DESTROY lets all such
     * events report again.
     */
    val keyListActivityLifecycle = mutableListOf<String>()
    private var context: Context? = null
    private var firebaseImpl: FirebaseAnalysis? = null
    private var appsflyerImpl: AppsFlyerAnalysis? = null
    private var facebookImpl: FacebookAnalysis? = null
    private var selfImpl: SelfAnalysis? = null
    /**
     * Target of the deep link callbacks this class receives; while it is null they are dropped.
     */
    private var deferredAppLinkListener: DeepLinkListener2? = null

    /**
     * Creates the reporters in a fixed order. Firebase, AppsFlyer and Facebook get this instance
     * as listener, so their deep link data returns through onDeepLinkData; SelfAnalysis gets no
     * listener. A second call replaces all four with new instances.
     */
    override fun init(context: Application, config: AnalysisConfig) {
        this.context = context
        //Firebase 初始化
        this.firebaseImpl = FirebaseAnalysis().apply {
            listener = this@AnalysisGooglePlay
            init(context, config)
        }
        //AppsFlyer 初始化
        this.appsflyerImpl = AppsFlyerAnalysis().apply {
            listener = this@AnalysisGooglePlay
            init(context, config)
        }
        //Facebook 初始化
        this.facebookImpl = FacebookAnalysis().apply  {
            listener = this@AnalysisGooglePlay
            init(context, config)
        }
        //自定义统计，初始化
        this.selfImpl = SelfAnalysis().apply {
            init(context, config);
        }
    }

    /**
     * 0 is also the id that enableLog, analysis and revenue treat as every wrapped platform at
     * once.
     */
    override fun platformId(): Int = 0

    /**
     * With 0, logging is toggled for AppsFlyer, Facebook and SelfAnalysis, and the Firebase branch
     * does nothing. Facebook logging is the global FacebookSdk debug flag, set only once the
     * Facebook reporter exists.
     */
    override fun enableLog(platformId: Int, enable: Boolean) {
        if (platformId == 0) {
            appsflyerImpl?.enableLog(platformId, enable)
            if (facebookImpl != null) {
                FacebookSdk.setIsDebugEnabled(enable)
            }
            selfImpl?.enableLog(platformId, enable)
        } else if(isFirebase(platformId)) {
            //Firebase

        } else if(isAppsFlyer(platformId)) {
            //AppsFlyer
            appsflyerImpl?.enableLog(platformId, enable)
        } else if(isFacebook(platformId)) {
            //Facebook
            if (facebookImpl != null) {
                FacebookSdk.setIsDebugEnabled(enable)
            }
        } else if(isSelf(platformId)) {
            //自定义统计
            selfImpl?.enableLog(platformId, enable)
        }
    }

    /**
     * For 0 the order matters: Firebase goes first, SelfAnalysis receives the event only when
     * doAnalysis returns true for AppsFlyer, and Facebook goes last. Throttle keys use each
     * reporter's own platformId, not 0. An id matching no check is ignored.
     */
    override fun analysis(platformId: Int, name: String, params: Bundle?, behavior: AnalysisBehavior, control: Boolean) {
        if (platformId == 0) {
            doAnalysis(firebaseImpl, name, params, behavior, platformId, control)
            //AppsFlyer 上报后才上报自定义统计
            if (doAnalysis(appsflyerImpl, name, params, behavior, platformId, control)) {
                doAnalysis(selfImpl, name, params, behavior, platformId, control)
            }
            doAnalysis(facebookImpl, name, params, behavior, platformId, control);
        } else if(isFirebase(platformId)) {
            //Firebase
            doAnalysis(firebaseImpl, name, params, behavior, platformId, control)
        } else if(isAppsFlyer(platformId)) {
            //AppsFlyer
            doAnalysis(appsflyerImpl, name, params, behavior, platformId, control)
        } else if(isFacebook(platformId)) {
            //Facebook
            doAnalysis(facebookImpl, name, params, behavior, platformId, control)
        } else if(isSelf(platformId)) {
            //自定义统计
            doAnalysis(selfImpl, name, params, behavior, platformId, control);
        }
    }

    /**
     * Same routing and ordering as analysis, with SelfAnalysis gated on the AppsFlyer result.
     * Throttling uses the fixed name revenue, so a once-only behavior counts one revenue per
     * reporter whatever the orderId or value.
     */
    override fun revenue(
        platformId: Int,
        orderId: String?,
        currency: String?,
        itemId: String?,
        value: Double,
        type: String,
        behavior: AnalysisBehavior,
        control: Boolean
    ) {
        if (platformId == 0) {
            doRevenue(firebaseImpl, orderId, currency, itemId, value, type, behavior, platformId, control)
            //AppsFlyer 上报后才上报自定义统计
            if (doRevenue(appsflyerImpl, orderId, currency, itemId, value, type, behavior, platformId, control)) {
                doRevenue(selfImpl, orderId, currency, itemId, value, type, behavior, platformId, control);
            }
            doRevenue(facebookImpl, orderId, currency, itemId, value, type, behavior, platformId, control);
        } else if(isFirebase(platformId)) {
            //Firebase
            doRevenue(firebaseImpl, orderId, currency, itemId, value, type, behavior, platformId, control)
        } else if(isAppsFlyer(platformId)) {
            //AppsFlyer
            doRevenue(appsflyerImpl, orderId, currency, itemId, value, type, behavior, platformId, control)
        } else if(isFacebook(platformId)) {
            //Facebook
            doRevenue(facebookImpl, orderId, currency, itemId, value, type, behavior, platformId, control)
        } else if(isSelf(platformId)) {
            //自定义统计
            doRevenue(selfImpl, orderId, currency, itemId, value, type, behavior, platformId, control);
        }
    }

    /**
     * Calls AnalysisCustom.flush only when the self reporter exists and isEnabled returns true; an
     * attached lifecycle triggers this on ON_STOP.
     */
    fun flush() {
        selfImpl?.let {
            if (it.isEnabled()) {
                AnalysisCustom.flush();
            }
        }
    }

    override fun updateConfig(config: AnalysisConfig) {
        //Firebase
        firebaseImpl?.updateConfig(config)
        //AppsFlyer
        appsflyerImpl?.updateConfig(config)
        //Facebook
        facebookImpl?.updateConfig(config)
        //自定义统计
        selfImpl?.updateConfig(config)
    }

    override fun updateChannel(channel: AnalysisChannel) {
        // The base class receives the channel before any reporter does.
        super.updateChannel(channel)
        //Firebase
        firebaseImpl?.updateChannel(channel)
        //AppsFlyer
        appsflyerImpl?.updateChannel(channel)
        //Facebook
        facebookImpl?.updateChannel(channel)
        //自定义统计
        selfImpl?.updateChannel(channel)
    }

    /**
     * Each call adds another observer, so with several lifecycles attached, each ON_STOP flushes
     * and each ON_DESTROY empties the shared key list.
     */
    override fun attachLifecycle(lifecycle: Lifecycle) {
        //AppsFlyer
        appsflyerImpl?.attachLifecycle(lifecycle)
        //Firebase
        firebaseImpl?.attachLifecycle(lifecycle)
        //Facebook
        facebookImpl?.attachLifecycle(lifecycle)
        //自定义统计
        selfImpl?.attachLifecycle(lifecycle)
        //页面停止时提交自定义统计，销毁时清空本页面已上报的事件
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> flush()
                Lifecycle.Event.ON_DESTROY -> keyListActivityLifecycle.clear()
                else -> {}
            }
        })
    }

    /**
     * 将转化数据分发给各统计平台
     */
    override fun conversionData(
        organic: String,
        uid: String?,
        campaignId: String?,
        campaignName: String?,
        adValue: String?,
        mapData: Map<String, Any>
    ) {
        // Every reporter that exists gets the same arguments, mapData included, with no filtering
        // here.
        firebaseImpl?.apply {
            conversionData(organic, uid, campaignId, campaignName, adValue, mapData);
        }
        appsflyerImpl?.apply {
            conversionData(organic, uid, campaignId, campaignName, adValue, mapData);
        }
        facebookImpl?.apply {
            conversionData(organic, uid, campaignId, campaignName, adValue, mapData);
        }
        selfImpl?.apply {
            conversionData(organic, uid, campaignId, campaignName, adValue, mapData);
        }
    }

    /**
     * 获取 deeplink 数据后，转发给设置的回调
     *
     * @param conversionData deeplink 数据
     */
    override fun onDeepLinkData(conversionData: Map<String, Any>) {
        // Without a listener the data is lost; nothing is kept for a listener set later.
        deferredAppLinkListener?.onDeepLinkData(conversionData)
    }

    /**
     * 获取 deeplink 数据后，转发给设置的回调
     *
     * @param uri 返回链接详情
     */
    override fun onDeepLinkData(uri: Uri) {
        deferredAppLinkListener?.onDeepLinkData(uri)
    }

    /**
     * 获取 deeplink 数据后，转发给设置的回调
     *
     * @param utms 链接参数
     * @param jsonObject 链接数据
     */
    override fun onDeepLinkData(utms: String?, jsonObject: JSONObject) {
        deferredAppLinkListener?.onDeepLinkData(utms, jsonObject)
    }

    /**
     * 设置回调后的处理操作
     *
     * @param listener [DeepLinkListener2]
     */
    fun setDeferredAppLinkListener(listener: DeepLinkListener2) {
        // Replaces any earlier listener, so only the latest one receives callbacks.
        this.deferredAppLinkListener = listener
    }

    /**
     * 按 behavior 判断是否上报，上报到指定平台后返回 true
     */
    private fun doAnalysis(
        impl: AnalyticsSdk?,
        event: String,
        params: Bundle?,
        behavior: AnalysisBehavior,
        platformId: Int,
        control: Boolean
    ): Boolean {
        // A null reporter or a failed behavior check returns false without any call, which is what
        // keeps SelfAnalysis out in analysis. Passing the check records the key even when the call
        // below is skipped.
        return if (impl != null && enableAnalysis(event, impl.platformId(), behavior)) {
            // The reporter is skipped only when imageCacheDebugState is true and timeDebugState is
            // false; the method still returns true, so callers see no difference.
            if (!DebugLogger.imageCacheDebugState.value || DebugLogger.timeDebugState.value) {
                impl.analysis(impl.platformId(), event, params, behavior, control);
            }
            // With 0 one event passes through several reporters, so only the Firebase pass logs
            // it, giving one DebugLogger entry per call; a single-platform call logs whichever
            // reporter handled it.
            if (platformId == 0) {
                if (impl is FirebaseAnalysis) {
                    DebugLogger.logEvent(event, platformId, params)
                }
            } else {
                DebugLogger.logEvent(event, platformId, params)
            }

            true;
        } else false;
    }

    /**
     * 按 behavior 判断是否上报收益，上报到指定平台后返回 true
     */
    private fun doRevenue(
        impl: AnalyticsSdk?,
        orderId: String?,
        currency: String?,
        itemId: String?,
        value: Double,
        tierIndex: String,
        behavior: AnalysisBehavior,
        platformId: Int,
        control: Boolean
    ): Boolean {
        // The throttle key is revenue_<platformId> for every order.
        return if (impl != null && enableAnalysis("revenue", impl.platformId(), behavior)) {
            if (!DebugLogger.imageCacheDebugState.value || DebugLogger.timeDebugState.value) {
                impl.revenue(impl.platformId(), orderId, currency, itemId, value, tierIndex, behavior, control);
            }
            if (platformId == 0) {
                if (impl is FirebaseAnalysis) {
                    // The logged bundle repeats value under earnings and value, sets
                    // monetary_value to USD whatever currency was passed, and uses itemId or an
                    // empty string. Example: orderId null, value 0.5, itemId null gives an entry
                    // named ad_revenue with earnings 0.5 and an empty communication_channel.
                    val params = Bundle()
                    params.putDouble("earnings", value)
                    params.putDouble("value", value)
                    params.putString("monetary_value", "USD")
                    params.putString("communication_channel", itemId ?: "")

                    params.putString("categorization", tierIndex)

                    DebugLogger.logEvent(orderId ?: "ad_revenue", platformId, params)
                }
            } else {
                // Same bundle as the Firebase branch, built for a single-platform call.
                val params = Bundle()
                params.putDouble("earnings", value)
                params.putDouble("value", value)
                params.putString("monetary_value", "USD")
                params.putString("communication_channel", itemId ?: "")

                params.putString("categorization", tierIndex)

                DebugLogger.logEvent(orderId ?: "ad_revenue", platformId, params)
            }

            true;
        } else false;
    }

    /**
     * 判断事件是否需要上报：
     * EveryTime 每次都上报，ActivityLifecycle 在本列表中只上报一次，AppLifecycle 持久化后只上报一次
     */
    private fun enableAnalysis(name: String, platformId: Int, behavior: AnalysisBehavior): Boolean {
        if (behavior == AnalysisBehavior.EveryTime) {
            return true
        }
        // Example: name purchase, platformId 3 and ActivityLifecycle give key purchase_3; the
        // first call adds it and returns true, and later calls return false until the list is
        // cleared.
        val key = name + "_" + platformId
        if (behavior == AnalysisBehavior.ActivityLifecycle) {
            if (!keyListActivityLifecycle.contains(key)) {
                keyListActivityLifecycle.add(key)
                return true
            }
            return false
        }
        if (behavior == AnalysisBehavior.AppLifecycle) {
            // The stored value is the platformId, but only whether the key exists is checked.
            if (!dataStore.containsKey(key)) {
                dataStore.putInt(key, platformId)
                return true
            }
            return false
        }
        // Any other behavior value reports every time, like EveryTime.
        return true
    }
}
