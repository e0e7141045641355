/*
 * Holds fixed build constants for the picker library: a release, non-debug build with no flavor,
 * plus its version code and name.
 */
package unnamed;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bigkoo.pickerview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "3.0.8";
}
