package com.bumptech.glide;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the video engine downloader's task database helper (closed engine, obfuscated
 * name kept): oOOooşoOOooವş tells whether the database could be opened.
 */
public final class O0oo0u174O0oo0u1009u174_2 extends SQLiteOpenHelper {
    public final boolean oOOooşoOOooವş;

    public O0oo0u174O0oo0u1009u174_2(Context context) {
        super(context, "video_downloader.db", null, 1);
        boolean opened;
        try {
            getWritableDatabase();
            opened = true;
        } catch (RuntimeException e) {
            opened = false;
        }
        oOOooşoOOooವş = opened;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tasks (url TEXT PRIMARY KEY, file_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
