package app.documents.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "app.documents.core";
  public static final String BUILD_TYPE = "release";
  public static final String BOX_INFO_CLIENT_ID = "YOUR_BOX_INFO_CLIENT_ID";
  public static final String BOX_INFO_REDIRECT_URL = "https://service.vendor-test.example/oauth2.aspx";
  public static final String BOX_COM_CLIENT_ID = "YOUR_BOX_COM_CLIENT_ID";
  public static final String BOX_COM_REDIRECT_URL = "https://service.vendor.example/oauth2.aspx";
  public static final String BOX_AUTH_URL = "https://account.box.com/api/oauth2/authorize?";
  public static final String BOX_VALUE_RESPONSE_TYPE = "code";
}
