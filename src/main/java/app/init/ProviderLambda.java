package app.init;



import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SterilizationQuestionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {

    public final int kind;
    public final Object source;

    public ProviderLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The source is the view model; any other source throws ClassCastException. (The kinds
        // merged in from the libraries' own lambdas, a lazy module instance and a WorkManager
        // progress task, are not the app's and are left out.)
        ((SterilizationQuestionViewModel) source).getEvents().postValue(SterilizationQuestionViewModel.Action.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
