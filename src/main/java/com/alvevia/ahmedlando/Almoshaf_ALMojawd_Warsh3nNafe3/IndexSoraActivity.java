/*
 * Shows the surah index and opens the reader at the page of the surah the user taps. onCreate
 * reads every row of the "sora1" table through dal and keeps each one as a Sora in the static
 * SoraLST. In the same pass it builds the title, subtitle, icon and sajdah-flag lists that
 * IndexSoraAdapter displays. A row click looks up the page in SoraLST by the row's position.
 * Drawer navigation, back handling and English locale forcing work as on the juz index.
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

public class IndexSoraActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Data-access helper created in onCreate; getAll("sora1") gives the cursor read below.
     */
    dal _dal;

    ListView simpleList;

    /**
     * Item1, SubItem1, flags1 and IsContainsSajdahLST each get one entry per table row in row
     * order, and all four go to IndexSoraAdapter.
     */
    List<String> Item1 = new ArrayList<>();
    List<String> SubItem1 = new ArrayList<>();
    List<Integer> flags1 = new ArrayList<>();

    /**
     * Integer parsed from column 9 for each surah.
     */
    List<Integer> IsContainsSajdahLST = new ArrayList<>();

    /**
     * One "sora1" row held as strings in cursor column order 1 to 11; only Page is read back, by
     * the click handler.
     */
    private class Sora {

        public String NumSora = "";
        public String Sora = "";
        public String Page = "";
        public String NumOfAyat_NovelHafsFromAsim = "";
        public String TypeSora = "";
        public String IsMakia = "";
        public String NumSora_HasbAlnzol = "";
        public String ContainsSajdah = "";
        public String IsContainsSajdah = "";
        public String SoraSubjects = "";
        public String SoraSubjectsHTML = "";

        public Sora(String NumSora, String Sora, String Page, String NumOfAyat_NovelHafsFromAsim, String TypeSora, String IsMakia, String NumSora_HasbAlnzol, String ContainsSajdah, String IsContainsSajdah, String SoraSubjects, String SoraSubjectsHTML) {

            this.NumSora = NumSora;
            this.Sora = Sora;
            this.Page = Page;
            this.NumOfAyat_NovelHafsFromAsim = NumOfAyat_NovelHafsFromAsim;
            this.TypeSora = TypeSora;
            this.IsMakia = IsMakia;
            this.NumSora_HasbAlnzol = NumSora_HasbAlnzol;
            this.ContainsSajdah = ContainsSajdah;
            this.IsContainsSajdah = IsContainsSajdah;
            this.SoraSubjects = SoraSubjects;
            this.SoraSubjectsHTML = SoraSubjectsHTML;

        }
    }

    /**
     * Makes the locale the JVM default and applies it to the given context's resource
     * configuration, so lookups through that context resolve for it.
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
     * Called only for configuration changes this activity handles itself instead of being
     * recreated; each call re-applies English to the application context.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDefaultLanguage(getApplicationContext(), "en");
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            // orientation changes need no extra handling
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // orientation changes need no extra handling
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates; the activity has nothing of its own to release.
        super.onDestroy();
    }

    /**
     * Static and shared by every instance; each onCreate clears and refills it, and the click
     * listener reads it at click time.
     */
    static List<Sora> SoraLST = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_sora);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // English is forced on every creation, whatever the device language.
        setDefaultLanguage(getApplicationContext(), "en");
        SharingCLS.AppodealShowAD_Banner(IndexSoraActivity.this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Any exception, such as a NumberFormatException from parsing IsContainsSajdah or IsMakia,
        // is caught and ignored at the end, leaving the list without an adapter or click handler.
        try {

            _dal = new dal(IndexSoraActivity.this);

            // SoraLST is static and would otherwise still hold the rows of an earlier creation,
            // listing them twice.
            SoraLST.clear();
            Item1.clear();
            SubItem1.clear();
            flags1.clear();

            // Only SoraSubjectsHTML gets an initial value; the others are assigned from the cursor
            // before each use. The local Sora shares the inner class's name, but after new the
            // name is resolved as a type, so new Sora(...) still builds the class.
            String NumSora, Sora, Page, NumOfAyat_NovelHafsFromAsim, TypeSora, IsMakia, NumSora_HasbAlnzol, ContainsSajdah, IsContainsSajdah, SoraSubjects, SoraSubjectsHTML = "";

            Cursor
                    cc = _dal.getAll("sora1");

            try {
                while (cc.moveToNext()) {

                    // Column 0 is not used; columns 1 to 11 are read as strings in the order the
                    // Sora constructor takes them.
                    NumSora = cc.getString(1);
                    Sora = cc.getString(2);
                    Page = cc.getString(3);
                    NumOfAyat_NovelHafsFromAsim = cc.getString(4);
                    TypeSora = cc.getString(5);
                    IsMakia = cc.getString(6);
                    NumSora_HasbAlnzol = cc.getString(7);
                    ContainsSajdah = cc.getString(8);
                    IsContainsSajdah = cc.getString(9);
                    SoraSubjects = cc.getString(10);
                    SoraSubjectsHTML = cc.getString(11);

                    SoraLST.add(new Sora(
                            NumSora, Sora, Page, NumOfAyat_NovelHafsFromAsim, TypeSora,
                            IsMakia, NumSora_HasbAlnzol, ContainsSajdah, IsContainsSajdah,
                            SoraSubjects,
                            SoraSubjectsHTML));


                    // The title shows the surah name, NumSora and NumSora_HasbAlnzol; the subtitle
                    // shows the verse count and the ContainsSajdah text.
                    Item1.add("سوره " + Sora + " رقم (" + NumSora + ")  رقم حسب النزول : (" + NumSora_HasbAlnzol + ")");
                    SubItem1.add("عدد الايات : " + NumOfAyat_NovelHafsFromAsim + "  -- تحتوى على سجده :  " + ContainsSajdah);
                    // A non-numeric value makes parseInt throw, which ends the load in the outer
                    // catch.
                    IsContainsSajdahLST.add(Integer.parseInt(IsContainsSajdah));

                    // IsMakia equal to 1 selects the makki icon; any other number, 0 included,
                    // selects madani.
                    if (Integer.parseInt(IsMakia) == 1)
                        flags1.add(R.drawable.makki);
                    else
                        flags1.add(R.drawable.madani);
                }
            } catch (Throwable t) {
                // The cursor is closed before the error is rethrown to the outer catch; the normal
                // path closes it below.
                cc.close();
                throw t;
            }
            cc.close();

            simpleList = findViewById(R.id.ListView);
            simpleList.setAdapter(null);
            // The adapter receives these same list objects, so it shows exactly the rows built
            // above.
            IndexSoraAdapter customAdapter = new IndexSoraAdapter(IndexSoraActivity.this, Item1, SubItem1, flags1, IsContainsSajdahLST);
            simpleList.setAdapter(customAdapter);
            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent Global = new Intent(IndexSoraActivity.this, QuranActivity.class);
                    // position maps straight into SoraLST because SoraLST and the display lists
                    // get one entry per row in the same order.
                    Global.putExtra("Page", SoraLST.get(position).Page);
                    // NEW_TASK together with CLEAR_TASK replaces the task with the reader, so back
                    // from it does not return here; finish() ends this instance too.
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
        getMenuInflater().inflate(R.menu.index_sora, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; all go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen branch starts its target and finishes this activity; nav_PageOne passes the
        // page string "0".
        if (id == R.id.nav_PageOne) {
            Intent goto_Page_One = new Intent(IndexSoraActivity.this, QuranActivity.class);
            goto_Page_One.putExtra("Page", "0");
            startActivity(goto_Page_One);
            finish();
        } else if (id == R.id.nav_GoToSpecificPage) {
            Intent goto_Specific_Page = new Intent(IndexSoraActivity.this, GoToSpecificPageActivity.class);
            startActivity(goto_Specific_Page);
            finish();
        } else if (id == R.id.nav_IndexSora) {
            // Choosing this same screen starts a new instance and finishes the current one, so the
            // table is read again.
            Intent goto_Sora = new Intent(IndexSoraActivity.this, IndexSoraActivity.class);
            startActivity(goto_Sora);
            finish();
        } else if (id == R.id.nav_IndexJuz) {
            Intent goto_Juz = new Intent(IndexSoraActivity.this, IndexJuzActivity.class);
            startActivity(goto_Juz);
            finish();
        } else if (id == R.id.nav_Bookmark) {
            Intent goto_Bookmark = new Intent(IndexSoraActivity.this, BookmarksActivity.class);
            startActivity(goto_Bookmark);
            finish();
        } else if (id == R.id.nav_GlobalSearch) {
            Intent goto_GlobalSearch = new Intent(IndexSoraActivity.this, GlobalSearchActivity.class);
            startActivity(goto_GlobalSearch);
            finish();
        } else if (id == R.id.nav_TheFeatureToReadQuran) {
            Intent goto_TheFeatureToReadQuran = new Intent(IndexSoraActivity.this, TheFeatureOfReadQuranActivity.class);
            startActivity(goto_TheFeatureToReadQuran);
            finish();
        } else if (id == R.id.nav_DoaaEndOfReadingQuran) {
            Intent goto_DoaaOfReadingQuran = new Intent(IndexSoraActivity.this, DoaaEndOfReadingQuranActivity.class);
            startActivity(goto_DoaaOfReadingQuran);
            finish();
        } else if (id == R.id.nav_AboutApp) {
            Intent goto_AboutApp = new Intent(IndexSoraActivity.this, AboutAppActivity.class);
            startActivity(goto_AboutApp);
            finish();
        } else if (id == R.id.nav_SoundPlayerSetting) {
            Intent goto_SoundPlayerSetting = new Intent(IndexSoraActivity.this, SoundPlayerSettingsActivity.class);
            startActivity(goto_SoundPlayerSetting);
            finish();
        } else if (id == R.id.nav_ShareApp) {
            // Sharing sends plain text without finishing, so the user returns to this index
            // afterwards.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "القرآن الكريم - مصحف التجويد مع الصوت برواية ورش\n\n" +
                    "https://play.google.com/store/apps/details?id=com.example.mushafwarsh");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (id == R.id.nav_OtherApp) {
            // The store-app URI is tried first; starting it throws when nothing can handle it,
            // which switches to the web address, and a second failure is ignored.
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
