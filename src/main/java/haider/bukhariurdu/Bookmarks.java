/*
 * Lists every bookmarked hadith and offers notes, sharing and bookmark removal from a long-press
 * menu. displayAyaList reloads the rows: getHadiths reads DBAdapter.getBookmarks into two parallel
 * lists, which become arrays for a ListViewAdapter. onCreateContextMenu saves the pressed row's
 * matan and hadith number in fields, and the menu actions read those fields later, so they act on
 * the last row pressed. Each database use opens the shared DBAdapter and closes it again.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Bookmarks extends Activity {

	/**
	 * Parallel lists: entry i of each belongs to the same hadith, and ListViewAdapter pairs them
	 * by index.
	 */
	ArrayList<String> ayaList = new ArrayList<String>();
	ArrayList<String> translationList = new ArrayList<String>();

	ListView listView;
	ListViewAdapter lviewAdapter;
	String strAya[], strTranslation[];
	int hadithNo, lvPosition;

	DBAdapter db;
	String translation, aya , notes, sura;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bookmarks);
		db = new DBAdapter(this);

	}

	/**
	 * The list is rebuilt each time the screen becomes visible, and after a bookmark is removed.
	 */
	@Override
	public void onStart() {
		super.onStart();
		displayAyaList();
	}

	public void displayAyaList() {
		// Clearing first keeps a rebuild, such as the one after removeBookmark, from adding rows
		// to the old ones.
		ayaList.clear();
		translationList.clear();
		getHadiths();
		strAya = new String[ayaList.size()];
		strAya = ayaList.toArray(strAya);
		strTranslation = new String[translationList.size()];
		strTranslation = translationList.toArray(strTranslation);
		listView = (ListView) findViewById(R.id.lvAya);
		registerForContextMenu(listView);
		lviewAdapter = new ListViewAdapter(this, strAya, strTranslation);
		listView.setAdapter(lviewAdapter);
	}

	private void getHadiths() {
		db.open();
		Cursor c = db.getBookmarks();
		if (c.moveToFirst()) {
			do {
				// Columns follow getBookmarks' order (hadithNo, sanad, matan), so hadith 15 with
				// sanad "abc" shows as "[15]abc".
				ayaList.add("[" + c.getString(0) + "]" + c.getString(1));
				translationList.add(c.getString(2));
			} while (c.moveToNext());
		} else
			msgbox("No Records");
		
		c.close();
		db.close();
	}// ------------------------------------------

	private void msgbox(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// Fields set here are what the menu actions use, because onContextItemSelected reads no menu
		// info.
		AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) menuInfo;
		lvPosition = mi.position;
		hadithNo = mi.position + 1;
		translation = strTranslation[hadithNo - 1];

		// The row heading is "[hadithNo]sanad".
		String heading = strAya[mi.position];
		// For the heading "[15]abc", indexOf("]") is 3, so substring(1, 3) gives "15". This
		// replaces the position-based number set above.
		hadithNo = Integer.parseInt(heading.substring(1, heading.indexOf("]")));
		
		menu.setHeaderTitle("حدیث:  " + hadithNo);

		// Item ids 1 to 3 are the cases onContextItemSelected switches on.
		menu.add(0, 1, 0, "Notes");
		menu.add(0, 2, 0, "Share");
		menu.add(0, 3, 0, "Remove Bookmark");

	}// onCreateContextMenu

	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			notes();
			break;
		case 2:
			shareAya();
			break;
		case 3:
			removeBookmark();
			break;

		}// switch
		return true;
	}

	// ---------------------------------------------------------------------------------------------------------------------------

	private void notes() {
		// getNotes runs before the dialog opens, so the box starts with the saved note or the
		// placeholder text.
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
		// FILTER is static and shared by every DBAdapter. It must be set just before getNotes2,
		// which uses it as its WHERE clause.
		DBAdapter.FILTER = "hadithNo=" + hadithNo;
		Cursor c = db.getNotes2();
		if (c.moveToFirst())
			notes = c.getString(3);
		c.close();
		db.close();
		return notes;

	}//------------------------------------

	private void updateNotes(String notes) {
		db.open();
		db.updateNotes(hadithNo, notes);
		db.close();
	}

	// ---------------------------------------------------------------------------------------------

	public static String leftPad(int n, int padding) {
		// Builds a zero-padding format from the width: leftPad(7, 3) uses "%03d" and gives "007".
		return String.format("%0" + padding + "d", n);
	}

	// --------------------------------------------------------------------------------------------

	public void removeBookmark() {
		db.open();
		db.removeBookmark(hadithNo);
		db.close();
		// Rebuilds the list so the removed hadith disappears at once.
		displayAyaList();
	}

	// -------------------------------------------------------------------------------------

	private void shareAya() {
		String message = "بخاری  " + hadithNo + ": " + translation;

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		// The chooser lets the user pick any app that accepts plain text through ACTION_SEND.
		startActivity(Intent.createChooser(intent, "Share via"));

	}// shareAya()

}
