package com.gardera.atp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.gardera.atp.App;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: dates in the forms the server and the user see, the
 * keyboard, the network state, the location-settings prompt and small view helpers.
 */
public class Util {

    private static final String TAG = "Util";

    /**
     * Request code of the location-settings resolution; LocationEnableActivity.onActivityResult
     * finishes on RESULT_OK for it.
     */
    public static final int REQUEST_CHECK_SETTINGS = 201;

    private static final String SERVER_DATE_PATTERN = "yyyy/MM/dd";
    private static final String USER_DATE_PATTERN = "dd/MM/yyyy";
    private static final String QUERY_DATE_PATTERN = "yyyy-MM-dd";

    /**
     * True when the device has a connected network. Takes no Context, so it reads the
     * ConnectivityManager of App.getInstance().
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static int getStatusBarHeight(Resources resources) {
        int result = 0;
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Asks play services whether high-accuracy location is on. When it is off and the user can fix
     * it, the system dialog is started for result with request code 201.
     */
    public static void displayLocationSettingsRequest(Activity activity) {
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                .setMinUpdateIntervalMillis(5000)
                .build();
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(activity, response -> Log.d(TAG, "All location settings are satisfied."))
                .addOnFailureListener(activity, e -> {
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sendIntentException) {
                            Log.d(TAG, "PendingIntent unable to execute request.");
                        }
                    } else {
                        Log.d(TAG, "Location settings are inadequate, and cannot be fixed here.");
                    }
                });
    }

    /**
     * Today as the server takes it in request dates, "yyyy/MM/dd".
     */
    public static String getDateForServer() {
        return getCurrentDateTime(SERVER_DATE_PATTERN);
    }

    /**
     * Today for display, "dd/MM/yyyy".
     */
    public static String getDateForUser() {
        return getCurrentDateTime(USER_DATE_PATTERN);
    }

    /**
     * Today for display, "dd/MM/yyyy", the form the date pickers show after a pick.
     */
    public static String getTodaysDate() {
        return getCurrentDateTime(USER_DATE_PATTERN);
    }

    /**
     * Today in query form, "yyyy-MM-dd".
     */
    public static String getTodaysDateModified() {
        return getCurrentDateTime(QUERY_DATE_PATTERN);
    }

    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /**
     * First day of the month as "yyyy-MM-dd". month is 0-based, as Calendar.MONTH; day is ignored.
     */
    public static String getFirstDayOfMonth(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new SimpleDateFormat(QUERY_DATE_PATTERN, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Last day of the month as "yyyy-MM-dd". month is 0-based, as Calendar.MONTH; day is ignored.
     */
    public static String getLastDayOfMonth(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(QUERY_DATE_PATTERN, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * The month label of a "yyyy-MM-dd" or unpadded "yyyy-M-d" date, e.g. "March 2024". A date
     * that does not parse is returned as given.
     */
    public static String getMonth(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * True when firstDate is after secondDate, both read with pattern. False when either does not
     * parse.
     */
    public static boolean compareDates(String firstDate, String secondDate, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            return format.parse(firstDate).after(format.parse(secondDate));
        } catch (ParseException e) {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Disables the view for a moment so a quick second tap does not act twice.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 500);
    }

    /**
     * The text to show for a value: "N/A" when it is null or empty.
     */
    public static String checkNotNull(String value) {
        if (value == null || value.isEmpty()) {
            return "N/A";
        }
        return value;
    }

    public static void showError(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the view, with its background (white when it has none), into a bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
