/*
 * Eagerly created single instance with a private constructor and no state or behaviour beyond
 * getInstance.
 */
package com.gardera.atp.base;

public class SritClient {

    private static final SritClient ourInstance = new SritClient();

    public static SritClient getInstance() {
        return ourInstance;
    }

    private SritClient() {
    }
}
