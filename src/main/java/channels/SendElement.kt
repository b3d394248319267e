/*
 * Base list node for a pending send. Its sendResult is fixed to SEND_RESULT, it has no undelivered
 * handler by default, and subclasses define how it completes on close.
 */
package channels

import lockfree.LinkedListNode
import lockfree.Symbol

abstract class SendElement<E> : LinkedListNode(), SendOperation<E> {
    override val sendResult: Symbol
        get() = ChannelSymbols.SEND_RESULT

    open fun getOnUndelivered(value: E): ((Throwable) -> Unit)? = null

    abstract fun completeResumeSend(closed: ClosedToken<*>)
}
