/*
 * Recomputes the node's outline from its shape, using the draw scope's current canvas size and
 * layout direction. It stores the result back on the node.
 */
package app.wrappers;

import graphics.OutlineShape;

import node.NodeDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutMeasureAction implements Function0 {
    public final OutlineNode owner;
    public final NodeDrawScope constraints;

    public LayoutMeasureAction(OutlineNode owner, NodeDrawScope constraints) {
        this.owner = owner;
        this.constraints = constraints;
    }

    @Override
    public final Object invoke() {
        OutlineNode owner = this.owner;
        OutlineShape measurePolicy = owner.shape;
        NodeDrawScope constraints = this.constraints;
        // Each call replaces owner.outline; the scope itself also goes in as the third argument of
        // createOutline.
        owner.outline = measurePolicy.createOutline(constraints.canvasScope.size(), constraints.getLayoutDirection(), constraints);
        return Unit.INSTANCE;
    }
}
