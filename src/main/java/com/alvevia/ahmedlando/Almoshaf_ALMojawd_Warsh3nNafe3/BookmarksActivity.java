/*
 * Reads every row of the bookmarks table once in onCreate and shows the rows in a ListView through
 * BookmarkAdapter. Each row fills two parallel lists at the same index: a BookmarkModel built from
 * the row's first three columns, and a display item whose title is column 1 and whose subtitle
 * puts a page label in front of column 2.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BookmarksActivity extends DrawerActivity {
    dal _dal;
    ListView simpleList;
    List<MyListAdapterModel> Items = new ArrayList<>();
    List<BookmarkModel> BookmarkLST = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_bookmarks);
        _dal = new dal(BookmarksActivity.this);
        Cursor cc = _dal.getAll("bookmarks");
        try {
            while (cc.moveToNext()) {
                BookmarkLST.add(new BookmarkModel(cc.getString(0), cc.getString(1), cc.getString(2)));
                Items.add(new MyListAdapterModel(cc.getString(1), "صفحة رقم " + cc.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a column throws.
            cc.close();
        }
        simpleList = findViewById(R.id.ListView_Bookmarks);
        simpleList.setAdapter(new BookmarkAdapter(BookmarksActivity.this, R.layout.bookmarkcustemlist, Items, BookmarkLST));
    }
}
