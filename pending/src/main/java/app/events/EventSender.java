/*
 * Contract for sending an event within a transport context and reporting the outcome through a
 * callback.
 */
package app.events;

import transport.Callback;

import runtime.Event;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventSender {
    public abstract void dispatch(TransportContext transportContext, Event event, Callback callback);
}
