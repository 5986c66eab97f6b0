/*
 * Captures every argument of Renderer.render except the composer and replays them on each invoke.
 * The same render call can therefore be repeated with whatever composer arrives as the first
 * argument.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderInvoker implements Function2 {
    public final Host host;
    public final u1.h_2 modifier;
    public final Function1 content;
    public final Function1 onChanged;
    public final u1.b_2 alignment;
    public final s2.j_2 theme;
    public final int changedFlags;
    public final int defaultFlags;

    public RenderInvoker(Host host, u1.h_2 modifier, Function1 function1, Function1 function12, u1.b_2 alignment, s2.j_2 theme, int i, int i2) {
        this.host = host;
        this.modifier = modifier;
        this.content = function1;
        this.onChanged = function12;
        this.alignment = alignment;
        this.theme = theme;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // As in the sibling invokers, the second argument is only type-checked, and a null value
        // throws on the next line.
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets its lowest bit set, so changedFlags 4 gives u_2.e(5).
        int updateChangedFlags = ak.u_2.e(this.changedFlags | 1);
        // defaultFlags is passed to u_2.e exactly as stored, so defaultFlags 4 gives u_2.e(4).
        int updateChangedFlags2 = ak.u_2.e(this.defaultFlags);
        Renderer.render(this.host, this.modifier, this.content, this.onChanged, this.alignment, this.theme, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
