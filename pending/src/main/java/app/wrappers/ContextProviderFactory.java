/*
 * Reads the Android context, screen density and edge-effect configuration from a local reader. It
 * builds an EdgeEffectOverscroll from them, taking the glow color and padding from the
 * configuration.
 */
package app.wrappers;

import android.content.Context;

import platform.AndroidLocals;
import platform.DisplayLocals;

import runtime.LocalReader;

import units.ScreenDensity;

import kotlin.jvm.functions.Function1;

public final class ContextProviderFactory implements Function1 {
    @Override
    public final Object invoke(Object o) {
        LocalReader composeScope = (LocalReader) o;

        int size = OverscrollDefaults.MODE;

        Context context = (Context) composeScope.read(AndroidLocals.CONTEXT);
        ScreenDensity density = (ScreenDensity) composeScope.read(DisplayLocals.DENSITY);
        EdgeEffectConfig lifecycleOwner = (EdgeEffectConfig) composeScope.read(EdgeEffectLocals.CONFIG);

        // Without a provided configuration no effect is built, and callers receive null.
        if (lifecycleOwner == null) {
            return null;
        }

        return new EdgeEffectOverscroll(context, density, lifecycleOwner.glowColor, lifecycleOwner.padding);
    }
}
