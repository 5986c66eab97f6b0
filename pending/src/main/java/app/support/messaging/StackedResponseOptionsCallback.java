/*
 * Handles a pick in stacked response options: it stores the option as selectedOption on the view's
 * d, refreshes the first row whose item equals it, then forwards it to the bundle's listener.
 */
package app.support.messaging;

import zendesk.classic.messaging.ui.StackedResponseOptionsView;

final public class StackedResponseOptionsCallback implements UpdateProgressTask {
    public final StackedResponseOptionsView view;
    public final ResponseOptionsBundle state;

    public StackedResponseOptionsCallback(StackedResponseOptionsView view, ResponseOptionsBundle state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void update(zendesk.classic.messaging.h_2.h_3 option) {
        int i = 0;

        view.d.selectedOption = option;

        int max = view.d.getItemCount();
        while (i < max) {
            if (view.d.f(i).equals(option)) {
                view.d.notifyItemChanged(i);
                // Stops at the first equal item, so one row at most is rebound; if none matches,
                // nothing is refreshed but the listener is still called.
                break;
            }
            i++;
        }
        this.state.clickListener.update(option);
    }
}
