/*
 * Takes a page number typed by the user, checks it against the count of entries in the QuranImages
 * asset folder, and opens QuranActivity at that page in a fresh task.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

public class GoToSpecificPageActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_go_to_specific_page);
    }

    public void btnGoToPage(View view) {
        int LastPage = 0, Page = 0;
        try {
            LastPage = getAssets().list("QuranImages").length;
            Page = Integer.parseInt(((EditText) findViewById(R.id.txtPageNumber)).getText().toString().trim());
        } catch (IOException | NumberFormatException e) {
        }
        // Valid pages run from 1 to the number of asset entries. With 10 entries, an input of 11
        // or 0 shows the range message and stays on this screen.
        if (Page < 1 || Page > LastPage) {
            Toast.makeText(this, "ارقام الصفحات من 1 الى " + LastPage, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent Global = new Intent(GoToSpecificPageActivity.this, QuranActivity.class);
        Global.putExtra("Page", String.valueOf(Page));
        Global.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(Global);
        finish();
    }
}
