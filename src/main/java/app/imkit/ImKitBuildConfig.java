/*
 * Compile-time build constants for a release, non-debug library build.
 */
package app.imkit;

public final class ImKitBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.android.imkit";
  public static final String BUILD_TYPE = "release";
}
