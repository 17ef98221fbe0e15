package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 13 to 14; the tables stay as they are.
 */
public class Migration_13_14 extends Migration {

    public Migration_13_14() {
        super(13, 14);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
