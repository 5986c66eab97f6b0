/*
 * Stores a modifier, a SessionEventLogger, an alignment, a theme and change flags. Each time it is
 * invoked with a composer, it passes them to Renderer.renderDeferred.
 */
package app.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredRenderInvoker implements Function2 {
    public final u1.h_2 modifier;
    public final SessionEventLogger host;
    public final u1.b_2 alignment;
    public final s2.j_2 theme;
    public final int changedFlags;

    public DeferredRenderInvoker(u1.h_2 modifier, SessionEventLogger sessionEventLogger, u1.b_2 alignment, s2.j_2 theme, int i) {
        this.modifier = modifier;
        this.host = sessionEventLogger;
        this.alignment = alignment;
        this.theme = theme;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer throws ClassCastException on the next line. Its
        // value is otherwise unused.
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is set first, so changedFlags 4 reaches u_2.e as 5.
        int updateChangedFlags = ak.u_2.e(this.changedFlags | 1);
        Renderer.renderDeferred(this.modifier, this.host, this.alignment, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
