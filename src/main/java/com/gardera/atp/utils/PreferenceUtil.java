/*
 * Wraps one private SharedPreferences file behind a cached instance, with a typed getter and
 * setter for each key. Every setter writes through putString or putBoolean, which call apply, so a
 * read in the same process sees the new value at once while the disk write happens later. Unset
 * booleans read false. clearData wipes every key in one edit and carries the Firebase token over.
 */
package com.gardera.atp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state in one SharedPreferences file: the login session (token, user, role,
 * areas and login flags), the Firebase token, the screen mode the dashboard picked and the
 * area/circle/division/subdivision/location chosen on the select-area screen. Strings read ""
 * when unset.
 */
public class PreferenceUtil {

    /**
     * Renaming this opens a different, empty file, so every stored value, the session included,
     * would read as unset.
     */
    private static final String PREF_NAME = "atp_preferences";

    /**
     * These key strings are what is stored on disk. Changing one leaves the old value behind under
     * the old key, and its getter then reads the default.
     */
    private static final String TOKEN = "token";
    private static final String FIREBASE_TOKEN = "firebase_token";
    private static final String USER_ID = "user_id";
    private static final String ROLE_NAME = "role_name";
    private static final String ROLE_ID = "role_id";
    private static final String AREA_IDS = "area_ids";
    private static final String IS_ADMIN = "is_admin";
    private static final String IS_XIPHIAS_LOGIN = "is_xiphias_login";
    private static final String IS_OPERATOR_LOGGED = "is_operator_logged";

    /**
     * Feature flags of the logged-in user: each reads false until its setter stores true, and
     * again after clearData.
     */
    private static final String IS_DCR = "is_dcr";
    private static final String IS_MCR = "is_mcr";
    private static final String IS_CASHIER_TRACK = "is_cashier_track";
    private static final String IS_CASHIER = "is_cashier";
    private static final String IS_BILLING_ZERO = "is_billing_zero";
    private static final String IS_INSPECTION = "is_inspection";
    private static final String IS_STATIONARY = "is_stationary";
    private static final String IS_DEVICE = "is_device";

    /**
     * The select-area choices are kept under these keys and, unlike the Firebase token, are
     * removed by clearData.
     */
    private static final String AREA = "area";
    private static final String CIRCLE = "circle";
    private static final String DIVISION = "division";
    private static final String SUBDIVISION = "subdivision";
    /**
     * Written for every location tile drawn; kept apart from SELECTED_LOCATION, which holds the
     * tile the user clicked.
     */
    private static final String LOCATION = "location";
    private static final String SELECTED_LOCATION = "selected_location";
    private static final String MACHINE_CODE = "machine_code";

    /**
     * Replaced in getInstance whenever a different application object asks, so at most one
     * instance is cached at a time.
     */
    private static PreferenceUtil mInstance;

    /**
     * Always holds the application context, because getInstance passes nothing else; getInstance
     * compares it by identity.
     */
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferenceUtil(Context context) {
        mContext = context;
        // MODE_PRIVATE limits the file to this app.
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application: a new application (as each Robolectric test starts) gets its
     * own.
     */
    public static synchronized PreferenceUtil getInstance(Context context) {
        // Taking the application context means the cached instance holds no Activity, so callers
        // may pass any Context.
        Context applicationContext = context.getApplicationContext();
        // Uses != rather than equals, so only the very same application object reuses the cached
        // instance.
        if (mInstance == null || mInstance.mContext != applicationContext) {
            mInstance = new PreferenceUtil(applicationContext);
        }
        return mInstance;
    }

    private String getString(String key) {
        return mPreferences.getString(key, "");
    }

    private void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getter right
        // after a setter already sees the new value, and a failed disk write is not reported.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Unset boolean keys read false, so a fresh install or a cleared session has every flag off.
     */
    private boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    private void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Ends the session: everything is removed except the Firebase token, which only the splash
     * screen fetches and the next login sends again.
     */
    public void clearData() {
        // The token is read from the file before the edit. Within one editor, clear() runs before
        // the puts whatever their call order, so the putString survives it. With no token stored,
        // "" is written back, which reads the same as unset.
        String firebaseToken = getFirebaseToken();
        mPreferences.edit().clear().putString(FIREBASE_TOKEN, firebaseToken).apply();
    }

    public String getToken() {
        return getString(TOKEN);
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public String getFirebaseToken() {
        return getString(FIREBASE_TOKEN);
    }

    public void setFirebaseToken(String firebaseToken) {
        putString(FIREBASE_TOKEN, firebaseToken);
    }

    public String getUserId() {
        return getString(USER_ID);
    }

    public void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    public String getRoleName() {
        return getString(ROLE_NAME);
    }

    public void setRoleName(String roleName) {
        putString(ROLE_NAME, roleName);
    }

    public String getRoleId() {
        return getString(ROLE_ID);
    }

    public void setRoleId(String roleId) {
        putString(ROLE_ID, roleId);
    }

    public String getAreaIds() {
        return getString(AREA_IDS);
    }

    public void setAreaIds(String areaIds) {
        putString(AREA_IDS, areaIds);
    }

    public boolean isAdmin() {
        return getBoolean(IS_ADMIN);
    }

    public void setAdmin(boolean admin) {
        putBoolean(IS_ADMIN, admin);
    }

    public boolean isXiphiasLogin() {
        return getBoolean(IS_XIPHIAS_LOGIN);
    }

    public void setXiphiasLogin(boolean xiphiasLogin) {
        putBoolean(IS_XIPHIAS_LOGIN, xiphiasLogin);
    }

    public boolean isOperatorLogged() {
        return getBoolean(IS_OPERATOR_LOGGED);
    }

    public void setOperatorLogged(boolean operatorLogged) {
        putBoolean(IS_OPERATOR_LOGGED, operatorLogged);
    }

    public boolean isDcr() {
        return getBoolean(IS_DCR);
    }

    public void setDcr(boolean dcr) {
        putBoolean(IS_DCR, dcr);
    }

    public boolean isMcr() {
        return getBoolean(IS_MCR);
    }

    public void setMcr(boolean mcr) {
        putBoolean(IS_MCR, mcr);
    }

    public boolean isCashierTrack() {
        return getBoolean(IS_CASHIER_TRACK);
    }

    public void setCashierTrack(boolean cashierTrack) {
        putBoolean(IS_CASHIER_TRACK, cashierTrack);
    }

    public boolean isCashier() {
        return getBoolean(IS_CASHIER);
    }

    public void setCashier(boolean cashier) {
        putBoolean(IS_CASHIER, cashier);
    }

    public boolean isBillingZero() {
        return getBoolean(IS_BILLING_ZERO);
    }

    public void setBillingZero(boolean billingZero) {
        putBoolean(IS_BILLING_ZERO, billingZero);
    }

    public boolean isInspection() {
        return getBoolean(IS_INSPECTION);
    }

    public void setInspection(boolean inspection) {
        putBoolean(IS_INSPECTION, inspection);
    }

    public boolean isStationary() {
        return getBoolean(IS_STATIONARY);
    }

    public void setStationary(boolean stationary) {
        putBoolean(IS_STATIONARY, stationary);
    }

    public boolean isDevice() {
        return getBoolean(IS_DEVICE);
    }

    public void setDevice(boolean device) {
        putBoolean(IS_DEVICE, device);
    }

    public String getArea() {
        return getString(AREA);
    }

    public void setArea(String area) {
        putString(AREA, area);
    }

    public String getCircle() {
        return getString(CIRCLE);
    }

    public void setCircle(String circle) {
        putString(CIRCLE, circle);
    }

    public String getDivision() {
        return getString(DIVISION);
    }

    public void setDivision(String division) {
        putString(DIVISION, division);
    }

    public String getSubdivision() {
        return getString(SUBDIVISION);
    }

    public void setSubdivision(String subdivision) {
        putString(SUBDIVISION, subdivision);
    }

    public void setLocation(String location) {
        putString(LOCATION, location);
    }

    public String getSelectedLocation() {
        return getString(SELECTED_LOCATION);
    }

    public void setSelectedLocation(String selectedLocation) {
        putString(SELECTED_LOCATION, selectedLocation);
    }

    public String getMachineCode() {
        return getString(MACHINE_CODE);
    }

    public void setMachineCode(String machineCode) {
        putString(MACHINE_CODE, machineCode);
    }
}
