/*
 * Adapts a four-argument call of model, index, Composer and flags to a composable content lambda.
 * The lambda is skipped when the composer says there is nothing to render.
 */
package lists;

import functions.QuadFunction;

import kotlin.Unit;

import lambdas.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;

public final class ContentSlotAction implements QuadFunction {

    public final ComposableLambdaImpl content;

    public ContentSlotAction(ComposableLambdaImpl composableLambdaImpl) {
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CoursesViewModel model = (CoursesViewModel) obj;
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // When bits 1 and 2 hold no change info, they are filled in: 4 if the composer reports the
        // model changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(model) ? 4 : 2;
        }
        // Passes bit 0, and whether bits 0, 1 and 7 differ from exactly 0x82; e.g. flags 0x82 give
        // 0 and false.
        if (composer.shouldRender(intValue & 1, (intValue & 0x83) != 130)) {
            // Only bits 1 to 3 (mask 14) are forwarded to the content.
            this.content.invoke(model, composer, intValue & 14);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }
}
