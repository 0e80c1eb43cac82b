/*
 * Acts as a no-argument callback: kind 1 clears the dispatcher's current callback and cancels the
 * gesture on the last enabled callback; other kinds call onBackInvoked.
 */
package androidx.activity

class BackCancelHandler(
    val dispatcher: CallbackDispatcher,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dispatcher.onBackInvoked()
            1 -> {
                val callback = dispatcher.callbacks.lastOrNull { it.isEnabled }
                dispatcher.currentCallback = null
                callback?.handleOnBackCancelled()
            }
            else -> dispatcher.onBackInvoked()
        }
    }
}
