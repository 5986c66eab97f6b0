/*
 * Callback that copies a captured text value, input options, editor state and change callback into
 * the EditorSession it receives. It then refreshes the session's keyboard controller, layout
 * coordinates and view configuration from the view model's host node. It returns Unit, so it acts
 * purely as an update step on the session.
 */
package editor;

import input.InputOptions;
import input.TextValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import textfield.EditorState;

public final class EditorStateUpdater implements Function1 {
   public final EditorState editorState;
   public final InputOptions filter;
   public final Function1 onChange;
   public final CoursesViewModel state;
   public final TextValue value;

   public EditorStateUpdater(TextValue value, CoursesViewModel state, InputOptions filter, EditorState editorState, Function1 onChange) {
      this.value = value;
      this.state = state;
      this.filter = filter;
      this.editorState = editorState;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object o) {
      EditorSession session = (EditorSession)o;
      EditorHost.Node host = this.state.host;
      session.value = this.value;
      session.filter = this.filter;
      session.editorState = this.editorState;
      session.onChange = this.onChange;
      // With no host node, all three host-derived fields are set to null rather than keeping
      // earlier values.
      session.keyboardController = host != null ? host.getKeyboardController() : null;
      session.layoutCoordinates = host != null ? host.getLayoutCoordinates() : null;
      session.viewConfiguration = host != null ? host.getViewConfiguration() : null;
      return Unit.INSTANCE;
   }
}
