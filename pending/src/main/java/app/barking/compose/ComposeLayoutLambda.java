/*
 * Bundles an image Uri, a title, a ChallengeResult, three callbacks and two ints, and on invoke
 * replays DogResultComposables.ResultContent through the composer passed in. flagsA is forwarded
 * as a plain argument, while changedBits only reaches the call after passing through u_2.e.
 */
package app.barking.compose;

import ak.u_2;

import android.net.Uri;

import talsalix.ChallengeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutLambda implements Function2 {

    public final Uri uri;

    public final int flagsA;

    public final ChallengeResult model;

    public final int changedBits;

    public final Function0 onBack;

    public final Function0 onNext;

    public final Function1 onChange;

    public final String title;

    /**
     * The constructor takes its arguments in the order ResultContent later receives them, with
     * changedBits standing where the derived mask goes.
     */
    public ComposeLayoutLambda(Uri uri, String title, ChallengeResult model,
                               Function0 onBack,
                               Function0 onNext,
                               Function1 onChange,
                               int flagsA, int changedBits) {
        this.uri = uri;
        this.title = title;
        this.model = model;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onChange = onChange;
        this.flagsA = flagsA;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).getClass();
        // Setting the lowest bit turns changedBits 6 into 7 before u_2.e.
        int a10 = u_2.e(changedBits | 1);

        DogResultComposables.ResultContent(uri, this.title, model, onBack, onNext, onChange, flagsA, composer2, a10);
        return Unit.INSTANCE;
    }
}
