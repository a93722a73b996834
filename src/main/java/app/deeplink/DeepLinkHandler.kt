/*
 * Collects a deep-link type and id from four entry points: an Intent's data URI, and three
 * listener callbacks that take a map, a value plus a JSON object, or a URI. Each stores them in
 * shared fields. The first complete pair sets a volatile once-only flag and calls loadBeanAsync.
 * For "color", that reuses or fetches a bean on IO and sends an event on the main thread; other
 * types send a bean-less event at once. DeepLinkEffect collects the one-slot channel inside a
 * Compose effect and navigates by type, while consumeDeepLink logs and clears the stored pair on
 * its own.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import analytics.DeepLinkListener2
import app.debug.DebugLogger
import app.repository.JigsawRepository
import app.repository.Success
import com.renleria.puzzle.bean.JigsawBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tracking.DetailTracker

/**
 * DeepLink（深度链接）统一处理中心。
 *
 * ## 功能概述
 * 统一处理两个入口：
 * 1. **AppsFlyer DeepLink**：通过 [DeepLinkListener2] 回调接收
 * 2. **Intent**：从 [Intent.getData] 中解析自定义 Scheme
 *
 * ## deepLinkType 分类
 * | type      | id 含义   | 处理方式                          |
 * |-----------|-----------|-----------------------------------|
 * | `color`   | 图片 ID   | 预加载 bean → 发射 [deepLinkFlow]  |
 * | `activity`| 活动 key  | 不预加载                           |
 */
object DeepLinkHandler : DeepLinkListener2 {

    // ── DeepLink 状态 ──────────────────────────────────────────────────────

    /** DeepLink 类型（用于区分 color / activity 等） */
    private var deepLinkType: String? = null

    /** DeepLink 业务 ID */
    private var deepLinkId: String? = null

    /**
     * DeepLink 预下载的 bean。
     *
     * 后台线程在持有 [beanCache] 锁时写入。
     */
    private var pendingBean: JigsawBean? = null

    /** 是否已触发过 DeepLink 处理（只触发一次） */
    @Volatile
    private var deepLinkHandled = false

    // ── 共享状态 ──────────────────────────────────────────────────────────

    /**
     * 发射 deep link 事件。
     *
     * 容量为 1，BufferOverflow.DROP_OLDEST：容量满时丢弃最旧元素。
     * 在主线程发送与收集。
     */
    val deepLinkFlow: Channel<DeepLinkEvent> = Channel(1, BufferOverflow.DROP_OLDEST)

    /** bean 缓存（按 uuid 存储） */
    private val beanCache = SnapshotStateMap<String, JigsawBean>()

    // ── 内部实现 ──────────────────────────────────────────────────────────

    /**
     * 异步请求 bean 数据。复用已有缓存，
     * 缓存命中时跳过网络请求，完成后在主线程发射事件。
     * 仅 color 类型需要预加载。
     */
    private fun loadBeanAsync(deepLinkType: String?, id: String?) {
        // If either value is missing, the call ends without sending any event.
        if (deepLinkType == null || id == null) return
        // 仅 color 需要预加载 bean 数据
        if (deepLinkType != "color") {
            // trySend does not suspend; with one slot and DROP_OLDEST, an unread earlier event is
            // replaced by this one.
            deepLinkFlow.trySend(DeepLinkEvent(deepLinkType, null))
            return
        }
        DetailTracker.launch(Dispatchers.IO) {
            // --- 缓存复用 ---
            if (beanCache.containsKey(id)) {
                // A cached bean for this id is reused without calling the repository, and
                // pendingBean is written under the beanCache lock as the field's rule requires.
                synchronized(beanCache) { pendingBean = beanCache[id] }
            } else {
                // --- 网络请求 ---
                val repoResult = JigsawRepository.fetchJigsaw(id)
                repoResult.toString()
                // Only a Success result is stored; on any other result nothing is cached and
                // pendingBean is left as it was.
                if (repoResult is Success) {
                    val bean = repoResult.data as JigsawBean
                    synchronized(beanCache) {
                        // The cache key is bean.uuid, so a later link only hits the containsKey
                        // check above if its id equals that uuid.
                        beanCache[bean.uuid] = bean
                        pendingBean = bean
                    }
                }
            }
            // The send runs on the main dispatcher, where DeepLinkEffect collects; with
            // DROP_OLDEST a full buffer drops the older event instead of suspending.
            withContext(Dispatchers.Main) {
                // The type is fixed to "color". If pendingBean is null, the event fails the first
                // branch in DeepLinkEffect, is not "activity", and so goes to the Channel route
                // built from "color".
                deepLinkFlow.send(DeepLinkEvent("color", pendingBean))
            }
        }
    }

    /**
     * 统一的 deep link 处理器。
     *
     * 从 [Intent.getData] 中提取 `type` 和 `id` 两个查询参数。
     */
    fun handleIntent(intent: Intent?) {
        intent?.data?.let { uri ->
            DebugLogger.appendLog("Custom URL Schemes:$uri")
            // Any other scheme or host returns from handleIntent (a non-local return out of let)
            // and leaves both fields untouched.
            if ("jigsawxmas" != uri.scheme || "com.renleria.puzzle.xmas" != uri.host) return
            deepLinkType = uri.getQueryParameter("type")
            deepLinkId = uri.getQueryParameter("id")
            // Both values are needed, and the flag lets only the first complete pair across all
            // entry points start a load; later pairs still update the fields that consumeDeepLink
            // reads.
            if (deepLinkType != null && deepLinkId != null && !deepLinkHandled) {
                deepLinkHandled = true
                loadBeanAsync(deepLinkType, deepLinkId)
            }
        }
    }

    /**
     * 消耗深度链接数据，并上报 "deeplink" 事件。
     *
     * @return true = 有有效的 deep link 数据（type + id 均非空）
     */
    fun consumeDeepLink(): Boolean {
        // Both fields are read into locals so the null check and the logging use the same pair.
        val type = deepLinkType
        val id = deepLinkId
        if (type != null && id != null) {
            DetailTracker.logEvent("deeplink", type, id)
            // After clearing, the next call returns false until a new pair arrives;
            // deepLinkHandled stays true, so that pair starts no load.
            deepLinkType = null
            deepLinkId = null
            return true
        }
        return false
    }

    // ── 导航收集 ─────────────────────────────────────────────────────────

    @Composable
    fun DeepLinkEffect(navController: NavHostController) {
        // Keyed on navController, so a new controller restarts collection. receiveAsFlow hands
        // each event to a single collector.
        LaunchedEffect(navController) {
            deepLinkFlow.receiveAsFlow().flowOn(Dispatchers.Main).collect { event ->
                when {
                    // color 类型：需要 bean 数据
                    event.type == "color" && event.bean != null -> {
                        navController.navigateKnown(
                            RouteConfig.ColorPainting.createRoute(event.bean)
                        ) { launchSingleTop = true }
                    }
                    // activity：跳活动页
                    event.type == "activity" -> {
                        navController.navigateKnown(RouteConfig.Activity.ROUTE) { launchSingleTop = true }
                    }
                    // 其他：按 key 跳转
                    else -> {
                        // Example: event ("promo", null) navigates to
                        // RouteConfig.Channel.createRoute("promo").
                        navController.navigateKnown(
                            RouteConfig.Channel.createRoute(event.type)
                        ) { launchSingleTop = true }
                    }
                }
            }
        }
    }

    // A route the graph doesn't hold changes nothing.
    private fun NavHostController.navigateKnown(route: String, builder: NavOptionsBuilder.() -> Unit) {
        if (graph.findNode(route) != null) navigate(route, builder)
    }

    // ── AppsFlyer 整合 ────────────────────────────────────────────────────

    override fun onDeepLinkData(conversionData: Map<String, Any>) {
        DebugLogger.appendLog("conversionData:$conversionData")
        // The first key wins and the second is read only when it is absent; a non-String value
        // becomes null through as?. Example: {"type":"color","id":"42"} gives "color" and "42".
        deepLinkType = (conversionData["deep_link_value"] ?: conversionData["type"]) as? String
        deepLinkId = (conversionData["deep_link_sub1"] ?: conversionData["id"]) as? String
        if (deepLinkType != null && deepLinkId != null && !deepLinkHandled) {
            deepLinkHandled = true
            loadBeanAsync(deepLinkType, deepLinkId)
        }
    }

    override fun onDeepLinkData(deepLinkValue: String?, jsonObject: JSONObject) {
        DebugLogger.appendLog("deepLinkValue:$deepLinkValue \n jsonObject:$jsonObject")
        // A missing "type" key makes getString throw, and runCatching turns that into null, so
        // deepLinkType keeps its earlier value. The map overload instead overwrites it with null.
        runCatching { deepLinkValue?: jsonObject.getString("type") }.getOrNull()?.let {
            deepLinkType = it
        }
        runCatching {
            if (jsonObject.has("deep_link_sub1")) jsonObject.getString("deep_link_sub1") else jsonObject.getString("id")
        }.getOrNull()?.let {
            deepLinkId = it
        }
        // Because fields can keep values from earlier calls, the pair checked here may come from
        // two different callbacks.
        if (deepLinkType != null && deepLinkId != null && !deepLinkHandled) {
            deepLinkHandled = true
            loadBeanAsync(deepLinkType, deepLinkId)
        }
    }

    override fun onDeepLinkData(uri: Uri) {
        DebugLogger.appendLog("Uri Scheme:$uri")
        // Uses the same scheme and host filter and the same query parsing as handleIntent, but for
        // URIs delivered through the listener.
        if ("jigsawxmas" != uri.scheme || "com.renleria.puzzle.xmas" != uri.host) return
        deepLinkType = uri.getQueryParameter("type")
        deepLinkId = uri.getQueryParameter("id")
        if (deepLinkType != null && deepLinkId != null && !deepLinkHandled) {
            deepLinkHandled = true
            loadBeanAsync(deepLinkType, deepLinkId)
        }
    }
}
