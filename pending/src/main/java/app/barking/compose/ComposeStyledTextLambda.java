/*
 * Keeps two ints, a label and change bits, and on invoke redraws DogResultComposables.EmotionItem
 * with kind, style and label.
 */
package app.barking.compose;

import ak.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStyledTextLambda implements Function2 {

    public final int kind;

    public final int style;

    public final String label;

    public final int changedBits;

    /**
     * The constructor takes changedBits before label, but EmotionItem receives kind, style and
     * label first, then the derived mask.
     */
    public ComposeStyledTextLambda(int kind, int style, int changedBits, String label) {
        this.kind = kind;
        this.style = style;
        this.label = label;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).getClass();
        int a10 = u_2.e(changedBits | 1);

        DogResultComposables.EmotionItem(kind, this.style, label, composer2, a10);
        return Unit.INSTANCE;
    }
}
