package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

// A row of a two-line list: its text and its second line
public class MyListAdapterModel {
    /**
     * Both values are fixed at construction and kept exactly as given, null included.
     */
    private final String name;
    private final String subItem;

    public MyListAdapterModel(String name, String subItem) {
        this.name = name;
        this.subItem = subItem;
    }

    public String getName() {
        return name;
    }

    public String getSubItem() {
        return subItem;
    }
}
