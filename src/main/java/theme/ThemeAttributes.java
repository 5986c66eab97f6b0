/*
 * Holds a one-element array of attribute ids as a shared static constant.
 */
package theme;

public final class ThemeAttributes {
    public static final int[] attributeIds = {16842948};
}
