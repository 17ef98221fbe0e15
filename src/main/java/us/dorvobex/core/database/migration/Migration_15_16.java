package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 15 to 16; the tables stay as they are.
 */
public class Migration_15_16 extends Migration {

    public Migration_15_16() {
        super(15, 16);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
