package app.binding;

/**
 * Implements g7.a_2 with no fields, so it holds no view references.
 */
public final class EmptyBinding2 implements g7.a_2 {}
