// Stand-in for the Facebook SDK's in-app purchase wrappers around Play Billing (facebook-core
// iap: billing client wrappers v2-v4 and v5-v7, their listener proxy, product type and reflective
// call). Nothing is bought: they only carry what the caller passes.
package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

enum class ProductType { INAPP, SUBS }

class DetailHolder(
    @JvmField val client: Any?, @JvmField val clientClass: Class<*>, @JvmField val listenerClass: Class<*>,
    @JvmField val queryMethod: Method, @JvmField val paramsFactory: Params,
) {
    fun interface Params {
        fun buildParams(type: ProductType, productIds: ArrayList<String>): Any?
    }
}

class PostPoolEntry(
    @JvmField val client: Any?, @JvmField val clientClass: Class<*>, @JvmField val listenerClass: Class<*>,
    @JvmField val queryMethod: Method, private val params: DetailHolder.Params,
) {
    fun buildQueryParams(type: ProductType, productIds: ArrayList<String>) = params.buildParams(type, productIds)
}

/** The billing listener: any call on it runs the waiting handler. */
class PendingPostQueue private constructor(private val done: Runnable?) : InvocationHandler {
    constructor(holder: DetailHolder, handler: Runnable) : this(handler)
    constructor(entry: PostPoolEntry, args: Array<Any>) : this(args.firstOrNull() as? Runnable)

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        done?.run()
        return null
    }
}

object ReflectionHelper {
    /** Calls [method] on [obj]; null when the call fails. */
    @JvmStatic
    fun invoke(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? = runCatching { method.invoke(obj, *args) }.getOrNull()
}
