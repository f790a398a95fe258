package lib.toolkit.base;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "lib.toolkit.base";
    public static final String BUILD_TYPE = "release";
    public static final String ROOT_FOLDER = "Workspace";
    public static final String DEFAULT_HOST = "portal.example";
    public static final String SUBDOMAIN = "personal";
    public static final String DEFAULT_INFO_HOST = "helpdesk.example";
}
