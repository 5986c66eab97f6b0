/*
 * Wraps one generational work id as the record passed to starters.
 */
package app.work.runtime

import androidx.work.impl.model.WorkGenerationalId as WorkSpecId

internal class WorkRecord(val key: WorkSpecId)
