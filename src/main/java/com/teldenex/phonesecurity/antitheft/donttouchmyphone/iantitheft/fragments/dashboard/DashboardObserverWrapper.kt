/*
 * Adapts a Kotlin function into an Observer that forwards each value to it; equality and hashing
 * follow the wrapped function.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class DashboardObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // this class.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
