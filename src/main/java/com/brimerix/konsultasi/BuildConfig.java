package com.brimerix.konsultasi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brimerix.konsultasi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  // Fields from build type: release
  public static final String SERVER_WEB = "https://server.example/";
  public static final String SERVER_MOBILE_URL = "https://server.example/myintegs/";
}
