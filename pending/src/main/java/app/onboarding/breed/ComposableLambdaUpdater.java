/*
 * A recomposition lambda that calls one of two composables again with the composer it receives.
 * The constructor used fixes the kind. The String constructor gives kind 0, which draws the breed
 * search field with the query and the click callback. The Function1 constructor gives kind 1,
 * which draws the no-result content with the click and retry callbacks. Both branches set the
 * lowest bit of the stored changed flags before converting them. The second argument is never
 * read.
 */
package app.onboarding.breed;

import app.barking.compose.DogResultComposables;

import app.compose.ComposeContext;

import app.flags.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaUpdater implements Function2 {
    public final int kind;
    public final Object value;
    public final Function0 onClick;
    public final int changed;

    public ComposableLambdaUpdater(String value, Function0 onClick, int changed) {
        this.kind = 0;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                String query = (String)this.value;
                ComposeContext composer = (ComposeContext)object;
                // Setting the lowest bit first means, for example, that a stored changed of 6
                // reaches updateChangedFlags as 7.
                int flags = BitUtils.updateChangedFlags(this.changed | 1);
                OnboardingSeventhScreenKt.BreedSearchField(query, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onRetry = (Function1)this.value;
                ComposeContext composer = (ComposeContext)object;
                int flags = BitUtils.updateChangedFlags(this.changed | 1);
                DogResultComposables.NoResultContent(this.onClick, onRetry, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambdaUpdater(Function0 onClick, Function1 value, int changed) {
        this.kind = 1;
        this.onClick = onClick;
        this.value = value;
        this.changed = changed;
    }
}
