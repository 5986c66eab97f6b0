/*
 * Wraps one of two no-argument actions chosen by index. Index 0 treats receiver as a
 * BarkingResultFragment, posts a restart result and pops the screen. Any other index runs receiver
 * as a Function0.
 */
package app.barking.compose;

import app.interactors.ScreenNavigator;
import app.listeners.BaseScreenFragment;

import talsalix.AudioId;

import com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult.BarkingResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BarkingRestartLambda implements Function0 {

    public final Object receiver;

    public final int index;

    public BarkingRestartLambda(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0: {
                BaseScreenFragment host = (BarkingResultFragment)receiver;
                // The restart marker is an AudioId built from a fixed label and true, stored under
                // BARKING_RESULT_RESTART_KEY before openScreen(null, false) pops the screen.
                AudioId selectedAudioId = new AudioId("BarkingRepeatActionResult", true);
                host.getSetGlobalResultInteractor().setResult("BARKING_RESULT_RESTART_KEY", selectedAudioId);
                host.getPopScreenInteractor().openScreen(null, false);
                return Unit.INSTANCE;
            }

            // A receiver whose type does not match its index fails the cast with
            // ClassCastException.
            default:
                ((Function0)receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}
