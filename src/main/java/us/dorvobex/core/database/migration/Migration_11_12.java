package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 11 to 12; the tables stay as they are.
 */
public class Migration_11_12 extends Migration {

    public Migration_11_12() {
        super(11, 12);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
