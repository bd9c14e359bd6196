/*
 * Shared static helpers for the Robolectric tests. Screens start with the same "Page" extra the
 * drawer sends. Views are found by text or content description and clicked, and each click is
 * followed by running the main looper so its effects can be read. Other helpers read shown text,
 * count database rows and make only https views resolvable.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

// Helpers for the tests: start screens as the app does, find and tap views, read what is shown
abstract class AppScreens {

    /**
     * A null page sends no extra. setup() brings the activity to resume, so its views exist when
     * it is returned.
     */
    static <T extends Activity> T launch(Class<T> screen, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (page != null) intent.putExtra("Page", page);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first view, shown or not, whose text or content description is the given text. */
    static View find(View view, String text) {
        // Searches depth-first, parent before children. String.valueOf turns a missing description
        // into "null", and contentEquals also matches styled text.
        if (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        // When nothing matches, find returns null and this line throws. idle(0) then runs whatever
        // the click posted, such as new activities, dialogs or toasts.
        find(root, text).performClick();
        idle(0);
    }

    static void press(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    /** The texts of the views that are shown, one a line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder all = new StringBuilder();
        // Unlike printTexts in RunApp, an empty TextView still adds an empty line here.
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    static String dialogTexts() {
        // Throws if no dialog has been shown, because getLatestDialog then gives null.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static Intent nextStarted() {
        // Each call removes one recorded start and gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then, which
        // is how the tests let timed updates fire.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static void swipe(View view, float fromX, float toX) {
        // Sends a down, a move and an up at y 300 over 40 ms. For example, 400 to 100 passes 250
        // halfway and moves right to left.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    static int count(String sql, String... args) {
        try (dal db = new dal(RuntimeEnvironment.getApplication()); Cursor cursor = db.getAll(sql, args)) {
            return cursor.getCount();
        }
    }

    /** Starts are checked against the installed apps, of which only a web browser answers (no store app). */
    static void onlyAWebBrowserAnswers() {
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checking on, a start that no registered activity resolves throws
        // ActivityNotFoundException. Only https views resolve here, so market: links fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
