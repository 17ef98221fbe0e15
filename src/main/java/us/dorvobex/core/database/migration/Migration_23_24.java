package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 23 to 24; the tables stay as they are.
 */
public class Migration_23_24 extends Migration {

    public Migration_23_24() {
        super(23, 24);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
