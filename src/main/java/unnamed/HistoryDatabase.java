/*
 * Stores HistoryEntry objects as rows of one table and turns rows back into entries. addEntry
 * writes a new row and gives the entry its row id, updateEntry and removeEntry find the row by
 * that id, and getEntries reads every row in id order. values is the one mapping from entry fields
 * to columns, shared by insert and update.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The history entries in SQLite. Each call opens and closes the database, so the file can be
 * deleted between calls (HistoryActivity.clearHistory).
 */
public class HistoryDatabase extends SQLiteOpenHelper {

	private static final String NAME = "history.db";
	private static final String TABLE = "history";
	private final Context mContext;

	public HistoryDatabase(Context ctx) {
		// Schema version 1; onCreate builds the table when the database file does not exist yet.
		super(ctx, NAME, null, 1);
		mContext = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here fixes the cursor indices getEntries reads, 0 for id through 6 for
		// color2, so adding a column anywhere but the end shifts them.
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, subtitle TEXT,"
				+ " data TEXT, enabled INTEGER, color1 INTEGER, color2 INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public String getPath() {
		return mContext.getDatabasePath(NAME).getPath();
	}

	public ArrayList<HistoryEntry> getEntries() {
		ArrayList<HistoryEntry> list = new ArrayList<HistoryEntry>();
		SQLiteDatabase db = getReadableDatabase();
		// Null columns select all of them in table order; ordering by id returns rows in insertion
		// order, as AUTOINCREMENT ids only grow.
		Cursor c = db.query(TABLE, null, null, null, null, null, "id");
		while (c.moveToNext()) {
			HistoryEntry e = new HistoryEntry();
			e.setId(c.getLong(0));
			e.setTitle(c.getString(1));
			e.setSubtitle(c.getString(2));
			e.setData(c.getString(3));
			// Stored as 1 or 0 by values, so any nonzero value reads back as true.
			e.setEnabled(c.getInt(4) != 0);
			e.setFirstColor(c.getInt(5));
			e.setSecondColor(c.getInt(6));
			list.add(e);
		}
		// The cursor is closed before the helper closes the database it reads from.
		c.close();
		close();
		return list;
	}

	/** The same list as getEntries. */
	public ArrayList<HistoryEntry> loadEntries() {
		return getEntries();
	}

	public long addEntry(HistoryEntry e) {
		// insert returns the new row id, or -1 if the insert fails; either value becomes the
		// entry's id.
		long id = getWritableDatabase().insert(TABLE, null, values(e));
		close();
		e.setId(id);
		return id;
	}

	public void updateEntry(HistoryEntry e) {
		getWritableDatabase().update(TABLE, values(e), "id = ?", new String[] { String.valueOf(e.getId()) });
		close();
	}

	public void removeEntry(long id) {
		getWritableDatabase().delete(TABLE, "id = ?", new String[] { String.valueOf(id) });
		close();
	}

	private static ContentValues values(HistoryEntry e) {
		ContentValues v = new ContentValues();
		v.put("title", e.getTitle());
		v.put("subtitle", e.getSubtitle());
		v.put("data", e.getData());
		v.put("enabled", e.isEnabled() ? 1 : 0);
		v.put("color1", e.getFirstColor());
		v.put("color2", e.getSecondColor());
		return v;
	}
}
