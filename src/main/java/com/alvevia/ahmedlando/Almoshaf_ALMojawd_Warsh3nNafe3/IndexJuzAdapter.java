/*
 * Turns the parallel lists built by IndexJuzActivity into rows of the juzzcustemlist layout, one
 * row per entry of the text list. Each row shows an optional juz heading, the verse text, its
 * details line, a marker image and a rub label whose background comes from the row's drawable id.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class IndexJuzAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    List<String> juz, text, details;
    List<Integer> imageView_markerLST;
    List<String> text_rb;
    List<Integer> rb_num;

    /**
     * Keeps references to the given lists rather than copies; the inflater is taken from
     * applicationContext.
     */
    public IndexJuzAdapter(Context applicationContext,
                           List<String> juz_txt,
                           List<String> text_txt,
                           List<String> details_txt,
                           List<Integer> imageView_marker,
                           List<String> txt_rb_txt,
                           List<Integer> rb_num_intLST) {
        this.context = context;
        this.juz = juz_txt;
        this.text = text_txt;
        this.details = details_txt;
        this.imageView_markerLST = imageView_marker;
        this.text_rb = txt_rb_txt;
        this.rb_num = rb_num_intLST;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Row count comes from text alone, so every other list must have at least as many entries
        // or getView throws IndexOutOfBoundsException.
        return text.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item object or id; the activity's click handler works from the position
        // only.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call instead of reusing view, so nothing shown for an
        // earlier row carries over.
        view = inflter.inflate(R.layout.juzzcustemlist, null);

        TextView textView_juz = view.findViewById(R.id.ajzaa_textView_juz);
        TextView textView_Ayah = view.findViewById(R.id.ajzaa_textView_text);
        TextView textView_details = view.findViewById(R.id.ajzaa_textView_details);
        ImageView imageView = view.findViewById(R.id.ajzaa_imageView_marker);
        TextView txt_rb = view.findViewById(R.id.ajzaa_textView_rb);

        // An empty heading marks a row that continues the previous juz; GONE also removes the
        // space the heading would take.
        if (juz.get(i).length() > 0) {
            textView_juz.setText(juz.get(i));
            textView_juz.setVisibility(View.VISIBLE);
        } else {
            textView_juz.setVisibility(View.GONE);
        }

        textView_Ayah.setText(text.get(i));
        textView_details.setText(details.get(i));
        // A value of 0 means no marker, so the layout's own image is left in place.
        if (imageView_markerLST.get(i) != 0) {
            imageView.setImageResource(imageView_markerLST.get(i));
        }

        txt_rb.setText(text_rb.get(i));
        // Sets the r1 to r4 drawable chosen by the activity as the rub label's background.
        txt_rb.setBackgroundResource(rb_num.get(i));


        return view;
    }
}
