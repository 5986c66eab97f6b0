package app.main.code.di.component;

import app.interactors.ExperimentsInteractor;
import app.interactors.SubscriptionUseCase;

/** What the special offers of other versions take from the application's graph; app.di3.AppComponent implements it. */
public interface AppComponent {
    SubscriptionUseCase billingInteractor();

    ExperimentsInteractor experimentsInteractor();
}
