/*
 * Wraps Robolectric calls into user actions so tests read as steps: launch, pick a menu item, tap
 * a baab, long-press a row and choose an item, read or fill the notes dialog, and read what was
 * shared. After each action that posts work it runs the main looper, so lists are laid out and
 * dialogs are up before the next call reads them.
 */
package haider.bukhariurdu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** What a user does on the screens: tap, long-press, pick from menus, type in dialogs. */
class Ui {

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the screen that the activity asked for last. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// taken only once; building with that intent hands its extras to the new screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Picks an item of the screen's options menu. */
	static void pick(Activity from, int item) {
		RoboMenu menu = new RoboMenu(from);
		// A fresh RoboMenu is filled by the activity's own onCreateOptionsMenu so that findItem
		// returns the real item.
		from.onCreateOptionsMenu(menu);
		from.onOptionsItemSelected(menu.findItem(item));
	}

	static <T extends Activity> T menu(Activity from, int item, Class<T> screen) {
		pick(from, item);
		return next(from, screen);
	}

	/** Taps a baab on the home screen. */
	static DisplayHadiths openBaab(MainActivity home, int book, int baab) {
		ExpandableListView list = (ExpandableListView) home.findViewById(R.id.lvExp);
		// Expanding first and idling puts the child rows in the flat list; the packed (book, baab)
		// position is turned into its flat index before the click.
		list.expandGroup(book);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(book, baab)), 0);
		return next(home, DisplayHadiths.class);
	}

	/** Long-presses a row and picks an item of its context menu. */
	static void longPress(Activity screen, int row, String item) {
		ListView list = (ListView) screen.findViewById(R.id.lvAya);
		shadowOf(Looper.getMainLooper()).idle();
		// The context menu is expected as an AlertDialog; every item whose label matches exactly
		// is clicked, and a label with no match clicks nothing.
		list.showContextMenuForChild(list.getChildAt(row));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = menu.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++)
			if (items.getItem(i).toString().equals(item))
				shadowOf(menu).clickOnItem(i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The notes dialog that is open: its text, which is then replaced and saved when save is given. */
	static String notes(String save) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Assumes the newest AlertDialog has an EditText as its whole custom view; with save null
		// it is only read and left open.
		EditText input = (EditText) shadowOf(dialog).getView();
		String shown = input.getText().toString();
		if (save != null) {
			input.setText(save);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shown;
	}

	/** Saves a note on a row, opens the notes again to see it, then shares the row. */
	static void notesStayAndShare(Activity screen, int row, String note, String shared) {
		longPress(screen, row, "Notes");
		notes(note);
		longPress(screen, row, "Notes");
		assertEquals(note, notes(null));
		longPress(screen, row, "Share");
		assertEquals(shared, shared(screen));
	}

	static String shared(Activity screen) {
		// Share goes through a chooser whose EXTRA_INTENT holds the send intent carrying the text.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	static int rows(Activity screen) {
		// getCount is the adapter's row count, not just the rows on screen.
		return ((ListView) screen.findViewById(R.id.lvAya)).getCount();
	}
}
