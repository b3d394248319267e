package app.config2;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "example.app";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 110312;

    public static final String VERSION_NAME = "v9.9.4";

    public static final String GIT_COMMIT = "a72bbb8a2f";
}
