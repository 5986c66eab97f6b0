/*
 * A node visitor that records in a shared flag whether any visited node has matched the key. It
 * tells the traversal to continue until that first match.
 */
package app.wrappers;

import modifiers.NodeKey;

import refs.BooleanHolder;

import kotlin.jvm.functions.Function1;

public final class ToggleOnceFilter implements Function1 {
    public final NodeKey filter;
    public final BooleanHolder flagHolder;

    public ToggleOnceFilter(NodeKey filter, BooleanHolder flagHolder) {
        this.filter = filter;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object o) {
        // matches is still called on every visited node, even after an earlier match.
        boolean matchedNow = ((KeyedNode) o).matches(filter);
        boolean previouslyMatched = flagHolder.value;

        // Once the flag is true it stays true, so a later node that does not match cannot reset
        // it, and every call after a match returns false.
        boolean alreadyHandled = previouslyMatched || matchedNow;

        flagHolder.value = alreadyHandled;
        // keep visiting until a match has been seen
        return !alreadyHandled;
    }
}
