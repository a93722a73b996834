// Stand-in for the Facebook SDK's on-device models (facebook-core ModelManager): no model is
// downloaded, so there is never a prediction.
package ml

enum class PredictionTask { MTML_APP_EVENT_PREDICTION }

object EventPredictor {
    @JvmStatic
    fun predict(task: PredictionTask, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
