package haider.bukhariurdu;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void listsEveryBookWithItsBaabs() {
		ExpandableListAdapter books = ((ExpandableListView) launch().findViewById(R.id.lvExp)).getExpandableListAdapter();
		assertEquals(88, books.getGroupCount());
		assertEquals("2. نمونہ کتاب 2", books.getGroup(1));
		assertEquals(3, books.getChildrenCount(1));
		assertEquals("3. نمونہ باب 3", books.getChild(1, 2));
	}
}
