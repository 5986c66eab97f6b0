/*
 * Holds an availability request; its nested factory is the one that Factory.DEFAULT holds.
 */
package app.job

import app.availability.AvailabilityRequest

class Job(
    context: JobContext,
    private val request: AvailabilityRequest
) {
    class DefaultFactory : Factory {
        override fun create(context: JobContext, request: AvailabilityRequest): Job = Job(context, request)
    }
}
