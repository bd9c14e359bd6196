/*
 * Drives the bookmark list, the go-to-page screen and the search screen under Robolectric with the
 * AppScreens helpers. Each test acts as a user would, then checks what the screen shows, which
 * toast appeared and which activity was started with which Page extra. For bookmarks it also
 * checks what the bookmarks table holds.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Puts text into the EditText with the given id; a view of any other type fails the cast.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void bookmarksListsAddedBookmarksOpensThemAndDeletesOnlyOnYes() {
        // A bookmark for page 2 is made through the reader and confirmed, so the list has a row
        // before the list screen is launched.
        QuranActivity reader = launch(QuranActivity.class, "2");
        tap(reader, "علامة");
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        BookmarksActivity bookmarks = launch(BookmarksActivity.class, null);
        ListView list = bookmarks.findViewById(R.id.ListView_Bookmarks);
        // This one row view is clicked through the rest of the test, so its listeners must keep
        // working after a cancelled delete and after the row was opened.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(" صفحة 2 --  سورة البقرة\nصفحة رقم 2\nحذف\n", texts(row));

        row.findViewById(R.id.buttonDelete).performClick();
        assertTrue(dialogTexts().contains("هل انت متأكد من الحذف ؟"));
        // No must keep the bookmark in both the adapter and the table.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, count("select * from bookmarks"));

        row.findViewById(R.id.LinearLayoutID).performClick();
        assertEquals("2", nextStarted().getStringExtra("Page"));
        assertTrue(bookmarks.isFinishing());

        // Confirming this time must empty both the adapter and the table.
        row.findViewById(R.id.buttonDelete).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, count("select * from bookmarks"));
    }

    @Test
    public void goToPageOpensOnlyAnExistingPage() {
        GoToSpecificPageActivity goTo = launch(GoToSpecificPageActivity.class, null);
        // Empty input, a page below 1 and a page past 3 each give the same range toast and start
        // no activity.
        for (String wrong : new String[]{"", "0", "4"}) {
            type(goTo, R.id.txtPageNumber, wrong);
            tap(goTo, "اذهب الى الصفحة");
            assertEquals("ارقام الصفحات من 1 الى 3", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
        // 3, the last valid page, opens the reader with the Page extra as the string "3" and
        // closes this screen.
        type(goTo, R.id.txtPageNumber, "3");
        tap(goTo, "اذهب الى الصفحة");
        Intent reader = nextStarted();
        assertEquals(QuranActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("3", reader.getStringExtra("Page"));
        assertTrue(goTo.isFinishing());
    }

    @Test
    public void searchListsTheAyatThatHoldTheWordsAndOpensTheirPage() {
        GlobalSearchActivity search = launch(GlobalSearchActivity.class, null);
        ListView list = search.findViewById(R.id.ListView_Search);
        tap(search, "بحث");
        assertEquals("يرجى كتابة كلمات البحث", ShadowToast.getTextOfLatestToast());
        type(search, R.id.txtSearch, "الذين");
        tap(search, "بحث");
        // Each item is the aya text, a newline, then sura, aya and page; item 0 comes from page 1
        // and item 3 from page 3.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("صراط الذين أنعمت عليهم\nسورة الفاتحة , آية 6 , صفحة 1", list.getAdapter().getItem(0));
        assertEquals("إن الذين كفروا سواء عليهم أأنذرتهم أم لم تنذرهم لا يؤمنون\nسورة البقرة , آية 5 , صفحة 3", list.getAdapter().getItem(3));
        // Clicking position 3 opens that result's page, 3.
        list.performItemClick(null, 3, 0);
        assertEquals("3", nextStarted().getStringExtra("Page"));
        type(search, R.id.txtSearch, "سليمان");
        tap(search, "بحث");
        // A word with no match must clear the earlier four results as well as show the no-results
        // toast.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("لا توجد نتائج للبحث", ShadowToast.getTextOfLatestToast());
    }
}
