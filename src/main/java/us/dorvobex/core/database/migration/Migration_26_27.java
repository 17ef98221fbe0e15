package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 26 to 27; the tables stay as they are.
 */
public class Migration_26_27 extends Migration {

    public Migration_26_27() {
        super(26, 27);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
