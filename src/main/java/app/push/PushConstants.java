/*
 * Fixed push settings: a package name, a build type string and a debug flag.
 */
package app.push;

public final class PushConstants {

    public static final String PUSH_PACKAGE_NAME = "com.example.android.push";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

}
