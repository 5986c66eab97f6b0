/*
 * Builds an InsertProgressTask from up to three lazy animations, any of which may be null. The
 * enter and exit specs, when present, are animated with adapter objects built around the shared
 * enter and exit states. Both states' data is then read. Finally, the pop spec, if present, is
 * animated with the shared delete adapter and a query adapter over the same states. The three
 * animation results, null for any missing spec, go to the task in enter, exit, pop order.
 */
package util;

import animation.Transition;

public final class TransitionState implements TransitionBuilder {
    public final Transition.LazyAnimation enterSpec;
    public final EnterState enterState;
    public final Transition.LazyAnimation exitSpec;
    public final ExitState exitState;
    public final Transition.LazyAnimation popSpec;
    public final Transition transition;

    public TransitionState(Transition.LazyAnimation enterSpec, Transition.LazyAnimation exitSpec, Transition transition, EnterState enterState, ExitState exitState, Transition.LazyAnimation popSpec) {
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.transition = transition;
        this.enterState = enterState;
        this.exitState = exitState;
        this.popSpec = popSpec;
    }

    @Override
    public final InsertProgressTask build() {
        Transition.LazyAnimation.AnimationData animateOutlineBorderStroke;
        Transition.LazyAnimation.AnimationData exitAnimation;
        Transition.LazyAnimation enterSpec = this.enterSpec;
        EnterState enterState = this.enterState;
        ExitState exitState = this.exitState;
        // A missing spec puts null in its slot of the task rather than skipping the task.
        if (enterSpec != null) {
            animateOutlineBorderStroke = enterSpec.animate(new FindProgressByIdsTask(enterState, exitState), new UpdateProgressTask(enterState, exitState));
        } else {
            animateOutlineBorderStroke = null;
        }
        Transition.LazyAnimation exitSpec = this.exitSpec;
        if (exitSpec != null) {
            exitAnimation = exitSpec.animate(new ActivityHolder(enterState, exitState), new LessonProgressInsertAdapter(enterState, exitState));
        } else {
            exitAnimation = null;
        }
        // The order in which enter and exit data are read depends on the current transition state.
        if (this.transition.transitionState.getCurrentState() == LinkMetadataParser.PreEnter) {
            enterState.getData();
            exitState.getData();
        } else {
            exitState.getData();
            enterState.getData();
        }
        Transition.LazyAnimation.AnimationData animateOutlineBorderStroke2 = null;
        Transition.LazyAnimation popSpec = this.popSpec;
        if (popSpec != null) {
            animateOutlineBorderStroke2 = popSpec.animate(LessonProgressDeleteAdapter.INSTANCE, new LessonProgressQueryAdapter(null, enterState, exitState));
        }
        return new InsertProgressTask(animateOutlineBorderStroke, exitAnimation, animateOutlineBorderStroke2);
    }
}
