/*
 * Shows an about screen inside a navigation-drawer layout and forces the app's resources to
 * English, both on creation and on each configuration change. onCreate wires the toolbar, the
 * drawer toggle and the navigation menu to this activity, then renders a block of right-aligned
 * Arabic HTML into a TextView. Most drawer choices start another screen and finish this one. The
 * share and other-apps choices launch an outside intent and keep this screen open. After any
 * choice the drawer is closed, and Back closes an open drawer before it leaves the activity.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

public class AboutAppActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener {


    /****start change Language ****/
    public static void setDefaultLanguage(Context context, String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied on every configuration change, such as rotation, so the forced English locale
        // stays in effect for resource lookups made after the change.
        setDefaultLanguage(getApplicationContext(),"en");

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }
    /****end change Language ****/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Runs after setContentView, so the layout just inflated used the configuration that was
        // active before this call; only later lookups see the English locale.
        setDefaultLanguage(getApplicationContext(),"en");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer. syncState after
        // registering the listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer menu taps are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        TextView txtAboutApp = findViewById(R.id.txtAboutApp);
        // Passing a null image getter means img tags get no loaded image. MyTagHandler is called
        // for any tags the framework parser does not handle itself, which here may include the ul
        // and li list markup.
        txtAboutApp.setText(Html.fromHtml("<p style=\"text-align: right;\"><strong><span class=\"main_content03\">حول البرنامج</span></strong></p>\n" +
                "<p style=\"text-align: right;\"><strong>نحمد الله أولاً وآخراً أن يسر لنا الانتهاء من هذا البرنامج بعد مجهود&nbsp;.</strong></p>\n" +
                "\n" +
                "<p style=\"text-align: right;\"><strong>مميزات البرنامج</strong></p>"+
                "<ul>" +
                "  <li style=\"text-align: right;\"><strong>لا يوجود اعلانات فى البرنامج</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>مصحف ملون بالاحكام</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>يمكنك اضافة اصوات القراء للبرنامج وتفعيل الصوت المفضل لك</strong></li>\n"+
                "<li style=\"text-align: right;\"><strong>معانى الكلمات</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>التفسير الميسر</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>موضوع السور لفهم السور ولتسهيل الحفظ</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>حفظ عدد لا نهائى من العلامات فى المصحف</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>بحث عام فى المصحف لسهويه الوصول لاى أية</strong></li>\n"+
                "  <li style=\"text-align: right;\"><strong>فهرس السور مع تبين نوع نزول السوره مدنيه ام مكيه وبين هل تحتوى على سجده ام لا وايات السجده</strong></li>\n" +
                "<li style=\"text-align: right;\"><strong>فهرس الاجزاء مع ارقام الاحزاب</strong></li>\n"+
                "<li style=\"text-align: right;\"><strong>بعض الاحاديث عن فوائد قرأه القرأن</strong></li>\n"+
                "<li style=\"text-align: right;\"><strong>دعاء ختم القرأن</strong></li>\n"+
                "</ul>\n"+
                "\n" +
                "<p style=\"text-align: right;\">&nbsp;</p>\n" +
                "<p style=\"text-align: right;\"><strong>تم تنفيذ البرنامج بواسطة : سامي كمال منصور</strong></p>\n" +
                "<p style=\"text-align: right;\"><strong>للأقتراحات  موبيل او واتس اب: 00200000000000</strong></p>\n",null, new MyTagHandler()));
    }



    /**
     * Has the public void (View) signature that an android:onClick attribute in a layout requires.
     * It searches the store app by a market URI for the publisher's apps.
     */
    public void OpenOurApps(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://search?q=pub:Sample%20Dev&c=apps"));
        // startActivity throws when no installed app handles the market scheme; the catch reuses
        // the same intent with an https store URL. The second call is outside any try, so a
        // failure there propagates.
        try {
            startActivity(i);
        } catch (Exception e) {
            // No store app: fall back to the web store page
            i.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample%20Dev&c=apps"));
            startActivity(i);
        }
    }


    /**
     * With the drawer open on the start edge, Back only closes it; Back with the drawer closed
     * runs the default behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returning true is what makes the inflated menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.about_app, menu);
        return true;
    }

    /**
     * No item is handled here; every selection is left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The page goes as a String extra, so the receiver must read it with getStringExtra rather
        // than getIntExtra.
        if (id == R.id.nav_PageOne) {
            Intent i = new Intent(this,QuranActivity.class);
            i.putExtra("Page", "0");
            startActivity(i);
            // Every screen branch finishes this activity after starting the next, so the about
            // screen does not stay on the back stack. Choosing About itself starts a fresh copy
            // and finishes this one.
            finish();
        }else if (id == R.id.nav_GoToSpecificPage) {
            startActivity(new Intent(this,GoToSpecificPageActivity.class));
            finish();
        } else if (id == R.id.nav_IndexSora) {
            startActivity(new Intent(this,IndexSoraActivity.class));
            finish();
        } else if (id == R.id.nav_IndexJuz) {
            startActivity(new Intent(this,IndexJuzActivity.class));
            finish();
        } else if (id == R.id.nav_Bookmark) {
            startActivity(new Intent(this,BookmarksActivity.class));
            finish();
        }else if (id == R.id.nav_GlobalSearch) {
            startActivity(new Intent(this,GlobalSearchActivity.class));
            finish();
        }else if (id == R.id.nav_TheFeatureToReadQuran) {
            startActivity(new Intent(this,TheFeatureOfReadQuranActivity.class));
            finish();
        }else if (id == R.id.nav_DoaaEndOfReadingQuran) {
            startActivity(new Intent(this,DoaaEndOfReadingQuranActivity.class));
            finish();
        } else if (id == R.id.nav_AboutApp) {
            startActivity(new Intent(this,AboutAppActivity.class));
            finish();
        }else if (id == R.id.nav_SoundPlayerSetting) {
            startActivity(new Intent(this,SoundPlayerSettingsActivity.class));
            finish();
        }
        /*********************                SHARE APP                   ****************************/
        else if (id == R.id.nav_ShareApp) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // The text is plain, with a title line, a blank line and the store link; no chooser is
            // built, so the intent goes straight to the system for resolution.
            sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "القرآن الكريم - مصحف التجويد مع الصوت برواية ورش"
                            + "\n\n"
                            + "https://play.google.com/store/apps/details?id=com.alvevia.sampledev.Almoshaf_ALMojawd_Warsh3nNafe3");

            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }
        else if (id == R.id.nav_OtherApp) {
            // Performs the same store lookup as OpenOurApps, including the fallback to the web
            // page.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://search?q=pub:Sample%20Dev&c=apps"));
            try {
                startActivity(i);
            } catch (Exception e) {
                // No store app: fall back to the web store page
                i.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample%20Dev&c=apps"));
                startActivity(i);
            }

        }

        // Runs for every id, including ids that match no branch. Returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
