/*
 * Stores three strings and change bits, then on invoke casts the composer and redraws
 * DogResultComposables.EmotionSection with the strings in the order they were given.
 */
package app.barking.compose;

import ak.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextsLambda implements Function2 {

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final int changedBits;

    public ComposeTextsLambda(String firstText,
                              String secondText,
                              String thirdText,
                              int changedBits) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed and dropped; only the stored changedBits reaches
        // u_2.e, with its lowest bit set, so 4 becomes 5.
        int a10 = u_2.e(changedBits | 1);

        DogResultComposables.EmotionSection(firstText, this.secondText, thirdText, composer2, a10);
        return Unit.INSTANCE;
    }
}
