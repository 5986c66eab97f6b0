package app.resources;

/**
 * Two attribute ids. Each one's position is its index in the styled attributes.
 */
public final class ThemeAttrs {

    // Attribute resource ids of a styleable
    public static final int[] attrs = {2130970014, 2130970030};
}
