/*
 * Drives the hadith screen through Ui as a user would and checks its title, its "book: baab"
 * header, its rows, stepping with next and previous, the notes and share menu, and the font
 * screen. Positions passed to Ui.openBaab count from zero while the header counts from one, so
 * openBaab(…, 1, 2) shows "2: 3".
 */
package haider.bukhariurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HadithsTest {

	static String text(DisplayHadiths screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static TextView row(DisplayHadiths screen, int row, int id) {
		// Running queued main-thread work lets the list lay out its rows; getChildAt only returns
		// rows that are on screen.
		shadowOf(Looper.getMainLooper()).idle();
		return (TextView) ((ListView) screen.findViewById(R.id.lvAya)).getChildAt(row).findViewById(id);
	}

	@Test
	public void tappedBaabShowsItsHadiths() {
		DisplayHadiths baab = Ui.openBaab(Ui.launch(), 1, 2);
		assertEquals(" نمونہ باب 3", text(baab, R.id.tvTitle));
		assertEquals("2: 3", text(baab, R.id.tvHadithNo));
		assertEquals(2, Ui.rows(baab));
		assertEquals("7: نمونہ سند 7", row(baab, 0, R.id.textView1).getText().toString());
		assertEquals("نمونہ متن اول، کتاب 2 باب 3", row(baab, 0, R.id.textView2).getText().toString());
	}

	@Test
	public void nextAndPreviousStepBetweenBaabs() {
		MainActivity home = Ui.launch();
		DisplayHadiths baab = Ui.openBaab(home, 1, 1);
		baab.findViewById(R.id.btnNext).performClick();
		assertEquals("2: 3", text(baab, R.id.tvHadithNo));
		baab.findViewById(R.id.btnNext).performClick();
		assertEquals("3: 1", text(baab, R.id.tvHadithNo));
		assertEquals("نمونہ باب 1", text(baab, R.id.tvTitle));
		assertEquals("9: نمونہ سند 9", row(baab, 0, R.id.textView1).getText().toString());
		baab.findViewById(R.id.btnPrev).performClick();
		assertEquals("2: 1", text(baab, R.id.tvHadithNo));

		baab = Ui.openBaab(home, 87, 1);
		baab.findViewById(R.id.btnPrev).performClick();
		assertEquals("88: 1", text(baab, R.id.tvHadithNo));
		baab.findViewById(R.id.btnNext).performClick();
		baab.findViewById(R.id.btnNext).performClick();
		assertEquals("1: 1", text(baab, R.id.tvHadithNo));
		assertEquals("1: نمونہ سند 1", row(baab, 0, R.id.textView1).getText().toString());
	}

	@Test
	public void hadithMenuKeepsNotesAndShares() {
		DisplayHadiths baab = Ui.openBaab(Ui.launch(), 0, 0);
		Ui.notesStayAndShare(baab, 1, "یاد", "بخاری 2: نمونہ متن دوم، کتاب 1 باب 1");
	}

	@Test
	public void selectFontScreenSavesTheSize() {
		// On this screen a progress of 20 is expected to give a size of 30; saving stores that 30
		// and finishes the screen.
		SelectFont font = Ui.menu(Ui.openBaab(Ui.launch(), 0, 0), R.id.setFont, SelectFont.class);
		((SeekBar) font.findViewById(R.id.seekBar1)).setProgress(20);
		assertEquals(30f, ((TextView) font.findViewById(R.id.tvTest)).getTextSize(), 0f);
		font.findViewById(R.id.btnSave).performClick();
		assertEquals(30, PreferenceManager.getDefaultSharedPreferences(font).getInt("fontSize", 0));
		assertTrue(font.isFinishing());
	}
}
