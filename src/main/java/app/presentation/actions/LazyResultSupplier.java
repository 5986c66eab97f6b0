package app.presentation.actions;

import android.os.Parcelable;

import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment;



import kotlin.jvm.functions.Function0;


/**
 * Lazy value source: reads the challenge screen data from a fragment's arguments. (The kind merged
 * in from an image library's own lambdas, which flattened its lazy component lists, is not the
 * app's and is left out.)
 */
public final class LazyResultSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LazyResultSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                CurrentChallengeFragment fragment = (CurrentChallengeFragment) obj;
                Parcelable parcelable = fragment.requireArguments().getParcelable("CurrentChallengeScreenData");
                // A missing argument or one of another type gives null instead of throwing.
                return parcelable instanceof CurrentChallengeScreenData ? (CurrentChallengeScreenData) parcelable : null;
        }
    }
}
