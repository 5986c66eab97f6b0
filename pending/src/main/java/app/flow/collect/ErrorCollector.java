/*
 * Handles a failure on a channel. The throwable goes first to the error handler, then closes the
 * scope's channel buffer. After that, every element still buffered is drained and passed to the
 * element callback together with the same throwable. The method returns Unit.
 */
package app.flow.collect;

import app.channel.ChannelBuffer;
import app.channel.ReceiveResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCollector implements Function1 {

    public final CourseItemConverter onError;
    public final ChallengeDeleteAdapter scope;
    public final ElementCallback collector;

    public ErrorCollector(CourseItemConverter onError, ChallengeDeleteAdapter scope, ElementCallback collector) {
        this.onError = onError;
        this.scope = scope;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable p1 = (Throwable) p0;
        onError.invoke(p1);
        ChannelBuffer channel = scope.buffer;
        // The buffer is closed before the drain starts, so the loop below only sees elements that
        // were already buffered when the failure arrived.
        channel.closeWith(p1, false);
        Object o;
        Object obj;
        // Hand every element still buffered to the callback together with the cause
        while (true) {
            o = channel.pollResult();
            obj = ReceiveResults.valueOrNull(o);
            // The drain ends at the first poll whose result gives null from valueOrNull.
            if (obj == null) {
                break;
            }
            collector.invoke(obj, p1);
        }
        return Unit.INSTANCE;
    }
}
