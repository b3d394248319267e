package app.lifecycle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.trello.rxlifecycle3.android";
  @Deprecated public static final String LIBRARY_PACKAGE_NAME_DEPRECATED = "com.trello.rxlifecycle3.android";
}
