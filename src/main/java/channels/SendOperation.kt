/*
 * Contract for a pending send: a resume attempt that takes an optional PrepareOp, and completion
 * with the value.
 */
package channels

import lockfree.LinkedListNode
import lockfree.Symbol

public interface SendOperation<E> {
    public val sendResult: Any

    public fun tryResumeSend(value: E, otherOp: LinkedListNode.PrepareOp?): Symbol?

    public fun completeSend(value: E)
}
