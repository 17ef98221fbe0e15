package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 20 to 21; the tables stay as they are.
 */
public class Migration_20_21 extends Migration {

    public Migration_20_21() {
        super(20, 21);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
