/*
 * Runs one suspending call, provider.manager.q(input, ...), as a resumable state machine: label 0
 * starts the call and label 1 handles the resumed result. invoke builds a fresh copy through
 * create and starts it with Unit.
 */
package app.ads

import kotlin.throwOnFailure

import kotlin.coroutines.Continuation as Continuation2

import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendBlock

import kotlin.jvm.functions.Function2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED


import app.topics.TopicsRequest

class SuspendLoadBlock(
    val provider: TopicsClient,
    val input: TopicsRequest,
    completion: Continuation2?,
): SuspendBlock(2, completion), Function2 {
    var label = 0

    @Override
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var value = result
        when (this.label) {
            0 -> {

                value.throwOnFailure()

                val repo = provider.manager

                // label is set to 1 before the call, so a later resume enters branch 1 and returns
                // the result instead of calling q again.
                this.label = 1
                value = repo.q(input, this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                value.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return value
    }

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as SuspendLoadBlock).invokeSuspend(Unit)
    }

    @Override
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return SuspendLoadBlock(provider, input, completion)
    }
}
