package app.support.messaging;

import java.util.Collections;

import zendesk.classic.messaging.ui.ResponseOptionsView;

final public class InlineResponseOptionsCallback implements UpdateProgressTask {
    public final ResponseOptionsView optionsView;
    public final ResponseOptionsBundle state;

    public InlineResponseOptionsCallback(ResponseOptionsView optionsView, ResponseOptionsBundle state) {
        this.optionsView = optionsView;
        this.state = state;
    }

    @Override
    public void update(zendesk.classic.messaging.h_2.h_3 option) {
        optionsView.d.g(Collections.singletonList(option));
        state.clickListener.update(option);
    }
}
