/*
 * Pairs a lock object with a bounded queue holding at most 512 events.
 */
package analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    val lock = Object()
    val queue = ArrayBlockingQueue<AnalyticsEvent>(512)
}
