@file:JvmName("RequestStatuses")

package app.helpers

import zendesk.support.RequestStatus

/**
 * Only Closed is in the set; every other status counts as not closed.
 */
@JvmField
val closedRequestStatuses: Set<RequestStatus> = setOf(
  RequestStatus.Closed
)
