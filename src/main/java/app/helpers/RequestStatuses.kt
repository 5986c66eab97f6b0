@file:JvmName("RequestStatuses")

package app.helpers

import zendesk.support.Request
import zendesk.support.RequestStatus

/**
 * Only Closed is in the set; every other status counts as not closed.
 */
@JvmField
val closedRequestStatuses: Set<RequestStatus> = setOf(
  RequestStatus.Closed
)

/** True when the request's status is in closedRequestStatuses. */
val Request.isClosedStatus: Boolean
  get() = status in closedRequestStatuses
