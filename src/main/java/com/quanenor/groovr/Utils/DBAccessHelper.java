package com.quanenor.groovr.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppSettings;

/**
 * The song library in SQLite: the audio files found under the storage path, each with its title
 * and the path of an image file in its folder (its cover art), if there is one.
 */
public class DBAccessHelper extends SQLiteOpenHelper {

	/** One song of the library. */
	public static class Song {
		public long id;
		public String path;
		public String title;
		public String artPath;
	}

	private static final String[] AUDIO = { ".mp3", ".ogg", ".wav", ".m4a", ".flac", ".aac" };
	private static final String[] IMAGES = { ".jpg", ".jpeg", ".png" };
	private final Context mContext;

	public DBAccessHelper(Context context) {
		super(context, "library.db", null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE songs (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE, title TEXT, art_path TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static boolean isAudioFile(File f) {
		return f.isFile() && endsWith(f.getName(), AUDIO);
	}

	private static boolean endsWith(String name, String[] endings) {
		String lower = name.toLowerCase(Locale.US);
		for (String e : endings) {
			if (lower.endsWith(e)) return true;
		}
		return false;
	}

	/** An image file in the folder, or null. */
	public static String findImage(File folder) {
		File[] files = folder.listFiles();
		if (files == null) return null;
		java.util.Arrays.sort(files);
		for (File f : files) {
			if (f.isFile() && endsWith(f.getName(), IMAGES)) return f.getAbsolutePath();
		}
		return null;
	}

	/** Empties the library, scans the storage path again and returns the number of songs. */
	public int rescan() {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("songs", null, null);
			scan(db, new File(AppSettings.getInstance(mContext).getStoragePath()));
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return getSongs().size();
	}

	private void scan(SQLiteDatabase db, File folder) {
		File[] files = folder.listFiles();
		if (files == null) return;
		String art = findImage(folder);
		for (File f : files) {
			if (f.isDirectory()) {
				scan(db, f);
			} else if (isAudioFile(f)) {
				String name = f.getName();
				ContentValues v = new ContentValues();
				v.put("path", f.getAbsolutePath());
				v.put("title", name.substring(0, name.lastIndexOf('.')));
				v.put("art_path", art);
				db.insert("songs", null, v);
			}
		}
	}

	/** The songs by title. */
	public ArrayList<Song> getSongs() {
		return query(null, null);
	}

	/** The library's song at that path, or null. */
	public Song getSong(String path) {
		ArrayList<Song> songs = query("path = ?", new String[] { path });
		return songs.isEmpty() ? null : songs.get(0);
	}

	public String getArtPath(long id) {
		ArrayList<Song> songs = query("id = ?", new String[] { String.valueOf(id) });
		return songs.isEmpty() ? null : songs.get(0).artPath;
	}

	private ArrayList<Song> query(String where, String[] args) {
		ArrayList<Song> songs = new ArrayList<Song>();
		Cursor c = getReadableDatabase().query("songs", new String[] { "id", "path", "title", "art_path" }, where, args,
				null, null, "title COLLATE NOCASE");
		while (c.moveToNext()) {
			Song s = new Song();
			s.id = c.getLong(0);
			s.path = c.getString(1);
			s.title = c.getString(2);
			s.artPath = c.getString(3);
			songs.add(s);
		}
		c.close();
		return songs;
	}
}
