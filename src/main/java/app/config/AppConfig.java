/*
 * Compile-time constants for a release build with debug turned off, plus the DAO package name.
 */
package app.config;

public final class AppConfig {
    /**
     * Debug模式
     */
    public static final boolean DEBUG = false;
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * DAO包名
     */
    public static final String DAO_PACKAGE = "im.zuber.android.dao";
}
