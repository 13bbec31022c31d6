package mozilla.components.support.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "mozilla.components.support.base";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "";

  public static final String GIT_HASH = "5cff3e640";

  public static final String APPLICATION_SERVICES_VERSION = "0.28.1";

  public static final String LIBRARY_VERSION = "0.54.0";
}
