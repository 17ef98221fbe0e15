package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 24 to 25; the tables stay as they are.
 */
public class Migration_24_25 extends Migration {

    public Migration_24_25() {
        super(24, 25);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
