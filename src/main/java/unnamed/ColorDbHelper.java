/*
 * Maps SearchEngine objects to rows of one SQLite table and back. loadEngines reads every row in
 * id order, saveSearchEngine inserts a row and writes its new id into the engine, and
 * updateSearchEngine rewrites the row whose id matches the engine's. Each method closes the helper
 * when it is done, so the database is opened again on the next call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The search engines in SQLite, with their favicon and colours.
 */
public class ColorDbHelper extends SQLiteOpenHelper {

	private static final String TABLE = "engines";

	public ColorDbHelper(Context ctx) {
		super(ctx, "engines.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT,"
				+ " active INTEGER, favorite INTEGER, color INTEGER, bgcolor INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<SearchEngine> loadEngines() {
		ArrayList<SearchEngine> list = new ArrayList<SearchEngine>();
		// With all columns selected, indexes 0 to 6 follow the order of the CREATE statement,
		// which the getters below rely on.
		Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
		while (c.moveToNext()) {
			SearchEngine e = new SearchEngine();
			e.setId(c.getLong(0));
			e.setName(c.getString(1));
			e.setAddress(c.getString(2));
			e.setActive(c.getInt(3) != 0);
			e.setFavorite(c.getInt(4));
			e.setColor(c.getInt(5));
			e.setBackgroundColor(c.getInt(6));
			list.add(e);
		}
		c.close();
		close();
		return list;
	}

	public long saveSearchEngine(SearchEngine engine) {
		// insert returns -1 when the row cannot be written, and that value is then stored as the
		// engine's id.
		long id = getWritableDatabase().insert(TABLE, null, values(engine));
		close();
		engine.setId(id);
		return id;
	}

	public void updateSearchEngine(SearchEngine engine) {
		// Matches on the id the engine got from saveSearchEngine or loadEngines.
		getWritableDatabase().update(TABLE, values(engine), "id = ?", new String[] { String.valueOf(engine.getId()) });
		close();
	}

	private static ContentValues values(SearchEngine e) {
		ContentValues v = new ContentValues();
		v.put("name", e.getName());
		v.put("address", e.getAddress());
		v.put("active", e.isActive() ? 1 : 0);
		v.put("favorite", e.getFavorite());
		v.put("color", e.getColor());
		v.put("bgcolor", e.getBackgroundColor());
		return v;
	}
}
