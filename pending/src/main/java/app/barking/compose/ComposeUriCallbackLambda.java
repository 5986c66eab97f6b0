/*
 * Captures an image Uri, open and close callbacks and change bits, and on invoke redraws
 * DogResultComposables.ProfileHeader with them through the given composer.
 */
package app.barking.compose;

import ak.u_2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUriCallbackLambda implements Function2 {

    public final Uri uri;

    public final Function0 onOpen;

    public final Function0 onClose;

    public final int changedBits;

    /**
     * onOpen and onClose are forwarded in this order, so swapping them at construction swaps the
     * two actions inside ProfileHeader.
     */
    public ComposeUriCallbackLambda(Uri uri,
                                    Function0 onOpen,
                                    Function0 onClose,
                                    int changedBits) {
        this.uri = uri;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).intValue();
        // With changedBits 2 this passes 3 to u_2.e.
        int a10 = u_2.e(changedBits | 1);

        DogResultComposables.ProfileHeader(uri, onOpen, onClose, composer2, a10);
        return Unit.INSTANCE;
    }
}
