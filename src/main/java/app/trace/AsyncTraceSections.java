/*
 * Static wrappers over Android's Trace API that take the cookie first. A begin and an end call
 * pair up only when both name and cookie match.
 */
package app.trace;

import android.os.Trace;

import androidx.annotation.NonNull;

public final class AsyncTraceSections {

    public static void beginAsyncSection(int cookie, @NonNull String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(int cookie, @NonNull String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
