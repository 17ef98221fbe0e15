package us.dorvobex.core.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration from schema 25 to 26; the tables stay as they are.
 */
public class Migration_25_26 extends Migration {

    public Migration_25_26() {
        super(25, 26);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
    }
}
