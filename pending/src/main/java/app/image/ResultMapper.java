/*
 * Rewrites a SessionEventLogger.Action by swapping in one of three optional callbacks. The
 * callback is chosen by the action's kind and, for Loaded actions, by the type of the request's c
 * field. A null callback leaves the action as it was.
 */
package app.image;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    public final g2.b_2 successCallback;
    public final g2.b_2 errorCallback;
    public final g2.b_2 emptyCallback;

    public ResultMapper(g2.b_2 callback, g2.b_2 callback2, g2.b_2 callback3) {
        this.successCallback = callback;
        this.errorCallback = callback2;
        this.emptyCallback = callback3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SessionEventLogger.Action action = (SessionEventLogger.Action) obj;
        // Any other action kind, and a null argument, skip both branches and are returned
        // unchanged.
        if (action instanceof SessionEventLogger.Action.Idle) {
            g2.b_2 callback = this.successCallback;
            return callback != null ? new SessionEventLogger.Action.Idle(callback) : (SessionEventLogger.Action.Idle) action;
        }
        if (action instanceof SessionEventLogger.Action.Loaded) {
            SessionEventLogger.Action.Loaded loaded = (SessionEventLogger.Action.Loaded) action;
            // obj now holds the original Loaded, so any branch below that builds no new action
            // returns it through the final return.
            obj = loaded;
            // A request whose c is an m8.j_2 uses errorCallback; any other request uses
            // emptyCallback. In both cases the new Loaded keeps the same request and changes only
            // the callback.
            if (loaded.request.c instanceof m8.j_2) {
                g2.b_2 callback2 = this.errorCallback;
                if (callback2 != null) {
                    return new SessionEventLogger.Action.Loaded(callback2, loaded.request);
                }
            } else {
                g2.b_2 callback3 = this.emptyCallback;
                obj = callback3 != null ? new SessionEventLogger.Action.Loaded(callback3, loaded.request) : loaded;
            }
        }
        return obj;
    }
}
