package binding;

/**
 * Marks the hand-written view holders of app.binding. Those that a view-binding delegate or a
 * caller's getRoot needs also implement androidx.viewbinding.ViewBinding.
 */
public interface Binding {
}
