/*
 * Follows the same pattern with a uri and one callback. invoke forwards them, the composer and the
 * adjusted flags to AvatarPicker.
 */
package app.feature.action;

import ak.u_2;

import android.net.Uri;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriStreamInvoker implements Function2 {

    public final Uri uri;
    public final Function0 onDone;
    public final int flags;

    public UriStreamInvoker(
            Uri uri,
            Function0 onDone,
            int flags
    ) {
        this.uri = uri;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public Object invoke(
            Object o,
            Object o2
    ) {
        o_2 composer = (o_2) o;
        ((Integer) o2).intValue();
        // Setting the low bit turns flags 0 into 1 and flags 2 into 3, and leaves any odd value
        // unchanged.
        final int updateChangedFlags = u_2.e(flags | 1);
        OnboardingNSixthComposablesKt.AvatarPicker(uri, onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
