/*
 * Scope whose code can send to the actor's channel, which is also exposed as channel.
 */
package channels

import coroutines.ExperimentalApi
import coroutines.Scope

/**
 * 带有通道的协程作用域。
 */
@ExperimentalApi
interface ActorScope<E> : Scope, OutputChannel<E> {
    public val channel: OutputChannel<E>
}
