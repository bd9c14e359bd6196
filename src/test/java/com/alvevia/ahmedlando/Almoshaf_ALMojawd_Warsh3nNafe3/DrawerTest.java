/*
 * Checks the drawer menu from each drawer screen: the menu button opens it and a tap on an item
 * closes it. Each of the first ten items must start the screen listed in OPENS and finish the
 * current one. Item 10 must start a text share, and item 11, with only a browser installed, must
 * fall back to the web store search.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Lists every screen built on DrawerActivity; each one is checked against the whole menu.
     */
    private static final Class<?>[] SCREENS = {QuranActivity.class, IndexSoraActivity.class, IndexJuzActivity.class,
            AboutAppActivity.class, BookmarksActivity.class, GoToSpecificPageActivity.class, GlobalSearchActivity.class,
            SoundPlayerSettingsActivity.class, TheFeatureOfReadQuranActivity.class, DoaaEndOfReadingQuranActivity.class};
    // The screen that each of the drawer's first ten items opens, in the menu's order
    private static final Class<?>[] OPENS = {QuranActivity.class, GoToSpecificPageActivity.class, IndexSoraActivity.class,
            IndexJuzActivity.class, BookmarksActivity.class, GlobalSearchActivity.class, TheFeatureOfReadQuranActivity.class,
            DoaaEndOfReadingQuranActivity.class, SoundPlayerSettingsActivity.class, AboutAppActivity.class};

    @SuppressWarnings("unchecked")
    private static Activity openDrawerAndTap(Class<?> screen, int item) {
        Activity activity = launch((Class<Activity>) screen, null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        tap(activity, "فتح القائمة");
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0)).getChildAt(item).performClick();
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        return activity;
    }

    @Test
    public void everyItemDoesWhatTheHandlerSaysOnEveryScreen() {
        for (Class<?> screen : SCREENS) {
            for (int item = 0; item < OPENS.length; item++) {
                Activity activity = openDrawerAndTap(screen, item);
                Intent next = nextStarted();
                // On the reader, the page-one item starts nothing and shows page 1 in place.
                if (screen == QuranActivity.class && item == 0) {
                    assertNull(next);
                    assertEquals(1, QuranActivity.OpenPage);
                    continue;
                }
                assertEquals(screen.getSimpleName() + " item " + item, OPENS[item].getName(), next.getComponent().getClassName());
                if (item == 0) assertEquals("0", next.getStringExtra("Page"));
                assertTrue(activity.isFinishing());
            }
            openDrawerAndTap(screen, 10);
            Intent share = nextStarted();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ورش\n\nhttps://play.google.com/store/apps/details?id="));
            onlyAWebBrowserAnswers();
            openDrawerAndTap(screen, 11);
            // Checking is switched off again so that later launches in the loop are not refused.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            Intent other = nextStarted();
            assertTrue(screen.getSimpleName(), other.getDataString().startsWith("https://play.google.com/store/search?q=pub:"));
            // Nothing else was recorded, so the refused market: start left no trace.
            assertNull(nextStarted());
        }
    }
}
