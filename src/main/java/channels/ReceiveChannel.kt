/*
 * Declares the receiving side of a channel: suspending receives, a non-suspending poll, select
 * clauses, closed and empty checks, iteration and cancellation. The null-returning receive
 * variants are deprecated with warnings. The old cancel and close members are hidden for binary
 * compatibility, and cancel delegates to cancelChannel(null).
 */
package channels

import java.util.concurrent.CancellationException

import annotations.LowOverloadPriority

import coroutines.ExperimentalApi
import coroutines.InternalApi
import coroutines.ObsoleteApi

import kotlin.DeprecationLevel

import kotlinx.coroutines.channels.ChannelIterator

import selects.SelectClause

/**
 * 可以从中接收元素的通道。
 */
interface ReceiveChannel<out E> {
    // select 表达式中接收元素的子句
    val onReceive: SelectClause<E>

    /**
     * Deprecated at warning level; ReplaceWith points callers to the onReceiveOrNull extension.
     */
    @ObsoleteApi
    @LowOverloadPriority
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Deprecated in favor of onReceiveOrClosed and onReceiveOrNull extension",
        replaceWith = ReplaceWith("onReceiveOrNull", "kotlinx.coroutines.channels.onReceiveOrNull")
    )
    val onReceiveOrNull: SelectClause<E?>

    /**
     * select 表达式中接收元素或关闭状态的子句。
     */
    @InternalApi
    public val onReceiveOrClosed: SelectClause<ReceiveResult<E>>

    /**
     * 从通道取出一个元素，必要时挂起当前协程。
     */
    public suspend fun receive(): E

    /**
     * Kept with a warning, and callers are pointed to the receiveOrNull extension.
     */
    @ObsoleteApi
    @LowOverloadPriority
    @Deprecated(
        message = "Deprecated in favor of receiveOrClosed and receiveOrNull extension",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("receiveOrNull", "kotlinx.coroutines.channels.receiveOrNull")
    )
    public suspend fun receiveOrNull(): E?

    /**
     * 从通道取出一个元素或关闭状态，必要时挂起当前协程。
     */
    @InternalApi
    public suspend fun receiveOrClosed(): ReceiveResult<E>

    /**
     * 询问通道是否已关闭，不再接收。
     */
    @ExperimentalApi
    public val isClosedForReceive: Boolean

    /**
     * Experimental check for whether the channel currently holds no element to receive.
     */
    @ExperimentalApi
    public val isEmpty: Boolean

    /**
     * 不挂起地取出当前元素。
     */
    public fun poll(): E?

    /**
     * Returns new iterator to receive elements from this channel using a `for` loop.
     */
    public operator fun iterator(): ChannelIterator<E>

    /**
     * A null cause is allowed, and the hidden cancel passes exactly that.
     */
    public fun cancelChannel(cause: CancellationException? = null)

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    fun cancel() {
        cancelChannel(null)
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    /**
     * Hidden from source callers; what the Boolean result means is left to implementations.
     */
    public fun close(cause: Throwable? = null): Boolean
}
