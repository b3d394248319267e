/*
 * Extension functions summing unsigned sequences. UByte and UShort elements widen into a UInt
 * total, while UInt and ULong keep their own type. Totals wrap on overflow, and an empty sequence
 * yields zero.
 */
package unsigned.sums

@SinceKotlin("1.5")
public fun Sequence<UByte>.sumOfUByte(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        // Wraps modulo 2^32, so 4294967295u plus 1 gives 0u.
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
public fun Sequence<UInt>.sumOfUInt(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
public fun Sequence<ULong>.sumOfULong(): ULong {
    var sum: ULong = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
public fun Sequence<UShort>.sumOfUShort(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}
