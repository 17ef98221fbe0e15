package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 21 to 22; the tables stay as they are.
 */
public class Migration_21_22 extends Migration {

    public Migration_21_22() {
        super(21, 22);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
