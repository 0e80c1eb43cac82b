/*
 * Calls the dispatcher's updateEnabledCallbacks, whichever kind it was created with.
 */
package androidx.activity

class EnabledCallbacksRef(
    val dispatcher: CallbackDispatcher,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dispatcher.updateEnabledCallbacks()
            else -> dispatcher.updateEnabledCallbacks()
        }
    }

}
