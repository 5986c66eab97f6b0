/*
 * Zero-argument action that logs the popup_nointernet analytics event through the captured view
 * model's analytics gateway. Besides that logging, it only returns Unit.
 */
package app.presentation.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoInternetPopupAction implements Function0 {
    public final CurrentChallengeViewModel host;

    public NoInternetPopupAction(CurrentChallengeViewModel currentChallengeViewModel) {
        this.host = currentChallengeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CurrentChallengeViewModel viewModel = this.host;
        viewModel.getAnalyticsGateway().logEvent("popup_nointernet");
        return Unit.INSTANCE;
    }
}
