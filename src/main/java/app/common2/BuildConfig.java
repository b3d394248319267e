package app.common2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wdullaer.materialdatetimepicker";
  public static final String BUILD_TYPE = "release";
}
