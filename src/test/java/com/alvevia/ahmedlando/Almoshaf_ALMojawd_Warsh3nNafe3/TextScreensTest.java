/*
 * Checks under Robolectric that the about screen and the two reading screens show their texts, and
 * where the about screen's other-apps button sends the user.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    @Test
    public void aboutShowsItsTextAndListAndOpensTheStoreOrTheWebPage() {
        AboutAppActivity about = launch(AboutAppActivity.class, null);
        String shown = texts(about.findViewById(R.id.txtAboutApp));
        assertTrue(shown, shown.contains("مميزات البرنامج") && shown.contains("مصحف ملون بالاحكام\n"));
        tap(about, "برامجنا الاخرى");
        // By default the button opens a market: search for the publisher; once only a web browser
        // answers, the same tap must open the https store search with the same query.
        assertEquals("market://search?q=pub:Sample%20Dev&c=apps", nextStarted().getDataString());

        onlyAWebBrowserAnswers();
        tap(about, "برامجنا الاخرى");
        assertEquals("https://play.google.com/store/search?q=pub:Sample%20Dev&c=apps", nextStarted().getDataString());
    }

    @Test
    public void theTwoTextScreensShowTheirText() {
        String hadiths = texts(launch(TheFeatureOfReadQuranActivity.class, null).findViewById(R.id.txtTheFeatureOfReadQuran));
        assertTrue(hadiths, hadiths.contains("«خيركم من تعلم القرآن وعلمه» رواه البخاري"));
        String doaa = texts(launch(DoaaEndOfReadingQuranActivity.class, null).findViewById(R.id.txtDoaaEndOfReadingQuran));
        assertTrue(doaa, doaa.contains("اللهم ارحمني بالقرآن"));
    }
}
