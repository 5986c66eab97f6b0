/*
 * Each call takes one ConstraintsState, cancels the held subscription with a null cause, and then
 * offers the state to the emitter channel, returning Unit.
 */
package network.constraints;

import channels.StateChannel;

import jobs.Cancellable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetworkStateListener implements Function1 {
    public final Cancellable subscription;
    public final StateChannel emitter;

    public NetworkStateListener(Cancellable subscription, StateChannel emitter) {
        this.subscription = subscription;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        ConstraintsState state = (ConstraintsState) obj;
        this.subscription.cancel(null);
        this.emitter.offer(state);
        return Unit.INSTANCE;
    }
}
