/* Stand-in for Zendesk Support's SDK (not served): one support request kept on the device. */
package zendesk.support;

import java.util.Date;

public class Request {
    private final String id;
    private final String subject;
    private final RequestStatus status;
    private final Date updatedAt;

    public Request(String id, String subject, RequestStatus status, Date updatedAt) {
        this.id = id;
        this.subject = subject;
        this.status = status;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
