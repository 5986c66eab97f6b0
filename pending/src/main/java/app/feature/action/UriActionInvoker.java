/*
 * Holds a title, a uri, three callbacks and a flags value. On each invoke it passes them to
 * OnboardingNSixthLayout, together with the composer taken from the first argument. The second
 * argument is only checked to be an Integer; its value is not used.
 */
package app.feature.action;

import ak.u_2;

import android.net.Uri;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriActionInvoker implements Function2 {

    public final String title;
    public final Uri uri;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;

    public UriActionInvoker(
            String title,
            Uri uri,
            Function0 onCancel,
            Function0 onConfirm,
            Function0 onDismiss,
            int flags
    ) {
        this.title = title;
        this.uri = uri;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(
            Object o,
            Object o2
    ) {
        o_2 composer = (o_2) o;
        ((Integer) o2).intValue();
        // The lowest bit is always set before u_2.e is called: flags 6 becomes 7, and flags 7
        // stays 7.
        final int updateChangedFlags = u_2.e(flags | 1);
        OnboardingNSixthComposablesKt.OnboardingNSixthLayout(title, uri, onCancel, onConfirm, onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
