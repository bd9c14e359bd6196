/*
 * Manages the reciters stored in SoundPlayerSetting: the user adds a name and a folder path, and
 * tapping a row makes that reciter the active one. After every change, LoadQaree rebuilds the
 * single-choice list from the table and checks the active row. The Ids and Items lists keep each
 * list position matched to its database id.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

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

public class SoundPlayerSettingsActivity extends DrawerActivity {
    dal _dal;
    ListView simpleList;
    /**
     * Ids.get(p) is the database id of the row shown at list position p in Items.
     */
    List<String> Ids = new ArrayList<>();
    List<String> Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_sound_player_settings);
        _dal = new dal(SoundPlayerSettingsActivity.this);
        simpleList = findViewById(R.id.ListView_Qaree);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the chosen reciter is the only active one
                _dal.Update("SoundPlayerSetting", "IsActive", "0", null, null);
                // Clearing every row before setting the tapped id leaves exactly one active row,
                // even if several were active before.
                _dal.Update("SoundPlayerSetting", "IsActive", "1", "id", Ids.get(position));
                LoadQaree();
            }
        });
        LoadQaree();
    }

    private void LoadQaree() {
        Ids.clear();
        Items.clear();
        int active = -1;
        Cursor cc = _dal.getAll("SoundPlayerSetting");
        try {
            while (cc.moveToNext()) {
                // Columns are read by position from SELECT *: 0 is the id, 1 the name, 2 the
                // folder path and 3 IsActive. active is taken before the add, so Ids.size() is
                // this row's index. If several rows are active the last one wins, and if none is
                // active active stays -1 and nothing is checked.
                if (cc.getInt(3) == 1)
                    active = Ids.size();
                Ids.add(cc.getString(0));
                Items.add(cc.getString(1) + "\n" + cc.getString(2));
            }
        } finally {
            cc.close();
        }
        simpleList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, Items));
        if (active >= 0)
            simpleList.setItemChecked(active, true);
    }

    public void btnAddQaree(View view) {
        EditText txtNameOfQaree = findViewById(R.id.txtNameOfQaree);
        EditText txtFolderPath = findViewById(R.id.txtFolderPath);
        String NameOfQaree = txtNameOfQaree.getText().toString().trim();
        String FolderPath = txtFolderPath.getText().toString().trim();
        // After trimming, a blank name or path shows a toast and stores nothing. New rows start
        // inactive, so adding a reciter never changes the chosen one.
        if (NameOfQaree.length() == 0 || FolderPath.length() == 0) {
            Toast.makeText(this, "يرجى كتابة اسم القارئ ومسار المجلد", Toast.LENGTH_SHORT).show();
            return;
        }
        _dal.Add("SoundPlayerSetting", new String[]{"NameOfQaree", "FolderPath", "IsActive"}, new String[]{NameOfQaree, FolderPath, "0"});
        txtNameOfQaree.setText("");
        txtFolderPath.setText("");
        LoadQaree();
    }
}
