/*
 * Draws the dog-name field's hint as one Text. When shouldExecute returns false, it skips to the
 * end of its group instead.
 */
package app.onboarding.dog;

import com.weldalio.android.R;

import compose.Composer;

import app.common.FontFamily;
import app.common.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.ComposeText;

import resources.ColorResolver;
import resources.StringResolver;

import typography.TextStyle;

import unit.TextUnitFactory;

public final class DogNameFieldContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Both arguments come from the low bits of the flags: a value of 2 passes 0 and false, and
        // a value of 3 passes 1 and true.
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // The placeholder colour goes in the text's own colour argument, apart from the white
            // carried by the style. The hint and both colours are resolved through the composer on
            // each run.
            ComposeText.Text(StringResolver.resolve(R.string.dog_name_hint, composer), null, ColorResolver.resolve(R.color.placeholder_text, composer), 0L, 0L, null, 0L, 0, false, 0, 0, new TextStyle(ColorResolver.resolve(R.color.white, composer), TextUnitFactory.sp(22), FontWeight.EMPHASIS, FontFamily.DEFAULT, 0L, 0, TextUnitFactory.sp(28), 16646104), composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
