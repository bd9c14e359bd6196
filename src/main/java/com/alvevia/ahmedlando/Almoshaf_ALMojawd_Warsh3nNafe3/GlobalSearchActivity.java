/*
 * Searches verse text in the ayat table for a typed phrase and lists the matches. Tapping a match
 * opens QuranActivity at that match's page in a fresh task and closes this screen. btnSearch fills
 * two parallel lists, Items for display and Pages for navigation, so list position N maps to
 * Pages.get(N). The click listener set in onCreate relies on that pairing.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchActivity extends DrawerActivity {
    dal _dal;
    ListView simpleList;
    List<String> Items = new ArrayList<>();
    List<String> Pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_global_search);
        _dal = new dal(GlobalSearchActivity.this);
        simpleList = findViewById(R.id.ListView_Search);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent Global = new Intent(GlobalSearchActivity.this, QuranActivity.class);
                Global.putExtra("Page", Pages.get(position));
                // With NEW_TASK, CLEAR_TASK empties the existing task, so the opened page starts a
                // task of its own and this screen is not left under it.
                Global.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(Global);
                finish();
            }
        });
    }

    public void btnSearch(View view) {
        String words = ((EditText) findViewById(R.id.txtSearch)).getText().toString().trim();
        // Input of only spaces trims to empty and shows a prompt. Without this check the pattern
        // would become %%, which matches every verse.
        if (words.length() == 0) {
            Toast.makeText(this, "يرجى كتابة كلمات البحث", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both lists are cleared together before each search so their indexes stay aligned with
        // the new results.
        Items.clear();
        Pages.clear();
        // The phrase is bound as a parameter and wrapped in %, so LIKE finds it anywhere in the
        // verse; matches come back in id order.
        Cursor cc = _dal.getAll("SELECT [sura],[aya_num],[page],[aya] FROM [ayat] where [aya] like ? order by [id]", new String[]{"%" + words + "%"});
        try {
            while (cc.moveToNext()) {
                Items.add(cc.getString(3) + "\nسورة " + cc.getString(0) + " , آية " + cc.getString(1) + " , صفحة " + cc.getString(2));
                Pages.add(cc.getString(2));
            }
        } finally {
            cc.close();
        }
        // A new adapter is set even when nothing matched, so the previous results disappear from
        // the list.
        simpleList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Items));
        if (Items.isEmpty())
            Toast.makeText(this, "لا توجد نتائج للبحث", Toast.LENGTH_SHORT).show();
    }
}
