/*
 * Shows an index of the entries in the "arbaa" table, grouped under juz headings, and opens the
 * reader at the page of the entry the user taps. onCreate reads the table once through dal. For
 * each row it adds one hzb to the static HzbLST and, in step with it, entries to the display lists
 * handed to IndexJuzAdapter. A row click maps its list position back into HzbLST to get the page.
 * The navigation drawer switches to the app's other screens, finishing this one for most items,
 * and the back key closes an open drawer before leaving.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IndexJuzActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Data-access helper created in onCreate; its getAll returns a Cursor over the named table.
     */
    dal _dal;

    ListView simpleList;
    /**
     * juz, text, details, imageView and text_rb each get exactly one entry per table row, so entry
     * i matches HzbLST.get(i); _rb_numLST gets an entry only when rb_num is 1 to 4.
     */
    List<String> juz = new ArrayList<>();
    List<String> text = new ArrayList<>();
    List<String> details = new ArrayList<>();
    /**
     * Marker resource ids; onCreate stores 0 for every row, which IndexJuzAdapter treats as no
     * image.
     */
    List<Integer> imageView = new ArrayList<>();
    List<String> text_rb = new ArrayList<>();
    /**
     * Background drawable ids r1 to r4, chosen from each row's rb_num.
     */
    List<Integer> _rb_numLST = new ArrayList<>();

    /**
     * One "arbaa" row held as strings in cursor column order 1 to 9; juz_num is read back by the
     * duplicate-juz scan and page by the click handler.
     */
    private class hzb {

        public String page = "";
        public String juz_num = "";
        public String juz = "";
        public String hzb_num = "";
        public String rb_num = "";
        public String sura_num = "";
        public String sura = "";
        public String aya_num = "";
        public String ayat = "";

        public hzb(String page, String juz_num, String juz, String hzb_num, String rb_num, String sura_num, String sura, String aya_num, String ayat) {
            this.page = page;
            this.juz_num = juz_num;
            this.juz = juz;
            this.hzb_num = hzb_num;
            this.rb_num = rb_num;
            this.sura_num = sura_num;
            this.sura = sura;
            this.aya_num = aya_num;
            this.ayat = ayat;
        }
    }

    /**
     * Builds a Locale from the language code, makes it the JVM default and applies it to the given
     * context's resource configuration, so later lookups through that context resolve for that
     * locale; onCreate passes the application context and "en".
     */
    public static void setDefaultLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context
                .getResources().getDisplayMetrics());
    }

    /**
     * Static, so one list is shared by every instance of this activity; onCreate clears and
     * refills it, and the click listener reads it at click time, so it holds the rows of the most
     * recent onCreate.
     */
    static List<hzb> HzbLST = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_juz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // English is forced on every creation, whatever the device language.
        setDefaultLanguage(getApplicationContext(), "en");
        SharingCLS.AppodealShowAD_Banner(IndexJuzActivity.this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button; syncState sets the button
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Any exception from here on, such as a NumberFormatException from parsing rb_num, is
        // caught and ignored at the end, so the screen can stay up with an unfilled list and no
        // click listener.
        try {

            _dal = new dal(IndexJuzActivity.this);

            // HzbLST is static and still holds the rows of an earlier creation; without clearing
            // it, every entry would be listed again.
            HzbLST.clear();
            juz.clear();
            text.clear();
            details.clear();
            imageView.clear();
            text_rb.clear();
            // The local juz shadows the juz field, which is why the list is reached as this.juz
            // below.
            String page = "", juz_num = "", juz = "", hzb_num = "", rb_num = "", sura_num = "", sura = "", aya_num = "", ayat = "";

            Cursor
                    cc = _dal.getAll("arbaa");

            try {
                while (cc.moveToNext()) {

                    // Column 0 is skipped; columns 1 to 9 are read as strings in the order the hzb
                    // constructor takes them.
                    page = cc.getString(1);
                    juz_num = cc.getString(2);
                    juz = cc.getString(3);
                    hzb_num = cc.getString(4);
                    rb_num = cc.getString(5);
                    sura_num = cc.getString(6);
                    sura = cc.getString(7);
                    aya_num = cc.getString(8);
                    ayat = cc.getString(9);


                    // check whether this juz was already listed
                    Boolean flag_juz = false;

                    // Linear scan over the rows added so far, so the whole load is quadratic in
                    // row count; it runs before the current row is added, otherwise every row
                    // would match itself.
                    for (hzb x : HzbLST) {
                        if (x.juz_num.equals(juz_num)) {
                            flag_juz = true;
                            break;
                        }
                    }

                    // add in lst
                    HzbLST.add(new hzb(page, juz_num, juz, hzb_num, rb_num, sura_num, sura, aya_num, ayat));

                    // Only the first row of each juz gets a heading; later rows get an empty
                    // string, which IndexJuzAdapter hides. Example: juz_num values 1, 1, 2 give a
                    // heading, an empty string, then a heading.
                    if (flag_juz == false)
                        this.juz.add(" الجزء " + juz);
                    else
                        this.juz.add("");

                    this.text.add(ayat);

                    this.details.add("سورة " + sura + " , آية " + aya_num + " , صفحة " + page);
                    this.imageView.add(0);

                    this.text_rb.add("الحزب " + hzb_num);

                    // rb_num 1 to 4 selects drawable r1 to r4; any other number adds nothing, and
                    // a non-numeric value throws out to the outer catch.
                    if (Integer.parseInt(rb_num) == 1)
                        this._rb_numLST.add(R.drawable.r1);
                    else if (Integer.parseInt(rb_num) == 2)
                        this._rb_numLST.add(R.drawable.r2);
                    else if (Integer.parseInt(rb_num) == 3)
                        this._rb_numLST.add(R.drawable.r3);
                    else if (Integer.parseInt(rb_num) == 4)
                        this._rb_numLST.add(R.drawable.r4);
                }
            } catch (Throwable t) {
                // The cursor is closed before the error is rethrown to the outer catch; the normal
                // path closes it below.
                cc.close();
                throw t;
            }
            cc.close();


            simpleList = findViewById(R.id.ListView_Juz);
            simpleList.setAdapter(null);
            // The adapter keeps these same list objects rather than copies.
            IndexJuzAdapter customAdapter = new IndexJuzAdapter(IndexJuzActivity.this, this.juz, this.text, this.details, this.imageView, this.text_rb, this._rb_numLST);
            simpleList.setAdapter(customAdapter);

            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // position indexes HzbLST directly; this works because HzbLST and the
                    // adapter's text list, which sets the row count, get one entry per table row
                    // in the same order.
                    Intent Global = new Intent(IndexJuzActivity.this, QuranActivity.class);
                    Global.putExtra("Page", HzbLST.get(position).page);
                    // NEW_TASK together with CLEAR_TASK replaces the whole task with the reader,
                    // so back from it does not return to this index; finish() ends this instance
                    // as well.
                    Global.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(Global);
                    finish();
                }
            });


        } catch (Exception e) {
        }

    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so back dismisses it instead of leaving the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.index_juz, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen branch starts its target and finishes this activity so the index does not
        // stay behind it; nav_PageOne passes the page string "0".
        if (id == R.id.nav_PageOne) {
            Intent goto_Page_One = new Intent(IndexJuzActivity.this, QuranActivity.class);
            goto_Page_One.putExtra("Page", "0");
            startActivity(goto_Page_One);
            finish();
        } else if (id == R.id.nav_GoToSpecificPage) {
            Intent goto_Specific_Page = new Intent(IndexJuzActivity.this, GoToSpecificPageActivity.class);
            startActivity(goto_Specific_Page);
            finish();
        } else if (id == R.id.nav_IndexSora) {
            Intent goto_Sora = new Intent(IndexJuzActivity.this, IndexSoraActivity.class);
            startActivity(goto_Sora);
            finish();
        } else if (id == R.id.nav_IndexJuz) {
            // Choosing this same screen starts a new instance and finishes the current one, so the
            // table is loaded again from scratch.
            Intent goto_Juz = new Intent(IndexJuzActivity.this, IndexJuzActivity.class);
            startActivity(goto_Juz);
            finish();
        } else if (id == R.id.nav_Bookmark) {
            Intent goto_Bookmark = new Intent(IndexJuzActivity.this, BookmarksActivity.class);
            startActivity(goto_Bookmark);
            finish();
        } else if (id == R.id.nav_GlobalSearch) {
            Intent goto_GlobalSearch = new Intent(IndexJuzActivity.this, GlobalSearchActivity.class);
            startActivity(goto_GlobalSearch);
            finish();
        } else if (id == R.id.nav_TheFeatureToReadQuran) {
            Intent goto_TheFeatureToReadQuran = new Intent(IndexJuzActivity.this, TheFeatureOfReadQuranActivity.class);
            startActivity(goto_TheFeatureToReadQuran);
            finish();
        } else if (id == R.id.nav_DoaaEndOfReadingQuran) {
            Intent goto_DoaaOfReadingQuran = new Intent(IndexJuzActivity.this, DoaaEndOfReadingQuranActivity.class);
            startActivity(goto_DoaaOfReadingQuran);
            finish();
        } else if (id == R.id.nav_AboutApp) {
            Intent goto_AboutApp = new Intent(IndexJuzActivity.this, AboutAppActivity.class);
            startActivity(goto_AboutApp);
            finish();
        } else if (id == R.id.nav_SoundPlayerSetting) {
            Intent goto_SoundPlayerSetting = new Intent(IndexJuzActivity.this, SoundPlayerSettingsActivity.class);
            startActivity(goto_SoundPlayerSetting);
            finish();
        } else if (id == R.id.nav_ShareApp) {
            // Sharing sends plain text without finishing, so the user comes back to this index
            // afterwards.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "القرآن الكريم - مصحف التجويد مع الصوت برواية ورش\n\n" +
                    "https://play.google.com/store/apps/details?id=com.example.mushafwarsh");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (id == R.id.nav_OtherApp) {
            // The store-app URI is tried first; starting it throws when nothing can handle it,
            // which leads to the web address, and a second failure is ignored.
            Intent goto_OtherApps = new Intent(Intent.ACTION_VIEW);
            goto_OtherApps.setData(Uri.parse("market://search?q=pub:Sample%20Publisher&c=apps"));
            try {
                startActivity(goto_OtherApps);
            } catch (Exception ex) {
                // no store app installed, fall back to the web store
                goto_OtherApps.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample%20Publisher&c=apps"));
                try {
                    startActivity(goto_OtherApps);
                } catch (Exception ignored) {
                }
            }
        }

        // Reached after any branch that completes, so the drawer closes and the item is reported
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
