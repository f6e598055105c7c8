/*
 * Wraps a Waiter; toString includes the wrapped waiter's own text.
 */
package channels

import coroutines.Waiter

class WaiterEB(
    val waiter: Waiter
) {

    override fun toString(): String {
        return "WaiterEB($waiter)"
    }

}
