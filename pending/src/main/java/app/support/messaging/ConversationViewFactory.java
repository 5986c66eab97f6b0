/*
 * Builds a fresh c_2 instance on each get call, pulling six of its arguments from the injected
 * providers at that moment and creating a new CellDecorator for the seventh. Each provider's
 * result is cast to its parameter type in constructor order, so a provider bound to the wrong type
 * fails with ClassCastException only when get runs, not at construction.
 */
package app.support.messaging;

import conversation.EventSink;
import conversation.EventSinkProvider;
import events.SessionState;
import inject.InstanceProvider;
import inject.ObjectFactory;

final public class ConversationViewFactory implements ObjectFactory {
    public final InstanceProvider viewModelProvider;
    public final InstanceProvider sessionProvider;
    public final EventSinkProvider eventSinkProvider;
    public final InstanceProvider messagingSessionProvider;
    public final InstanceProvider viewCallbackProvider;
    public final InstanceProvider fileOpeningEnabledProvider;

    public ConversationViewFactory(InstanceProvider viewModelProvider, InstanceProvider sessionProvider, EventSinkProvider eventSinkProvider, InstanceProvider messagingSessionProvider, InstanceProvider viewCallbackProvider, InstanceProvider fileOpeningEnabledProvider) {
        this.viewModelProvider = viewModelProvider;
        this.sessionProvider = sessionProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.messagingSessionProvider = messagingSessionProvider;
        this.viewCallbackProvider = viewCallbackProvider;
        this.fileOpeningEnabledProvider = fileOpeningEnabledProvider;
    }

    /**
     * A null from fileOpeningEnabledProvider makes the unboxing call throw NullPointerException,
     * so that provider must yield a Boolean.
     */
    public final Object get() {
        return new zendesk.classic.messaging.ui.c_2(
                (MessagingCellModel) viewModelProvider.get(),
                (SessionState) sessionProvider.get(),
                (EventSink) eventSinkProvider.get(),
                (zendesk.classic.messaging.c_2) messagingSessionProvider.get(),
                (CellViewCallback) viewCallbackProvider.get(),
                (new CellDecorator()),
                ((Boolean) fileOpeningEnabledProvider.get()).booleanValue()
        );
    }
}
