/*
 * Holds a list of response options together with the listener told of a pick and the layout
 * settings; the inline and stacked callbacks call its clickListener after updating their views.
 */
package app.support.messaging;

import java.util.List;

final public class ResponseOptionsBundle {
    public final List<zendesk.classic.messaging.h_2.h_3> options;
    public final ResponseOptionClickListener clickListener;
    public final ResponseOptionsLayout layout;

    public ResponseOptionsBundle(List<zendesk.classic.messaging.h_2.h_3> options, ResponseOptionClickListener clickListener, ResponseOptionsLayout layout) {
        this.options = options;
        this.clickListener = clickListener;
        this.layout = layout;
    }
}
