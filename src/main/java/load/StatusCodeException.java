/*
 * An IOException whose message gets ", status code: " and the code appended, keeping the cause.
 */
package load;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    public StatusCodeException(final String message, final int statusCode, final IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
