/*
 * Opens phrasebook.db at version 1 and, only when the file doesn't exist yet, fills it by running
 * the raw SQL script one statement at a time. Each new helper opens its own connection through
 * getDatabase.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Scanner;

import welnera.tj.rukyrgyzphrasebook.R;

/**
 * The app's SQLite database, created on first use from res/raw/phrasebook.sql (its tables and the
 * shipped phrases).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "phrasebook.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // execSQL runs a single statement, so the script is split at every semicolon plus the
        // whitespace after it; a semicolon inside a quoted literal would split that statement too.
        try (Scanner statements = new Scanner(context.getResources().openRawResource(R.raw.phrasebook), "UTF-8").useDelimiter(";\\s*")) {
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
