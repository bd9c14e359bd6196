/*
 * Shows a fixed Arabic HTML text on the shared drawer screen: a bold heading, one paragraph and a
 * three-item bulleted list, rendered by Html.fromHtml with MyTagHandler passed for the list tags.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class DoaaEndOfReadingQuranActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before findViewById, since it inflates the layout
        // that holds the text view and wires the toolbar and drawer.
        setDrawerContentView(R.layout.activity_doaa_end_of_reading_quran);
        TextView txtDoaaEndOfReadingQuran = findViewById(R.id.txtDoaaEndOfReadingQuran);
        txtDoaaEndOfReadingQuran.setText(Html.fromHtml("<p><strong>دعاء ختم القرآن</strong></p>\n" +
                "<p>اللهم ارحمني بالقرآن، واجعله لي إماما ونورا وهدى ورحمة، اللهم ذكرني منه ما نسيت، وعلمني منه ما جهلت، " +
                "وارزقني تلاوته آناء الليل وأطراف النهار، واجعله لي حجة يا رب العالمين.</p>\n" +
                "<ul>" +
                "<li>اللهم اجعل القرآن ربيع قلبي، ونور صدري، وجلاء حزني، وذهاب همي</li>\n" +
                "<li>اللهم اجعلنا ممن يحل حلاله، ويحرم حرامه، ويعمل بمحكمه، ويؤمن بمتشابهه</li>\n" +
                "<li>ربنا تقبل منا إنك أنت السميع العليم</li>\n" +
                "</ul>\n", null, new MyTagHandler()));
    }
}
