/*
 * Does the same two-way dispatch as the restart action but posts no result. Index 0 casts receiver
 * to BarkingResultFragment and pops the screen, and any other index calls receiver as a Function0.
 */
package app.barking.compose;

import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult.BarkingResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BarkingResultLambda implements Function0 {

    public final Object receiver;

    public final int index;

    public BarkingResultLambda(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        // A receiver of the wrong type for its index throws ClassCastException at the cast.
        switch (index) {
            case 0:
                ((BarkingResultFragment)receiver).getPopScreenInteractor().openScreen(null, false);
                return Unit.INSTANCE;

            default:
                ((Function0)receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
