/*
 * Forwards a chosen response option to the event sink as a timestamped response_option_clicked
 * event whenever update is called.
 */
package app.support.messaging;

import java.util.Date;

import conversation.EventSink;

/**
 * Last step after either options callback has updated its view.
 */
final public class ResponseOptionClickListener implements UpdateProgressTask {
    public final EventSink eventSink;
    public final zendesk.classic.messaging.c_2 messagingSession;

    public ResponseOptionClickListener(EventSink eventSink, zendesk.classic.messaging.c_2 messagingSession, zendesk.classic.messaging.h_2.i_2 option) {
        this.eventSink = eventSink;
        this.messagingSession = messagingSession;
    }

    @Override
    public void update(zendesk.classic.messaging.h_2.h_3 value) {
        Date date = new Date();
        // The payload is the value passed to update, not a stored option, so one listener instance
        // can report a different option on each call.
        zendesk.classic.messaging.b_2.m_2 event = new zendesk.classic.messaging.b_2.m_2("response_option_clicked", date, value);
        this.eventSink.onEvent(event);
    }
}
