/*
 * A coroutine scope that can send elements and exposes its channel.
 */
package channels

import app.navigation.args.CoroutineScope

interface ProducerScope<E> : CoroutineScope, SendChannel<E> {

    val channel: SendChannel<E>

}
