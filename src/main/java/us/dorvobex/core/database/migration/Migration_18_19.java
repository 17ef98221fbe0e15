package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 18 to 19; the tables stay as they are.
 */
public class Migration_18_19 extends Migration {

    public Migration_18_19() {
        super(18, 19);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
