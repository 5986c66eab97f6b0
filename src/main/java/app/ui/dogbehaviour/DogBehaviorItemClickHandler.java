/*
 * Handles a tap on a dog behaviour level item. It logs a click event with the level id, user type
 * and item id. If the previous level is completed, it opens the item's content screen with a side
 * animation. If not, it shows an alert whose single OK button only dismisses it.
 */
package app.ui.dogbehaviour;

import androidx.appcompat.app.AlertDialog;
import app.navigation.AnimationType;
import app.navigation.OnboardingStep;

import com.weldalio.android.R;
import com.weldalio.android.models.domain.DogBehaviorElementItem;
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class DogBehaviorItemClickHandler implements Function1 {

    public final DogBehaviorItemFragment fragment;

    public DogBehaviorItemClickHandler(DogBehaviorItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        DogBehaviorElementItem element = (DogBehaviorElementItem) p0;
        DogBehaviorItemFragment fragment = this.fragment;
        // The user value is "free" when the prefs report debug and "paid" otherwise.
        fragment.getAnalytics().trackEvent(
            "click_decode_level_item",
            MapsKt.mapOf(
                new Pair("levelID", element.getLevelId()),
                new Pair("user", fragment.getPrefs().isDebug() ? "free" : "paid"),
                new Pair("itemID", element.getId())
            )
        );
        if (element.isPrevLevelCompleted()) {
            DogBehaviorContentScreenData screenData = new DogBehaviorContentScreenData(element);
            fragment.getPushScreenInteractor().openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR_CONTENT, screenData, AnimationType.SIDE);
        } else {
            // A theme id of 0 leaves the dialog to the default alert theme of the fragment's
            // context.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), 0);
            builder.setMessage(R.string.level_item_unlock);
            builder.setPositiveButton(R.string.btn_ok, new CloseDialogListener()).show();
        }
        return Unit.INSTANCE;
    }
}
