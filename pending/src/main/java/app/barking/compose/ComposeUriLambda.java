/*
 * Lets one class replay either of two ProfileImage composables with a stored Uri, click callback
 * and change bits. The kind value fixed at construction picks the target. Both branches derive the
 * same mask through u_2.e and cast the composer the same way.
 */
package app.barking.compose;

import ak.u_2;

import android.net.Uri;

import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUriLambda implements Function2 {

    public final Uri uri;

    public final Function0 onClick;

    public final int changedBits;

    public final int kind;

    /**
     * kind is the last constructor argument and is not checked, so any nonzero value, negative
     * ones included, selects the second branch.
     */
    public ComposeUriLambda(Uri uri, Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).intValue();

        // kind 0 draws DogResultComposables.ProfileImage. Any other value draws
        // LordeBexComposables.ProfileImage with the same arguments.
        switch (kind) {
            case 0: {
                // changedBits 0 becomes 1 here, and the default branch computes the same value.
                int a10 = u_2.e(this.changedBits | 1);
                DogResultComposables.ProfileImage(this.uri, onClick, composer2, a10);
                return Unit.INSTANCE;
            }

            default: {
                int a11 = u_2.e(this.changedBits | 1);

                LordeBexComposables.ProfileImage(this.uri, onClick, composer2, a11);
                return Unit.INSTANCE;
            }
        }
    }
}
