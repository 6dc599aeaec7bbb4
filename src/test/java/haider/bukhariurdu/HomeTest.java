package haider.bukhariurdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void listsEveryBookWithItsBaabs() {
		ExpandableListAdapter books = ((ExpandableListView) Ui.launch().findViewById(R.id.lvExp)).getExpandableListAdapter();
		assertEquals(88, books.getGroupCount());
		assertEquals("2. نمونہ کتاب 2", books.getGroup(1));
		assertEquals(3, books.getChildrenCount(1));
		assertEquals("3. نمونہ باب 3", books.getChild(1, 2));
	}

	@Test
	public void launchStartsTheInterstitialAd() {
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
}
