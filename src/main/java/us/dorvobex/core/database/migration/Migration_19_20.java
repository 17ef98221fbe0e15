package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 19 to 20; the tables stay as they are.
 */
public class Migration_19_20 extends Migration {

    public Migration_19_20() {
        super(19, 20);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
