/*
 * Shows a fixed Arabic HTML text on the shared drawer screen: a bold heading over a four-item
 * bulleted list of quoted sayings, rendered by Html.fromHtml.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class TheFeatureOfReadQuranActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_the_feature_of_read_quran);
        TextView txtTheFeatureOfReadQuran = findViewById(R.id.txtTheFeatureOfReadQuran);
        // The null argument is the image getter, which the text does not need because it has no
        // images; MyTagHandler is passed for the list tags.
        txtTheFeatureOfReadQuran.setText(Html.fromHtml("<p><strong>فضل قراءة القرآن</strong></p>\n" +
                "<ul>" +
                "<li>قال رسول الله صلى الله عليه وسلم: «اقرءوا القرآن فإنه يأتي يوم القيامة شفيعا لأصحابه» رواه مسلم</li>\n" +
                "<li>قال رسول الله صلى الله عليه وسلم: «خيركم من تعلم القرآن وعلمه» رواه البخاري</li>\n" +
                "<li>قال رسول الله صلى الله عليه وسلم: «من قرأ حرفا من كتاب الله فله به حسنة، والحسنة بعشر أمثالها، لا أقول الم حرف، ولكن ألف حرف ولام حرف وميم حرف» رواه الترمذي</li>\n" +
                "<li>قال رسول الله صلى الله عليه وسلم: «الماهر بالقرآن مع السفرة الكرام البررة، والذي يقرأ القرآن ويتتعتع فيه وهو عليه شاق له أجران» متفق عليه</li>\n" +
                "</ul>\n", null, new MyTagHandler()));
    }
}
