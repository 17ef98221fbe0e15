package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 28 to 29; the tables stay as they are.
 */
public class Migration_28_29 extends Migration {

    public Migration_28_29() {
        super(28, 29);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
