// Stand-in for the SDK JSON formatter that utils.Helpers (R8-outlined helpers) calls.
package json

object JsonFormatter {
    @JvmStatic fun format(json: org.json.JSONObject): String = json.toString()
}
