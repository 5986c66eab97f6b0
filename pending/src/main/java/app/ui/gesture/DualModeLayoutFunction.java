/*
 * Serves as a one-argument callback whose meaning depends on mode. Mode 0 builds an outline from
 * the cache draw scope's size and layout direction and returns a draw-with-content block that
 * paints it. Any other mode subtracts an incoming float from a FloatHolder and passes the new
 * value to a target function.
 */
package app.ui.gesture;

import androidx.compose.ui.draw.CacheDrawScope;
import draw.DrawBehindBlock;
import graphics.Outline;
import graphics.OutlineShape;
import material.ColorSource;
import refs.FloatHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualModeLayoutFunction implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second must match the mode: OutlineShape and ColorSource for 0, and
     * FloatHolder and Function1 otherwise.
     */
    public DualModeLayoutFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        int m = this.mode;
        Object a = this.first;
        Object b = this.second;

        switch (m) {
            case 0:
                OutlineShape measurer = (OutlineShape) a;
                ColorSource sizeProvider = (ColorSource) b;
                CacheDrawScope frameScope = (CacheDrawScope) scopeObj;
                // Built here, outside the returned draw block, so every draw through that block
                // reuses this one outline.
                Outline measured = measurer.createOutline(frameScope.cacheParams.getSize(),
                        frameScope.cacheParams.getLayoutDirection(),
                        frameScope);
                DrawFunction drawLambda = new DrawFunction(measured, sizeProvider);
                return frameScope.onDrawWithContent(new DrawBehindBlock(drawLambda));

            case 1:
            default:
                FloatHolder state = (FloatHolder) a;
                Function1 target = (Function1) b;
                float delta = ((Float) scopeObj).floatValue();
                // Subtracting means a positive input lowers the value; e.g. 10 with input 3
                // becomes 7, and 7 is what target receives.
                state.value -= delta;
                target.invoke(state.value);
                return Unit.INSTANCE;
        }
    }
}
