package viewcallback

/** The callbacks of the context that runs a [app.job.Job]; the job context extends it. */
interface ViewCallbacks
