/*
 * Base for every screen with a toolbar and side menu. Subclasses call setDrawerContentView in
 * place of setContentView; it inflates the layout, makes its toolbar the action bar, links the
 * drawer to the toolbar's menu button and sends menu taps back to this activity. Back first closes
 * an open drawer, and onNavigationItemSelected maps each menu item to a screen, a share sheet or a
 * store search.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

// A screen with the toolbar and the navigation drawer, handled as on every screen of the app
public abstract class DrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The layout must contain views with the ids toolbar, drawer_layout and nav_view; if one is
     * missing, findViewById returns null and the next call on it throws.
     */
    protected void setDrawerContentView(int layoutResID) {
        setContentView(layoutResID);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's menu icon to match the drawer's current open or closed
        // state, and the toggle registered as a listener keeps it matching afterwards.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it and the screen stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_PageOne) {
            Intent goto_Page_One = new Intent(this, QuranActivity.class);
            // The page travels as a String extra named "Page". The tests launch readers the same
            // way, for example with "2".
            goto_Page_One.putExtra("Page", "0");
            startActivity(goto_Page_One);
            // Each screen item finishes the current activity after starting the next one, so
            // moving through the menu replaces the screen instead of stacking it under Back.
            finish();
        } else if (id == R.id.nav_GoToSpecificPage) {
            startActivity(new Intent(this, GoToSpecificPageActivity.class));
            finish();
        } else if (id == R.id.nav_IndexSora) {
            startActivity(new Intent(this, IndexSoraActivity.class));
            finish();
        } else if (id == R.id.nav_IndexJuz) {
            startActivity(new Intent(this, IndexJuzActivity.class));
            finish();
        } else if (id == R.id.nav_Bookmark) {
            startActivity(new Intent(this, BookmarksActivity.class));
            finish();
        } else if (id == R.id.nav_GlobalSearch) {
            startActivity(new Intent(this, GlobalSearchActivity.class));
            finish();
        } else if (id == R.id.nav_TheFeatureToReadQuran) {
            startActivity(new Intent(this, TheFeatureOfReadQuranActivity.class));
            finish();
        } else if (id == R.id.nav_DoaaEndOfReadingQuran) {
            startActivity(new Intent(this, DoaaEndOfReadingQuranActivity.class));
            finish();
        } else if (id == R.id.nav_AboutApp) {
            startActivity(new Intent(this, AboutAppActivity.class));
            finish();
        } else if (id == R.id.nav_SoundPlayerSetting) {
            startActivity(new Intent(this, SoundPlayerSettingsActivity.class));
            finish();
        } else if (id == R.id.nav_ShareApp) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "القرآن الكريم - مصحف التجويد مع الصوت برواية ورش\n\n" +
                    "https://play.google.com/store/apps/details?id=com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3");
            sendIntent.setType("text/plain");
            // Unlike the screen items, sharing does not finish this activity.
            startActivity(sendIntent);
        } else if (id == R.id.nav_OtherApp) {
            Intent goto_OtherApps = new Intent(Intent.ACTION_VIEW);
            goto_OtherApps.setData(Uri.parse("market://search?q=pub:Sample%20Publisher&c=apps"));
            // startActivity throws when no installed app handles the market: scheme. If the web
            // address then fails as well, that second failure is swallowed and the tap does
            // nothing.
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

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Every branch, including share and other apps, ends here: the drawer is closed, and
        // returning true marks the item as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
