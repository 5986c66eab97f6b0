/*
 * Stores a model, a name, two ints and change bits, and on invoke redraws
 * DogResultComposables.RatingStars with them through the composer passed in.
 */
package app.barking.compose;

import ak.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDataLambda implements Function2 {

    public final u1.h_2 model;

    public final String name;

    public final int first;

    public final int second;

    public final int changedBits;

    public ComposeDataLambda(u1.h_2 model, String name, int first, int second, int changedBits) {
        this.model = model;
        this.name = name;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        e1.o_2 composer2 = (e1.o_2) composer;
        ((Integer) changed).getClass();
        // changedBits | 1 sets the lowest bit before u_2.e, so 0 becomes 1 and 2 becomes 3; the
        // incoming changed value is only cast to Integer and never read.
        int a10 = u_2.e(changedBits | 1);

        DogResultComposables.RatingStars(model, name, first, second, composer2, a10);
        return Unit.INSTANCE;
    }
}
