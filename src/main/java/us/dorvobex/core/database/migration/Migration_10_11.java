package us.dorvobex.core.database.migration;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 10 to 11; the tables stay as they are.
 */
public class Migration_10_11 extends Migration {

    private Context mContext;

    public Migration_10_11(final Context context) {
        super(10, 11);
        mContext = context;
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
