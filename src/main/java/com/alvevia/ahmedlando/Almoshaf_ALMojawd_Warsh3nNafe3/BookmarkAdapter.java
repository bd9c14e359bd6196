/*
 * Fills a bookmark list from two parallel lists: display rows handed to ArrayAdapter, and
 * BookmarkModel records carrying each row's page and database id at the same position. Tapping a
 * row opens QuranActivity at that bookmark's page in a cleared task and finishes the host
 * activity. The delete button asks for confirmation, then removes the entry at that position from
 * both lists and from the bookmarks table through dal, then refreshes the list. Both lists must
 * stay the same length and order, or positions point to the wrong bookmark.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class BookmarkAdapter extends ArrayAdapter<MyListAdapterModel> {
    /**
     * Must be an Activity, because the row click handler casts it to call finish.
     */
    Context context;
    int resource;
    List<MyListAdapterModel> MyListAdapterModelLST ;
    /**
     * Indexed by the same position as MyListAdapterModelLST; its id and Page fields feed deletion
     * and navigation.
     */
    List<BookmarkModel> _model;

    public BookmarkAdapter(Context _context,int _resource, List<MyListAdapterModel> objects, List<BookmarkModel> model) {
        super(_context, _resource, objects);
        this.context=_context;
        this.resource = _resource;
        this.MyListAdapterModelLST=objects;
        this._model=model;
    }


    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater=LayoutInflater.from(context);
        convertView=inflater.inflate(resource, null,false);
        TextView item = convertView.findViewById(R.id.item);
        TextView subitem = convertView.findViewById(R.id.subitem);
        Button buttonDelete = convertView.findViewById(R.id.buttonDelete);


            convertView.findViewById(R.id.LinearLayoutID).setOnClickListener(
                    new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, QuranActivity.class);
                        intent.putExtra("Page", _model.get(position).Page);
                        // NEW_TASK together with CLEAR_TASK empties the existing task, so
                        // QuranActivity becomes its only activity; finishing the host afterwards
                        // covers the current screen as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }


            });


        MyListAdapterModel m = MyListAdapterModelLST.get(position);

        item.setText(m.getName());
        subitem.setText(m.getSubItem());

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // position is captured when the row is built. Because notifyDataSetChanged
                // rebuilds every row after a delete, each row's captured index matches the
                // shortened lists again.
                remove(position);
            }

    });
        return convertView;
}

    private void remove(final int position) {
        AlertDialog.Builder Builder = new AlertDialog.Builder(context);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("هل انت متأكد من الحذف ؟");
        tvTitle.setBackgroundColor(context.getResources().getColor(R.color.Limon));
        tvTitle.setPadding(10, 10, 10, 10);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(20);

        Builder.setCustomTitle(tvTitle);


        Builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // This is the same list object given to super, so the adapter's own count drops
                // with it. For example, three rows with the second deleted leave a count of two.
                MyListAdapterModelLST.remove(position);



                // Keep the bookmark list aligned with the displayed list
                new dal(getContext()).delete("bookmarks", "id", _model.remove(position).id);

                // The ListView then calls getView again for the shortened lists, rebinding every
                // row's click handlers to its new position.
                BookmarkAdapter.this.notifyDataSetChanged();


            }
        });
        // The negative button does nothing beyond the dialog's default dismissal; nothing is
        // removed.
        Builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        AlertDialog myDialog = Builder.create();
        myDialog.show();



    }
}
