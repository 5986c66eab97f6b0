/*
 * Creates a job from a context and an availability request; DEFAULT builds plain Job instances.
 */
package app.job

import app.availability.AvailabilityRequest

interface Factory {
    fun create(context: JobContext, request: AvailabilityRequest): Job

    companion object {
        val DEFAULT: Job.DefaultFactory = Job.DefaultFactory()
    }
}
