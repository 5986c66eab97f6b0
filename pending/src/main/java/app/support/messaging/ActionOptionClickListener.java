/*
 * Turns a tap on an action option view into an event. The listener keeps the sink and action given
 * at construction and forwards one event per click.
 */
package app.support.messaging;

import android.view.View;

import java.util.Date;

import conversation.EventSink;

final public class ActionOptionClickListener implements View.OnClickListener {
    public final EventSink eventSink;
    public final zendesk.classic.messaging.c_2 messagingSession;
    public final zendesk.classic.messaging.h_2.a_2 action;

    public ActionOptionClickListener(EventSink eventSink, zendesk.classic.messaging.c_2 messagingSession, zendesk.classic.messaging.h_2.a_2 action) {
        this.eventSink = eventSink;
        this.messagingSession = messagingSession;
        this.action = action;
    }

    /**
     * Each click sends a new action_option_clicked event, stamped with the current time, to the
     * event sink.
     */
    public final void onClick(View view) {
        Date date = new Date();
        // The view argument is ignored, and the payload is the action captured in the constructor,
        // so every view sharing this listener reports the same action.
        zendesk.classic.messaging.b_2.a_2 event = new zendesk.classic.messaging.b_2.a_2("action_option_clicked", date, this.action);
        this.eventSink.onEvent(event);
    }
}
