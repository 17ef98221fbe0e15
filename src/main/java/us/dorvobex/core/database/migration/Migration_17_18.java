package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 17 to 18; the tables stay as they are.
 */
public class Migration_17_18 extends Migration {

    public Migration_17_18() {
        super(17, 18);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
