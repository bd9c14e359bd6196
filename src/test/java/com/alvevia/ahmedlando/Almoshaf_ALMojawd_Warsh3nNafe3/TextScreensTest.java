package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    @Test
    public void aboutShowsItsTextAndListAndOpensTheStoreOrTheWebPage() {
        AboutAppActivity about = launch(AboutAppActivity.class, null);
        String shown = texts(about.findViewById(R.id.txtAboutApp));
        assertTrue(shown, shown.contains("مميزات البرنامج") && shown.contains("مصحف ملون بالاحكام\n"));
        tap(about, "برامجنا الاخرى");
        assertEquals("market://search?q=pub:Sample%20Dev&c=apps", nextStarted().getDataString());

        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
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
