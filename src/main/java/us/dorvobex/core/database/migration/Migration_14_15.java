package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 14 to 15; the tables stay as they are.
 */
public class Migration_14_15 extends Migration {

    public Migration_14_15() {
        super(14, 15);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
