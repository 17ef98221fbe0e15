package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 16 to 17; the tables stay as they are.
 */
public class Migration_16_17 extends Migration {

    public Migration_16_17() {
        super(16, 17);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
