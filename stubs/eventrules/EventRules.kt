// Stand-in for the Facebook SDK's (facebook-core) app-event rule features: each keeps its switch and the rules
// it was given; no settings are fetched here, so initialize() finds nothing to load.
package eventrules

import org.json.JSONArray
import org.json.JSONObject

object ParamRules {
    val INSTANCE get() = this
    @JvmField var enabled = false
    @JvmField val rules = HashSet<String>()
    @JvmField val extraRules = HashSet<String>()

    /** Takes the rules in [array]: names into [rules], rule objects (as JSON text) into [extraRules]. */
    fun load(array: JSONArray?) {
        for (i in 0 until (array?.length() ?: 0)) (if (array!!.opt(i) is JSONObject) extraRules else rules) += array.getString(i)
    }
}

object EventFilter {
    val INSTANCE get() = this
    @JvmField var enabled = false

    fun initialize() {}
}

object ConfigRule {
    val INSTANCE get() = this
    @JvmField var enabled = false
    @JvmField var config: JSONArray? = null
}

object ParamSet {
    val INSTANCE get() = this
    @JvmField var enabled = false
    @JvmField var params: Set<String>? = null
}

object ParamEnforcer {
    val INSTANCE get() = this
    @JvmField var enabled = false
    @JvmField val params = HashSet<String>()

    fun initialize() {}
}

object RuleMatcher {
    val INSTANCE get() = this
    @JvmField var enabled = false
    @JvmField val rules = HashSet<String>()
    @JvmField val extraRules = HashSet<String>()

    fun initialize() {}
}
