package com.gardera.atp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.gardera.atp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "3.4";
  public static final String BASEURL = "https://api.atp-services.example/services/api/";
  public static final String CONSUMER_URL = "https://secure.urjamitra.in/urjamitra/webservices/search/User_Atp/Atp2017juvnl/";
  public static final String SRIT_URL = "https://secure.urjamitra.in/urjamitra/atpapi/dcr/mno/";
}
