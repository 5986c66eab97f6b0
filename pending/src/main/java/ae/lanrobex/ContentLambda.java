/*
 * Implements a two-argument composable body that branches on kind. Kind 0 draws the onboarding
 * ninth view around the stored zero-argument callback. Any other kind renders the stored string as
 * styled text. The first constructor sets kind to 0 with a Function0 as value, and the string
 * constructor sets it to 1 with a String, so the casts in l depend on that pairing staying intact.
 * invoke only forwards to l.
 */
package ae.lanrobex;

import bits.BitUtils;

import com.weldalio.android.R;

import app.common.FontFamily;
import app.common.FontStyle;
import app.common.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.ComposeText;

import resources.ColorResolver;

import androidx.compose.runtime.Composer;

import styles.TextStyle;

import units.TextUnitFactory;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in l: 0 expects value to hold a Function0, and any other number expects a
     * String.
     */
    public final int kind;
    public final Object value;

    public ContentLambda(int i, Function0 content) {
        this.kind = 0;
        this.value = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return l(obj, obj2);
    }

    public final Object l(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.value;
        switch (i) {
            case 0:
                Function0<Unit> function0 = (Function0<Unit>) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OnboardingNNinthScreenKt.OnboardingNNinthView(function0, composer, BitUtils.updateFlags(1));
                return Unit.a;
            default:
                String str = (String) obj3;
                Composer textComposer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The first argument is the lowest change bit, and the second is whether the low
                // two bits differ from 2. For example, changed = 2 passes 0 and false, while
                // changed = 3 passes 1 and true. When shouldRender returns false, the composer is
                // told to skip instead.
                if (textComposer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    long sizeA = TextUnitFactory.sp(17);
                    FontStyle fontStyle = FontFamily.appFamily;
                    long sizeB = TextUnitFactory.sp(22);
                    FontWeight fontWeight = FontWeight.titleWeight;
                    long primaryBlack = ColorResolver.resolve(R.color.primary_black, textComposer);
                    // The style takes the resolved primary black colour with the 17 sp and 22 sp
                    // sizes, the title weight and the app family; the other arguments are passed
                    // through unchanged.
                    TextStyle style = new TextStyle(primaryBlack, sizeA, fontWeight, fontStyle, 0L, 0, sizeB, 16646104);
                    long placeholderColor = ColorResolver.resolve(R.color.placeholder_text, textComposer);
                    // The placeholder colour is resolved on its own and passed next to the string,
                    // separate from the style's colour.
                    ComposeText.render(str, null, placeholderColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, textComposer, 0, 0, 131066);
                } else {
                    textComposer.skip();
                }
                return Unit.a;
        }
    }

    public ContentLambda(String text) {
        this.kind = 1;
        this.value = text;
    }
}
