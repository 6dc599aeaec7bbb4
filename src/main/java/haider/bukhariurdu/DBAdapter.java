/*
 * Wraps the bundled SQLite file of hadiths, books and chapters (abwaab) with helpers that return
 * cursors or update rows. Callers call open before any helper and close afterwards, because every
 * helper uses the db field that open sets. getHadiths, getBooks and getNotes2 take their WHERE
 * clause from the static FILTER, so a caller sets FILTER just before calling them; the value
 * persists across instances. Bookmarks and notes are columns of the hadiths table, changed by
 * updates keyed on hadithNo.
 */
package haider.bukhariurdu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
	static final String DATABASE_NAME = "bukhari.sqlite";
	static final int DATABASE_VERSION = 1;
	/**
	 * Shared WHERE clause for getHadiths, getBooks and getNotes2; null selects every row.
	 */
	static String FILTER = null;

	final Context context;

	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	// ---opens the database---
	public DBAdapter open() throws SQLException {
		try {
			// On SQLException the error is printed, db keeps its previous value, and open still
			// returns this for chaining.
			db = DBHelper.getWritableDatabase();
		} catch (SQLException e) {
			System.out.println("open Error: " + e.toString());
		}
		return this;
	}

	// ----------------------------------------------------------------------

	// ---closes the database---
	public void close() {
		// Closes both the handle and the helper, so open must be called again before the next
		// query.
		db.close();
		DBHelper.close();
	}
	//-----------------------------------------------------------------------------------------------

	public Cursor getHadiths(){
		return db.query("hadiths", new String[] { "hadithNo", "sanad", "matan"}, FILTER, null, null, null, null);
	}
	
	

	// --------------------------------------------------------------------------------------------------------------

	public Cursor getBooks() {
		return db.query("books", new String[] { "bookNo", "book"}, FILTER, null, null, null, null);
	}

	// --------------------------------------------------------------------------------------------------------------

	public Cursor getBaabs(int bookNo) {
		// bookNo is joined into the clause as a number, so getBaabs(3) filters on "bookNo=3".
		return db.query("abwaab", new String[] { "bookNo", "baabNo", "baab"}, "bookNo=" + bookNo, null, null, null,
				null);
	}

	// --------------------------------------------------------------------------------------------------------------

	public Cursor getBaab(int bookNo, int baabNo) {
		return db.query("abwaab", new String[] { "bookNo", "baabNo", "baab"}, "bookNo=" + bookNo
				+ " AND baabNo=" + baabNo, null, null, null, null);
	}

	// --------------------------------------------------------------------------------------------------------------

	public Cursor getBookmarks() {
		// A hadith counts as bookmarked when its bookmark column is 1; removeBookmark sets the
		// column back to 0.
		return db.query("hadiths", new String[] { "hadithNo", "sanad", "matan"}, "bookmark=1", null, null, null,
				null);
	}

	// --------------------------------------------------------------------------------------------------------------

	public boolean addBookmark(int hadithNo) {
		ContentValues values = new ContentValues();
		values.put("bookmark", 1);
		String condition = "hadithNo=" + hadithNo;
		db.update("hadiths", values, condition, null);
		// Returns true whatever number of rows was updated, including zero when no hadith has that
		// number.
		return true;
	}

	// --------------------------------------------------------------------------------------------------------------

	public Cursor getNotes() {
		// Keeps only hadiths whose notes are not null, not empty and not a single space.
		return db.query("hadiths", new String[] { "hadithNo", "sanad", "matan", "notes"},
				"notes NOT NULL AND notes<>' ' AND notes<>''", null, null, null, null);
	}

	public Cursor getNotes2() {
		// Same columns as getNotes but filtered by FILTER; callers set FILTER to "hadithNo=n" to
		// read one hadith's notes at column 3.
		return db.query("hadiths", new String[] { "hadithNo", "sanad", "matan", "notes"}, FILTER, null, null, null,
				null);
	}

	// --------------------------------------------------------------------------------------------------------------

	public boolean updateNotes(int hadithNo, String notes) {

		ContentValues values = new ContentValues();
		String condition = "hadithNo=" + hadithNo;
		values.put("notes", notes);
		db.update("hadiths", values, condition, null);
		return true;
	}


	public boolean removeBookmark(int hadithNo) {
		ContentValues values = new ContentValues();
		values.put("bookmark", 0);
		String condition = "hadithNo=" + hadithNo;
		db.update("hadiths", values, condition, null);
		return true;
	}

	// --------------------------------------------------------------------------------------
	// Create database
	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Creates no tables, so the queries depend on the tables already being present in the
		 * database file.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}// ----------------------------------
