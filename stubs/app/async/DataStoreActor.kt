// Stands in for DataStore's SimpleActor (datastore-core internal, unreachable under these names).
package app.async

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class MessageActor(val scope: CoroutineScope, val consumer: Function2<Any?, Any?, Any?>) {
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)
    val remainingMessages = Counter()

    class Counter {
        val counter = AtomicInteger()
    }
}

