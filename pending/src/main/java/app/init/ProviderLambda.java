package app.init;

import androidx.work.impl.WorkDatabase_Impl;

import app.di.DependencyHolder;
import app.repository.Repository;
import app.work.UpdateProgressTask;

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
        // kind decides what source is cast to: 0 a DependencyHolder, 1 a WorkDatabase_Impl,
        // anything else the view model. A mismatched source throws ClassCastException.
        switch (kind) {
            case 0:
                return (Repository) ((DependencyHolder) source).module.lazyInstance.getValue();
            case 1:
                {
                    WorkDatabase_Impl db = (WorkDatabase_Impl) source;
                    return new UpdateProgressTask(db);
                }
            default:
                ((SterilizationQuestionViewModel) source).events.post(SterilizationQuestionViewModel.Action.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
