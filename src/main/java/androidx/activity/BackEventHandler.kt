/*
 * Delivers back events: kind 0 records the last enabled callback as current and starts the gesture
 * on it; other kinds only report progress to that callback.
 */
package androidx.activity

class BackEventHandler(
    val dispatcher: CallbackDispatcher,
    val kind: Int,
) : (BackEvent) -> Unit {
    override fun invoke(backEvent: BackEvent) {
        dispatchBackEvent(backEvent)
    }

    fun dispatchBackEvent(backEvent: BackEvent) {
        val callback = dispatcher.callbacks.lastOrNull { it.isEnabled }
        when (kind) {
            0 -> {
                dispatcher.currentCallback = callback
                callback?.handleOnBackStarted(backEvent)
            }
            else -> {
                callback?.handleOnBackProgressed(backEvent)
            }
        }
    }

}
