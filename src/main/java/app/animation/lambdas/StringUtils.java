/*
 * Appends a boolean as "true" or "false", then a char, and returns the builder's whole contents.
 */
package app.animation.lambdas;

public final class StringUtils {

  public static String appendAndGet(StringBuilder stringBuilder, boolean boolVal, char unicodeChar) {
    stringBuilder.append(boolVal);
    stringBuilder.append(unicodeChar);
    // The builder is also changed in place, so "x" with true and ';' leaves the builder holding
    // "xtrue;".
    return stringBuilder.toString();
  }
}
