/*
 * Drives the app from launch inside one Robolectric test. It starts the stub server, builds
 * SplashActivity, advances the main looper and builds LoginActivity from the intent the splash
 * started. With a user it submits the login form, polls for the next started activity and builds
 * the dashboard from it, or draws the refused login. screen renders the current window after each
 * step, and the finally block stops the server on every path, including the early returns.
 */
package com.gardera.atp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardera.atp.dashboard.DashboardActivity;
import com.gardera.atp.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here, where Robolectric is its host: the stub server, then the launcher activity,
 * and each screen it reaches drawn to target/screens/. With -Datp.user and -Datp.password it also
 * signs in through LoginActivity and shows the dashboard. Run by the README's start command; the
 * test suite leaves it out (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // With no atp.port, 0 is passed, and the address below is built from server.port() rather
        // than from that argument.
        StubServer server = StubServer.start(Integer.getInteger("atp.port", 0));
        // Set before any activity is built, so the app reads this address.
        System.setProperty("atp.server", "http://127.0.0.1:" + server.port());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            screen(splash, "1-splash");
            // In paused looper mode time does not move on its own; this runs the tasks posted up
            // to two seconds ahead, such as a delayed start of the next screen.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // The shadow records the intent the splash started, which builds the real login
            // screen.
            Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            screen(login, "2-login");
            String user = System.getProperty("atp.user");
            // Without a user the run ends after the login screen is drawn.
            if (user == null || user.isEmpty()) return;
            ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
            ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("atp.password", ""));
            ((Button) login.findViewById(R.id.btn_login)).performClick();
            Intent next = null;
            // The login reply arrives on another thread, so the main looper is idled every 20 ms
            // until a next activity starts or 20 seconds pass.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(login).getNextStartedActivity();
            }
            // Null means no activity was started within the 20 seconds.
            if (next == null) {
                screen(login, "3-login-refused");
                System.out.println("Login refused for " + user);
                return;
            }
            Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
            // No condition here: the looper simply runs for three seconds so the dashboard's first
            // replies can land before it is drawn.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            screen(dashboard, "3-dashboard");
        } finally {
            // Reached on every path, including the early returns.
            server.stop();
        }
    }

    /** Draws the screen's window, and a dialog over it if one shows, into target/screens/<name>.png. */
    private static void screen(Activity activity, String name) throws Exception {
        // Flushes pending main-thread work so the drawing shows the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is drawn only while it still shows.
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // 720 by 1280 pixels is 360 by 640 dp at xhdpi's factor of 2, matching the @Config
        // qualifiers.
        int width = 720;
        int height = 1280;
        View root = activity.getWindow().getDecorView();
        // Measured and laid out by hand with exact sizes, so the tree has the bitmap's size before
        // drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The dialog is drawn over the activity at the same origin.
        if (view != root) {
            view.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + name + ": " + activity.getClass().getSimpleName() + " -> target/screens/" + name + ".png");
    }
}
