/*
 * Builds a new b_2 instance on each get call from five providers, casting each result to its
 * parameter type in constructor order. Nothing is cached, so every call queries the providers
 * again and yields a distinct object; a provider bound to the wrong type fails with
 * ClassCastException only when get runs.
 */
package app.support.messaging;

import conversation.ConversationSession;
import conversation.ConversationViewModel;
import conversation.ConversationViewState;
import conversation.EventSink;
import conversation.EventSinkProvider;
import conversation.ViewStateProvider;
import di.ConversationViewModelProvider;
import inject.InstanceProvider;
import inject.ObjectFactory;

final public class MessagingViewProvider implements ObjectFactory {
    /**
     * Supplies the EventSink argument, the first one passed to b_2.
     */
    public final EventSinkProvider conversationProvider;
    public final InstanceProvider configProvider;
    public final ConversationViewModelProvider viewModelProvider;
    public final InstanceProvider sessionProvider;
    public final ViewStateProvider viewStateProvider;

    public MessagingViewProvider(EventSinkProvider conversationProvider, InstanceProvider configProvider, ConversationViewModelProvider viewModelProvider, InstanceProvider sessionProvider, ViewStateProvider viewStateProvider) {
        this.conversationProvider = conversationProvider;
        this.configProvider = configProvider;
        this.viewModelProvider = viewModelProvider;
        this.sessionProvider = sessionProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public final Object get() {
        return new zendesk.classic.messaging.ui.b_2(
                (EventSink)conversationProvider.get(),
                (zendesk.classic.messaging.c_2)configProvider.get(),
                (ConversationViewModel)viewModelProvider.get(),
                (ConversationSession)sessionProvider.get(),
                (ConversationViewState)viewStateProvider.get()
        );
    }
}
