/*
 * Lists the hadiths of one chapter (baab) of one book, chosen by the bookNo, baabNo and baab
 * extras of the starting Intent, and moves to the next or previous chapter through button
 * handlers. Navigation changes bookNo and baabNo. getBaab then fetches the chapter title, moving
 * on to the next book when the chapter has no row, and displayHadithsList reloads the rows by
 * setting DBAdapter.FILTER to that chapter. A long-press saves the row's hadith number, and the
 * menu actions then edit its note, share its matan or set its bookmark flag. Text size comes from
 * the "fontSize" preference.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class DisplayHadiths extends Activity {

	ArrayList<String> sanadList = new ArrayList<String>();
	ArrayList<String> matanList = new ArrayList<String>();

	ListView listView;
	ListViewAdapter lviewAdapter;
	String strSanad[], strMatan[];
	/**
	 * bookNo and baabNo name the chapter shown; hadithNo and itemNo are set by the last
	 * long-press.
	 */
	int bookNo, baabNo, hadithNo, itemNo;
	int fontSize;

	TextView tvTitle, tvHadithNo;

	DBAdapter db;
	String sanad, matan, notes, baab;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// Must run before tvTitle.setTextSize below, which reads fontSize.
		getPreferences();

		// A missing extra gives 0, which getHadiths puts into the filter as it is.
		bookNo = getIntent().getIntExtra("bookNo", 0);
		baabNo = getIntent().getIntExtra("baabNo", 0);
		baab = getIntent().getStringExtra("baab");
		db = new DBAdapter(this);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(baab);
		tvHadithNo = (TextView) findViewById(R.id.tvHadithNo);

		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/jameel.ttf");
		tvTitle.setTypeface(face);
		tvTitle.setTextSize(fontSize);

		displayHadithsList();
		setNo();

	}// onCreate
	
	// -----------------------------------------------------------------------------------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The same items as the home screen; setFont opens SelectFont here.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}// onCreateOptionsMenu

	// -------------------------------------------------------------------------------------------------

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any exception while starting an activity makes the handler return false.
		try {
			switch (item.getItemId()) {

			case R.id.bookmarks:
				startActivity(new Intent(this, Bookmarks.class));
				break;

			case R.id.notes:
				startActivity(new Intent(this, Notes.class));
				break;

			case R.id.setFont:
				startActivity(new Intent(this, SelectFont.class));
				break;

			case R.id.search:
				startActivity(new Intent(this, Search.class));
				break;

			default:
				return super.onOptionsItemSelected(item);
			}// switch
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	// ------------------------------------------------------------------------------
	public void nextBaab(View v) {
		// Moves forward one chapter. If that chapter has no row, getBaab moves on to chapter 1 of
		// the next book.
		baabNo++;
		getBaab();
		tvTitle.setText(baab);
		setNo();
		displayHadithsList();
	}

	public void prevBaab(View v) {
		// From chapter 1, the book goes back one and baabNo stays 1; otherwise the chapter goes
		// back one within the same book.
		if (baabNo == 1)
			bookNo--;
		else
			baabNo--;

		// Keeps the book at 1 or above, so going back from book 1, chapter 1 stays on book 1.
		if (bookNo < 1)
			bookNo = 1;

		getBaab();
		tvTitle.setText(baab);
		setNo();
		displayHadithsList();
	}

	private void setNo() {
		tvHadithNo.setText(bookNo + ": " + baabNo);
	}

	private void getBaab() {
		db.open();
		Cursor c = db.getBaab(bookNo, baabNo);
		if (c.moveToFirst()) {
			// Column 2 is baab in getBaab's column list.
			baab = c.getString(2);

		} else {
			msgbox("Next Book");
			// Past the last chapter of book 88, the book wraps to 1; otherwise it goes to the next
			// book, so book 5 leads to book 6, chapter 1.
			if (bookNo == 88)
				bookNo = 1;
			else
				bookNo++;

			baabNo = 1;
			// Recurses with the new book and chapter 1 until a chapter row is found.
			getBaab();
		}
		c.close();
		db.close();
	}
	//------------------------------------------------------------------------
	public void displayHadithsList() {

		getHadiths();
		strSanad = new String[sanadList.size()];
		strSanad = sanadList.toArray(strSanad);
		// Both lists get one entry per row, so their sizes match.
		strMatan = new String[sanadList.size()];
		strMatan = matanList.toArray(strMatan);
		
		listView = (ListView) findViewById(R.id.lvAya);
		registerForContextMenu(listView);
		lviewAdapter = new ListViewAdapter(this, strSanad, strMatan);
		listView.setAdapter(lviewAdapter);

	}//displayHadithsList()

	private void getHadiths() {
		db.open();
		sanadList.clear();
		matanList.clear();
		// Sets the shared static filter just before getHadiths, which reads it.
		DBAdapter.FILTER = "baabNo=" + baabNo + " AND bookNo=" + bookNo;
		Cursor c = db.getHadiths();
		
		if (c.moveToFirst()) {
			do {
				// Columns are hadithNo, sanad and matan, so hadith 42 shows as "42: " plus its
				// sanad. onCreateContextMenu parses the number back out of this text.
				sanadList.add(c.getString(0) + ": " + c.getString(1));
				matanList.add(c.getString(2));
			} while (c.moveToNext());
		} else
			msgbox("No Records");
		
		c.close();
		db.close();
	}
//---------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) menuInfo;
	
		itemNo = mi.position;
		

		String[] separated = strSanad[mi.position].split(":");
		// For "42: sanad", split(":") puts "42" first, so hadithNo becomes 42.
		hadithNo = Integer.parseInt(separated[0]);
	
		menu.setHeaderTitle("حدیث:  " + hadithNo);
		menu.add(0, 1, 0, "Notes");
		menu.add(0, 2, 0, "Share");
		menu.add(0, 3, 0, "Bookmark");

	}// onCreateContextMenu

	public boolean onContextItemSelected(MenuItem item) {
		// Reads the row saved at long-press time, so the actions below use that hadith's text.
		matan = strMatan[itemNo];
		sanad = strSanad[itemNo];

		switch (item.getItemId()) {
		case 1:
			notes();
			break;
		case 2:
			shareAya();
			break;
		case 3:
			addBookmark();
			break;

		}// switch
		
		return true;
	}

// -------------------------------------------------------------------------------------------------------------------------------------
	private void notes() {
		// Loads the saved note (or the placeholder) before the dialog is built, so the box opens
		// with it.
		notes = getNotes();
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Notes.     حدیث " + hadithNo);

		final EditText input = new EditText(this);
		input.setLines(6);
		input.setText(notes);

		alert.setView(input);
		alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				notes = input.getText().toString();
				updateNotes(notes);
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		alert.show();

	}// notes()

	private String getNotes() {
		String notes = "Notes not found...";
		db.open();
		// The same shared-filter rule applies here as in getHadiths: set it just before getNotes2.
		DBAdapter.FILTER = "hadithNo=" + hadithNo;
		Cursor c = db.getNotes2();
		if (c.moveToFirst())
			notes = c.getString(3);
		c.close();
		db.close();
		return notes;

	}// ------------------------------------

	private void updateNotes(String notes) {
		db.open();
		db.updateNotes(hadithNo, notes);
		db.close();
	}

	public static String leftPad(int n, int padding) {
		// Zero-pads to the given width: leftPad(7, 3) formats with "%03d" and gives "007".
		return String.format("%0" + padding + "d", n);
	}

	public void addBookmark() {
		db.open();
		// Sets bookmark to 1 for hadithNo; the Bookmarks screen lists such rows.
		db.addBookmark(hadithNo);
		db.close();
		msgbox("Bookmarked.");
	}

	

	private void shareAya() {
		String message = "بخاری " + hadithNo + ": " +  matan;

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		startActivity(Intent.createChooser(intent, "Share via"));

	}// shareAya()

	private void getPreferences() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Defaults to 30 when no size has been saved.
		fontSize = sharedPref.getInt("fontSize", 30);

	}// getPreferences()

	private void msgbox(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

}
