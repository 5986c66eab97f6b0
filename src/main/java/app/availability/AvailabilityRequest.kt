package app.availability

/** The request that a [app.job.Job] is created for; the job factory hands it on unchanged. */
interface AvailabilityRequest
