package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

// Lays out the <ul>/<li> lists of the HTML texts: each item on its own line behind a bullet
public class MyTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") && !opening) {
            output.append("\n");
        } else if (tag.equalsIgnoreCase("li") && opening) {
            output.append("\n\u2022 ");
        }
    }
}
