/*
 * Captures every argument of DogResultComposables.ResultCard so that a composer can call invoke
 * and redraw the card with identical inputs. These are an image Uri, six strings, four ints, two
 * click callbacks, a change callback, an enabled flag and three bit masks. invoke casts the
 * composer and derives two masks through u_2.e. It then forwards everything else unchanged, in the
 * same order as the constructor.
 */
package app.barking.compose;

import ak.u_2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFormLambda implements Function2 {

    public final Uri uri;

    public final String title;

    public final String subtitle;

    public final String label;

    public final int width;

    public final int height;

    public final int style;

    public final int color;

    public final String hint;

    public final String caption;

    public final String footer;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public final Function1 onChange;

    public final boolean enabled;

    public final int changedBits;

    public final int changedBits2;

    /**
     * Passed straight through as ResultCard's last argument, without going through u_2.e.
     */
    public final int defaultBits;

    /**
     * Arguments are stored in ResultCard's parameter order, so swapping two same-typed ints or
     * strings at a call site would still compile but feed them to the wrong parameters.
     */
    public ComposeFormLambda(Uri uri,
                             String title,
                             String subtitle,
                             String label,
                             int width,
                             int height,
                             int style,
                             int color,
                             String hint,
                             String caption,
                             String footer,
                             Function0 onPrimary,
                             Function0 onSecondary,
                             Function1 onChange,
                             boolean enabled,
                             int changedBits,
                             int changedBits2,
                             int defaultBits) {
        this.uri = uri;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.width = width;
        this.height = height;
        this.style = style;
        this.color = color;
        this.hint = hint;
        this.caption = caption;
        this.footer = footer;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onChange = onChange;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).getClass();
        // Only the first mask gets its lowest bit set, so changedBits 8 becomes 9 before u_2.e,
        // while changedBits2 is passed to u_2.e unchanged.
        int a10 = u_2.e(changedBits | 1);
        int b10 = u_2.e(changedBits2);

        // The composer and the two derived masks come after the fifteen captured values, and
        // defaultBits comes last.
        DogResultComposables.ResultCard(
                uri,
                this.title,
                this.subtitle,
                this.label,
                this.width,
                this.height,
                this.style,
                this.color,
                this.hint,
                this.caption,
                this.footer,
                onPrimary,
                this.onSecondary,
                this.onChange,
                this.enabled,
                composer2,
                a10,
                b10,
                defaultBits
        );
        return Unit.INSTANCE;
    }
}
