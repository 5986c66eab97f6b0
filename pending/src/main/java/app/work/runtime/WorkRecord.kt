package app.work.runtime

import app.work.db.WorkSpecId

/**
 * Wraps one WorkSpecId. WorkRegistry keeps at most one record per id.
 */
internal class WorkRecord(val key: WorkSpecId)
