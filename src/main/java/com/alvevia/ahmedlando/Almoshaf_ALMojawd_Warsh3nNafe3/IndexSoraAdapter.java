package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapts four parallel lists into rows of the soracustemlist layout: items[i] is the title,
 * subItems[i] the subtitle, flags[i] an image resource id, and isContainsSajdah[i] decides whether
 * the sajdah view shows. The row count comes from items alone, so the other lists must be at least
 * as long or getView throws.
 */
public class IndexSoraAdapter extends BaseAdapter {
    LayoutInflater inflter;
    List<String> items, subItems;
    List<Integer> flags;
    List<Integer> isContainsSajdah;

    public IndexSoraAdapter(Context applicationContext, List<String> items, List<String> subItems, List<Integer> flags, List<Integer> isContainsSajdah) {
        this.items = items;
        this.subItems = subItems;
        this.flags = flags;
        this.isContainsSajdah = isContainsSajdah;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Row data cannot be fetched through the adapter: every position returns null here and id 0
     * below.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view passed in for reuse is not used.
        view = inflter.inflate(R.layout.soracustemlist, null);
        ((TextView) view.findViewById(R.id.item)).setText(items.get(i));
        ((TextView) view.findViewById(R.id.subitem)).setText(subItems.get(i));
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(flags.get(i));
        // Only the value 1 shows the marker. Any other number hides it with GONE, which also
        // removes its space from the row.
        view.findViewById(R.id.sajdah).setVisibility(isContainsSajdah.get(i) == 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
