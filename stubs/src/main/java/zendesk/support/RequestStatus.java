/* Stand-in for Zendesk Support's SDK (not served): the state of a support request. */
package zendesk.support;

public enum RequestStatus {
    New, Open, Pending, Hold, Solved, Closed
}
