/*
 * Checks the sura and juz index screens against their seeded tables plus rows added in each test.
 * It covers the row count, the text of each field, icons and backgrounds by their resource, which
 * parts are hidden, and the page a tapped row opens.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import static com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3.AppScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        View view = row.findViewById(id);
        // A hidden field reads as null, so assertNull checks that it is not shown.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void suraIndexShowsOneRowASuraAndOpensItsPage() {
        // Adds sura 7 with IsContainsSajdah 1. The count of 3 shows the seeded table held two
        // suras before this row.
        new dal(RuntimeEnvironment.getApplication()).Add("sora1",
                new String[]{"NumSora", "Sora", "Page", "NumOfAyat_NovelHafsFromAsim", "TypeSora", "IsMakia", "NumSora_HasbAlnzol", "ContainsSajdah", "IsContainsSajdah"},
                new String[]{"7", "الأعراف", "151", "206", "مكية", "1", "39", "نعم", "1"});
        IndexSoraActivity index = launch(IndexSoraActivity.class, null);
        ListView list = index.findViewById(R.id.ListView);
        assertEquals(3, list.getAdapter().getCount());
        View fatiha = row(list, 0), baqarah = row(list, 1), aaraf = row(list, 2);
        // The heading joins the sura name, its number and its order of revelation. The second line
        // gives the verse count and whether the sura contains a prostration.
        assertEquals("سوره الفاتحة رقم (1)  رقم حسب النزول : (5)", text(fatiha, R.id.item));
        assertEquals("عدد الايات : 286  -- تحتوى على سجده :  لا", text(baqarah, R.id.subitem));
        // Makki and madani suras get different icons, checked by the resource each drawable came
        // from.
        assertEquals(R.drawable.makki, shadowOf(((ImageView) fatiha.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.madani, shadowOf(((ImageView) baqarah.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertNull(text(baqarah, R.id.sajdah));
        // The sajdah marker is hidden for al-Baqarah and shown for the added sura.
        assertNotNull(text(aaraf, R.id.sajdah));
        // Tapping al-Baqarah opens its start page, sent as the string "2", and closes the index.
        list.performItemClick(baqarah, 1, 0);
        assertEquals("2", nextStarted().getStringExtra("Page"));
        assertTrue(index.isFinishing());
    }

    @Test
    public void juzIndexHeadsOnlyTheJuzsFirstQuarterAndOpensItsPage() {
        dal db = new dal(RuntimeEnvironment.getApplication());
        String[] columns = {"page", "juz_num", "juz", "hzb_num", "rb_num", "sura_num", "sura", "aya_num", "ayat"};
        db.Add("arbaa", columns, new String[]{"5", "1", "الأول", "1", "2", "2", "البقرة", "25", "إن الله لا يستحيي أن يضرب مثلا"});
        db.Add("arbaa", columns, new String[]{"22", "2", "الثاني", "3", "1", "2", "البقرة", "141", "سيقول السفهاء من الناس"});
        IndexJuzActivity index = launch(IndexJuzActivity.class, null);
        ListView list = index.findViewById(R.id.ListView_Juz);
        // The seeded row plus these two quarters give three rows: juz 1 quarter 1, juz 1 quarter
        // 2, and juz 2 quarter 1 in hizb 3.
        View first = row(list, 0), second = row(list, 1), third = row(list, 2);
        assertEquals(" الجزء الأول", text(first, R.id.ajzaa_textView_juz));
        // Only a juz's first quarter shows the juz heading, so the second quarter of juz 1 has it
        // hidden.
        assertNull(text(second, R.id.ajzaa_textView_juz));
        assertEquals(" الجزء الثاني", text(third, R.id.ajzaa_textView_juz));
        assertEquals("الحمد لله رب العالمين", text(first, R.id.ajzaa_textView_text));
        assertEquals("سورة البقرة , آية 25 , صفحة 5", text(second, R.id.ajzaa_textView_details));
        assertEquals("الحزب 3", text(third, R.id.ajzaa_textView_rb));
        // The quarter number picks the background, so quarter 2 gets r2.
        assertEquals(R.drawable.r2, shadowOf(second.findViewById(R.id.ajzaa_textView_rb).getBackground()).getCreatedFromResId());
        list.performItemClick(second, 1, 0);
        assertEquals("5", nextStarted().getStringExtra("Page"));
    }
}
