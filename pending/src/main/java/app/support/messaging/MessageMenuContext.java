/*
 * Immutable pairing of a message's action value and id, built per long press by
 * MessageLongClickListener and stored on its popup.
 */
package app.support.messaging;

final public class MessageMenuContext {
    public final zendesk.classic.messaging.ui.c_2.a_2 action;
    public final String messageId;

    public MessageMenuContext(zendesk.classic.messaging.ui.c_2.a_2 messageCatalogueAction, String messageId) {
        this.action = messageCatalogueAction;
        this.messageId = messageId;
    }
}
