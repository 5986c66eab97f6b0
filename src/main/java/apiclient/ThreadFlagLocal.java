/*
 * Per-thread boolean flag that starts as FALSE in every thread.
 */
package apiclient;

public final class ThreadFlagLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
