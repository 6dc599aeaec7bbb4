/*
 * Checks the home screen after launch: the book list, the ad call, the font dialog, the rate
 * prompt shown from the third launch, and the list position kept between launches. Each Ui.launch
 * builds a fresh MainActivity, but default shared preferences last for the whole test, which is
 * how launch counts, sizes and positions carry over.
 */
package haider.bukhariurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void listsEveryBookWithItsBaabs() {
		ExpandableListAdapter books = ((ExpandableListView) Ui.launch().findViewById(R.id.lvExp)).getExpandableListAdapter();
		// 88 books; book index 1 has three baabs, and both levels carry their one-based number in
		// the label.
		assertEquals(88, books.getGroupCount());
		assertEquals("2. نمونہ کتاب 2", books.getGroup(1));
		assertEquals(3, books.getChildrenCount(1));
		assertEquals("3. نمونہ باب 3", books.getChild(1, 2));
	}

	@Test
	public void launchStartsTheInterstitialAd() {
		// The only sign of the ad path checked is the line it prints; stdout is put back in
		// finally even if launching throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Ui.launch();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Inside displayAd"));
	}

	@Test
	public void fontSizeDialogSavesOrCancels() {
		MainActivity home = Ui.launch();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(home);
		Ui.pick(home, R.id.setFont);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(15);
		assertEquals(35f, ((TextView) dialog.findViewById(R.id.tvTest)).getTextSize(), 0f);
		dialog.findViewById(R.id.btnSave).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(35, settings.getInt("fontSize", 0));
		assertEquals(35f, HadithsTest.row(Ui.openBaab(home, 0, 0), 0, R.id.textView2).getTextSize(), 0f);

		Ui.pick(home, R.id.setFont);
		dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(5);
		// Cancel must close the dialog without storing the 5 that was picked.
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(35, settings.getInt("fontSize", 0));
	}

	@Test
	public void ratePromptFromTheThirdLaunchUntilAnswered() {
		Ui.launch();
		Ui.launch();
		assertNull(ShadowDialog.getLatestDialog());
		Ui.launch();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("Give Feedback", shadowOf(prompt).getTitle());
		prompt.findViewById(R.id.btnLater).performClick();
		assertFalse(prompt.isShowing());

		MainActivity home = Ui.launch();
		prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.btnYes).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=haider.bukhariurdu", store.getDataString());
		Ui.launch();
		assertSame(prompt, ShadowDialog.getLatestDialog());
	}

	@Test
	public void nextLaunchRestoresTheListPosition() {
		Ui.openBaab(Ui.launch(), 40, 0);
		ExpandableListView list = (ExpandableListView) Ui.launch().findViewById(R.id.lvExp);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40, list.getFirstVisiblePosition());

		// Here the position comes from setSelection alone, with no baab opened, and the next
		// launch is expected to restore it.
		list.setSelection(25);
		shadowOf(Looper.getMainLooper()).idle();
		list = (ExpandableListView) Ui.launch().findViewById(R.id.lvExp);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(25, list.getFirstVisiblePosition());
	}
}
