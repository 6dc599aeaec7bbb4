/*
 * Checks the bookmarks, notes and search screens, reaching each from the home screen's menu after
 * marking rows on a hadith screen by long presses.
 */
package haider.bukhariurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Test
	public void bookmarksMenuWorksOnThePressedHadith() {
		MainActivity home = Ui.launch();
		DisplayHadiths baab = Ui.openBaab(home, 0, 0);
		Ui.longPress(baab, 0, "Bookmark");
		Ui.longPress(baab, 1, "Bookmark");
		Bookmarks bookmarks = Ui.menu(home, R.id.bookmarks, Bookmarks.class);
		assertEquals(2, Ui.rows(bookmarks));

		Ui.notesStayAndShare(bookmarks, 1, "یاد", "بخاری  2: نمونہ متن دوم، کتاب 1 باب 1");

		Ui.longPress(bookmarks, 0, "Remove Bookmark");
		assertEquals(1, Ui.rows(bookmarks));
		Ui.longPress(bookmarks, 0, "Notes");
		assertEquals("یاد", Ui.notes(null));
	}

	@Test
	public void notesScreenEditsRemovesAndBookmarks() {
		MainActivity home = Ui.launch();
		DisplayHadiths baab = Ui.openBaab(home, 1, 0);
		Ui.longPress(baab, 0, "Notes");
		Ui.notes("پہلا");
		Ui.longPress(baab, 1, "Notes");
		Ui.notes("دوسرا");
		Notes notes = Ui.menu(home, R.id.notes, Notes.class);
		assertEquals(2, Ui.rows(notes));

		Ui.longPress(notes, 1, "Edit");
		assertEquals("دوسرا", Ui.notes("تیسرا"));
		Ui.longPress(notes, 1, "Edit");
		assertEquals("تیسرا", Ui.notes(null));
		Ui.longPress(notes, 0, "Remove Notes");
		assertEquals(1, Ui.rows(notes));
		Ui.longPress(notes, 0, "Bookmark");
		Bookmarks bookmarks = Ui.menu(home, R.id.bookmarks, Bookmarks.class);
		assertEquals(1, Ui.rows(bookmarks));
		assertEquals("[5]نمونہ سند 5", bookmarks.strAya[0]);
	}

	@Test
	public void searchNarrowsTheListAndCountsItsRows() {
		Search search = Ui.menu(Ui.launch(), R.id.search, Search.class);
		ListView list = (ListView) search.findViewById(R.id.list_view);
		TextView count = (TextView) search.findViewById(R.id.tvCount);
		assertEquals(293, list.getCount());

		((EditText) search.findViewById(R.id.inputSearch)).setText("دوم");
		assertEquals("117", count.getText().toString());
		assertEquals(117, list.getCount());
		assertTrue(list.getItemAtPosition(0).toString().contains("دوم"));

		((EditText) search.findViewById(R.id.inputSearch)).setText("");
		assertEquals("293", count.getText().toString());
		assertEquals(293, list.getCount());
	}
}
