/*
 * Checks QuranActivity under Robolectric: which page it opens, how swipes and taps move through
 * the pages, and what each toolbar action shows, stores or starts. The current page is read from
 * the static QuranActivity.OpenPage, and results from toasts, dialogs, started intents and the
 * bookmarks table.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void opensPageOneFirstThenTheLastPageRead() {
        // With no page given, the first launch opens page 1; after page 3 has been opened, a
        // launch with no page returns to 3, so the last page read is kept between launches.
        launch(QuranActivity.class, null);
        assertEquals(1, QuranActivity.OpenPage);
        launch(QuranActivity.class, "3");
        launch(QuranActivity.class, null);
        assertEquals(3, QuranActivity.OpenPage);
    }

    @Test
    public void swipesTurnPagesRoundTheMushafAndNameThePage() {
        QuranActivity reader = launch(QuranActivity.class, null);
        View page = reader.findViewById(R.id.DefaultSora);
        // A drag from x 400 to 100 on page 1 lands on page 3, and drags from 100 to 400 go from 3
        // to 1 and then 1 to 2, so pages wrap at both ends.
        swipe(page, 400, 100);
        assertEquals(3, QuranActivity.OpenPage);
        swipe(page, 100, 400);
        assertEquals(1, QuranActivity.OpenPage);
        swipe(page, 100, 400);
        assertEquals(2, QuranActivity.OpenPage);
        // The page-name toast, with sura, page number and juz, is checked only after 1000 ms of
        // idling.
        idle(1000);
        assertEquals("البقرة صفحة رقم 2 (الجزء الأول)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnThePageShowsTheToolbar() {
        QuranActivity reader = launch(QuranActivity.class, null);
        View page = reader.findViewById(R.id.DefaultSora);
        swipe(page, 150, 150); // a touch that does not move is a tap
        idle(300);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.toolbar).getVisibility());
        assertEquals("الفاتحة صفحة رقم 1 (الجزء الأول)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBookmarkStoresTheTextOnOkAndNothingOnCancel() {
        QuranActivity reader = launch(QuranActivity.class, "2");
        tap(reader, "علامة");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must hold an EditText prefilled with the page number and sura name.
        EditText text = (EditText) find(dialog.getWindow().getDecorView(), " صفحة 2 --  سورة البقرة");
        assertNotNull(text);
        // Cancel stores nothing; OK stores that default name with page 2, the name bound as a
        // query parameter.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, count("select * from bookmarks"));
        tap(reader, "علامة");
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, count("select * from bookmarks where name=? and page=2", " صفحة 2 --  سورة البقرة"));
    }

    @Test
    public void suraInfoListsTheTopicsOfEachSuraOnThePage() {
        tap(launch(QuranActivity.class, "2"), "موضوع السورة");
        String shown = dialogTexts();
        assertTrue(shown, shown.contains("موضوع سوره البقرة"));
        assertTrue(shown, shown.contains("قصة خلق آدم عليه السلام"));
    }

    @Test
    public void tafsirListsEveryAyaOfThePageWithTheChosenText() {
        QuranActivity reader = launch(QuranActivity.class, null);
        tap(reader, "التفسير");
        // The tafsir button first opens a chooser, and the choice tapped decides which text the
        // next dialog lists.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "معانى الكلمات");
        String meanings = dialogTexts();
        // Finding both aya 1 and aya 7 with their numbers shows that the dialog covers the whole
        // first page, not just its first aya.
        assertTrue(meanings, meanings.contains("الحمد لله رب العالمين(1)") && meanings.contains("غير المغضوب عليهم ولا الضالين(7)"));
        assertTrue(meanings, meanings.contains("يوم الدين: يوم الجزاء والحساب"));
        tap(reader, "التفسير");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "التفسير الميسر");
        assertTrue(dialogTexts().contains("الرحمن الذي وسعت رحمته جميع الخلق، الرحيم بالمؤمنين"));
    }

    @Test
    public void tajweedLegendShowsTheColours() {
        tap(launch(QuranActivity.class, null), "الوان التجويد");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogTexts().contains("■ قلقلة"));
    }

    @Test
    public void shareSendsTheAppsNameAndLink() {
        tap(launch(QuranActivity.class, null), "مشاركة");
        // Only the end of the app name, a blank line and the store link prefix are checked; the
        // package id after id= is not.
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("ورش\n\nhttps://play.google.com/store/apps/details?id="));
    }
}
