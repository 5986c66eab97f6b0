/*
 * A recomposition lambda for the breed search sheet. It passes the stored list, title, enabled
 * flag, click callback and both Function1 callbacks straight to SearchBreedSheet, in constructor
 * order, together with the composer it receives. The second argument is not read, and each call
 * derives the flags from updateChangedFlags(1).
 */
package app.onboarding.breed;

import java.util.List;

import app.compose.ComposeContext;

import app.flags.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final List items;
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onLongClick;

    public ScreenContentLambda(List items, String title, boolean enabled, Function0 onClick, Function1 onSelect, Function1 onLongClick, int changed) {
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext composer = (ComposeContext) object;
        int flags = BitUtils.updateChangedFlags(1);
        OnboardingSeventhScreenKt.SearchBreedSheet(this.items, this.title, this.enabled, this.onClick, this.onSelect, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
