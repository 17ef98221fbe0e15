/*
 * Registers with Room that schema 12 moves to 13 with no SQL run.
 */
package us.dorvobex.core.database.migration;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

/**
 * Room migration from schema 12 to 13; the tables stay as they are.
 */
public class Migration_12_13 extends Migration {

    private Context mContext;
    private Gson mGson;

    /**
     * The context and Gson are kept in fields; migrate itself reads neither.
     */
    public Migration_12_13(final Context context, final Gson gson) {
        super(12, 13);
        mContext = context;
        mGson = gson;
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
