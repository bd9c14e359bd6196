/*
 * Gives every screen one access path to the database. The constructor only names the file, and the
 * first call to getReadableDatabase or getWritableDatabase creates it by running the script in
 * onCreate. The helpers take table and column names as strings and pass values as bound arguments.
 * Any cursor they return belongs to the caller, who must close it.
 */
package com.alvevia.ahmedlando.Almoshaf_ALMojawd_Warsh3nNafe3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

// The app's SQLite database, created on first use from the SQL text asset database.sql
public class dal extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "QuranWarsh.db";
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public dal(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String script;
        try (InputStream in = context.getAssets().open("database.sql")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset aborts creation. SQLiteOpenHelper runs onCreate inside
            // a transaction, so nothing half-built is kept.
            throw new IllegalStateException("database.sql", e);
        }
        // Statements are split on a semicolon followed directly by a newline. For example, "CREATE
        // TABLE a(x);\nINSERT INTO a VALUES(1);\n" gives two statements plus an empty tail, and
        // the empty tail is skipped.
        for (String statement : script.split(";\n")) {
            if (statement.trim().length() > 0)
                db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getAll(String table) {
        // Names are wrapped in brackets, SQLite's identifier quotes, because only values can be ?
        // parameters.
        return getReadableDatabase().rawQuery("SELECT * FROM [" + table + "]", null);
    }

    public Cursor getAll(String sql, String[] args) {
        return getReadableDatabase().rawQuery(sql, args);
    }

    public Cursor getAll(String table, String column, String value) {
        return getReadableDatabase().rawQuery("SELECT * FROM [" + table + "] WHERE [" + column + "]=?", new String[]{value});
    }

    public long Add(String table, String[] columns, String[] values) {
        ContentValues row = new ContentValues();
        // columns and values pair up by index, so values needs at least as many entries as
        // columns. insert returns the new row id, or -1 on failure.
        for (int i = 0; i < columns.length; i++)
            row.put(columns[i], values[i]);
        return getWritableDatabase().insert(table, null, row);
    }

    // whereColumn null: every row
    public int Update(String table, String column, String value, String whereColumn, String whereValue) {
        ContentValues row = new ContentValues();
        row.put(column, value);
        if (whereColumn == null)
            return getWritableDatabase().update(table, row, null, null);
        return getWritableDatabase().update(table, row, "[" + whereColumn + "]=?", new String[]{whereValue});
    }

    public int delete(String table, String column, String value) {
        return getWritableDatabase().delete(table, "[" + column + "]=?", new String[]{value});
    }
}
