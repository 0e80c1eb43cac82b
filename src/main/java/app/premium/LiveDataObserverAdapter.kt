package app.premium

import androidx.lifecycle.Observer

/** Hands each value of a LiveData to a function. */
class LiveDataObserverAdapter(private val function: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        function(value)
    }
}
