/* Stand-in for Zendesk Support's SDK (not served): unread replies per request id. */
package zendesk.support;

import java.util.Map;

public class RequestUpdates {
    private final Map<String, Integer> requestUpdates;

    public RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = requestUpdates;
    }

    public Map<String, Integer> getRequestUpdates() {
        return requestUpdates;
    }
}
