/*
 * Finds the launcher activity through the package manager instead of naming it, drives it through
 * Robolectric's setup, and walks its expandable adapter, printing each book and its baabs indented
 * by four spaces.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from its launcher activity and prints the home screen's books
 * and baabs. Run apart from the tests: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		android.app.Application context = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no launcher activity, which makes the next line throw.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume and makes the activity visible, so the list and its
		// adapter exist before they are read.
		Activity home = Robolectric.buildActivity(launcher, intent).setup().get();
		ExpandableListAdapter books = ((ExpandableListView) home.findViewById(R.id.lvExp)).getExpandableListAdapter();
		System.out.println("Home screen of " + home.getClass().getSimpleName() + ":");
		for (int i = 0; i < books.getGroupCount(); i++) {
			System.out.println(books.getGroup(i));
			for (int j = 0; j < books.getChildrenCount(i); j++)
				System.out.println("    " + books.getChild(i, j));
		}
	}
}
