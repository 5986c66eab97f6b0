package app.binding;

/**
 * Implements binding.Binding with no fields, so it holds no view references.
 */
public final class EmptyBinding2 implements binding.Binding {}
