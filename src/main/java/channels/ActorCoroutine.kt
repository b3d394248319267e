/*
 * Runs an actor coroutine over a DuplexChannel. Cancellation closes the channel with the cause,
 * and the cause is reported only when the close fails and nothing handled it. Normal completion
 * cancels the channel.
 */
package channels

import coroutines.ExceptionHandling

import kotlin.coroutines.CoroutineContext

open class ActorCoroutine<E>(
    parentContext: CoroutineContext,
    channel: DuplexChannel<E>
) : ChannelCoroutineBase<E>(parentContext, channel, true), ActorScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!_channel.close(cause) && !handled)
            ExceptionHandling.handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        _channel.cancel()
    }
}
