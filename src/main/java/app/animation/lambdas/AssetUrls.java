package app.animation.lambdas;

public final class AssetUrls {

  /**
   * Joins base, name and extension as they are, e.g. an asset folder, "dogs/sit" and ".webp".
   */
  public static String getAssetUrl(String base, String name, String extension) {
    return base + name + extension;
  }
}
