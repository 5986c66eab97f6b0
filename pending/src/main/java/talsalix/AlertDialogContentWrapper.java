/*
 * When invoked with a composer, re-runs ConfirmDialogKt.ShowConfirmDialog with every argument
 * captured at construction. The int passed in is cast, but its value is not used; the flags come
 * from the stored changed field instead.
 */
package talsalix;

import ak.u_2;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContentWrapper implements Function2 {
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    public final int changed;

    public AlertDialogContentWrapper(String title, String message, boolean cancelable, String primaryLabel, String secondaryLabel, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onDismiss, int changed) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        o_2 composer = (o_2) t1;
        ((Integer) t2).getClass();
        // Sets the lowest bit of the stored flags before u_2.e. For example, changed 4 becomes 5,
        // and changed 5 stays 5.
        int invalid = u_2.e(changed | 1);
        ConfirmDialogKt.ShowConfirmDialog(title, message, cancelable, primaryLabel, secondaryLabel, onPrimaryClick, onSecondaryClick, onDismiss, composer, invalid);

        return Unit.INSTANCE;
    }
}
