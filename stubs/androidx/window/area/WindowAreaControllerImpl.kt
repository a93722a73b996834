// Stand-in for androidx.window.area.WindowAreaControllerImpl (no window areas on this device).
package androidx.window.area

class WindowAreaControllerImpl {
    var rearDisplayStatus = 0
    class RearDisplayPresentationSessionConsumer

    companion object {
        /** Log tag. */
        @JvmField val TAG = "WindowAreaControllerImpl"
        /** Records the rear display's availability. */
        @JvmStatic fun i1iL1ILlll1lL(controller: WindowAreaControllerImpl, status: Int) { controller.rearDisplayStatus = status }
    }
}
