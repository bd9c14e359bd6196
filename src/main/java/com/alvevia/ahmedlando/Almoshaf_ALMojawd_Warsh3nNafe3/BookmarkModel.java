/*
 * Holds one bookmark's id, name and page as strings, all set by the constructor.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

public class BookmarkModel {
    String id;
    String name;
    String Page;
    /**
     * The arguments are stored without checks, so null or empty values pass straight through.
     */
    public BookmarkModel(String _id,String _name,String _Page)
    {
        this.id=_id;
        this.name=_name;
        this.Page=_Page;
    }
}
