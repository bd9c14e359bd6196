package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

// A row of a two-line list: its text and its second line
public class MyListAdapterModel {
    private final String name;
    private final String team;

    public MyListAdapterModel(String name, String team) {
        this.name = name;
        this.team = team;
    }

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }
}
