/*
 * Keeps name and value text pairs in one SQLite table keyed by name. getEntry wraps the stored
 * value in a ColorEntry, and updateEntry writes the entry back; both close the helper afterwards.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Named values in SQLite. An entry that was never stored reads as "y".
 */
public class ColorStore extends SQLiteOpenHelper {

	public ColorStore(Context ctx) {
		super(ctx, "colorstore.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE entries (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ColorEntry getEntry(String name) {
		Cursor c = getReadableDatabase().query("entries", new String[] { "value" }, "name = ?", new String[] { name }, null, null, null);
		String value = c.moveToFirst() ? c.getString(0) : "y";
		c.close();
		close();
		return new ColorEntry(name, value);
	}

	public void updateEntry(ColorEntry entry) {
		ContentValues v = new ContentValues();
		v.put("name", entry.getName());
		v.put("value", entry.getValue());
		// With CONFLICT_REPLACE, saving a name that already exists replaces its row instead of
		// failing on the primary key, so each name has at most one row.
		getWritableDatabase().insertWithOnConflict("entries", null, v, SQLiteDatabase.CONFLICT_REPLACE);
		close();
	}
}
