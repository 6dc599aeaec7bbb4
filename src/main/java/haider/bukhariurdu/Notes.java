/*
 * Lists the hadiths that have notes, showing a heading and a translation for each row. A long
 * press opens a menu to edit the note, clear it or bookmark the hadith. onStart rebuilds the
 * layout and reads all notes through DBAdapter each time the screen becomes visible. The context
 * menu sets the shared hadithNo and translation fields, and the edit, remove, bookmark and share
 * methods then read them.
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
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Notes extends Activity
{
  ListView listView;
  ListViewAdapter lviewAdapter;
  DBAdapter db;
  /**
   * Parallel lists: index i in both belongs to the same note row.
   */
  ArrayList<String> ayaList = new ArrayList<String>();
  ArrayList<String> translationList = new ArrayList<String>();
  String[] strAya, strTranslation;
  int hadithNo;
  String sura, aya, translation, notes;
  	  
	@Override public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		
	}
	
	@Override public void onStart() 
	{
		super.onStart();
		
	    setContentView(R.layout.bookmarks);
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);	
		tvTitle.setText("Notes");
	
		db = new DBAdapter(this);
		displayAyaList();				
	}
  
	  public void displayAyaList()
	  {
	        // Cleared first because this method runs again on every onStart, including the one
	        // that removeNotes triggers.
	        ayaList.clear();
	        translationList.clear();
	        
	        getAyas();
	        
	        strAya = new String[ayaList.size()];
	        strAya = ayaList.toArray(strAya);
	        
	        strTranslation = new String[translationList.size()];
	        strTranslation = translationList.toArray(strTranslation);
	        
		    listView = (ListView) findViewById(R.id.lvAya);
		    registerForContextMenu(listView);
		    
		    lviewAdapter = new ListViewAdapter(this, strAya, strTranslation);
		    listView.setAdapter(lviewAdapter);	    
		    
	  }

	  
	  private void getAyas() 
	  {
		 
		  db.open();
		  		  
		  Cursor c = db.getNotes();
		    
		  if (c.moveToFirst())  	// if records are found
		    {
		        do                 	// process records
		          {	
		        	// The heading is "number: col1 col2", and onCreateContextMenu later parses the
		        	// number back out of it.
		        	ayaList.add(c.getInt(0) + ": " + c.getString(1) + " " + c.getString(2));
		        	translationList.add(c.getString(3));
		          } while (c.moveToNext());
		    }
		    else 
		     msgbox("No Notes");
		    c.close();
		    db.close();
			  		    		  
	}


	private void msgbox(String string)
	{
		Toast.makeText(this, string, Toast.LENGTH_LONG).show();
	}
	  
	  
	  @Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	  {
	     super.onCreateContextMenu(menu, v, menuInfo);
	     AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) menuInfo;
	    	    
	     // The 1-based position is used only to index the translation; hadithNo is then replaced
	     // by the number parsed from the heading.
	     hadithNo = mi.position+1;
	    
	     translation = strTranslation[hadithNo-1];
	     	    
		  String heading = strAya[mi.position];
		  
		  int upto = heading.indexOf(" ");
		          
		  // the leading number ends with ':'
		  String[] separated = heading.substring(0, upto).split(":");
		  hadithNo = Integer.parseInt(separated[0]);
    	  
		  menu.setHeaderTitle("\u062d\u062f\u06cc\u062b:  "+hadithNo);
	      menu.add(0, 1, 0, "Edit");
	      menu.add(0, 2, 0, "Remove Notes");
	      menu.add(0, 3, 0, "Bookmark");
	    
	  }
	  
	  
	  @Override public boolean onContextItemSelected(MenuItem item)
	  {       
	  // The ids 1 to 3 match the items added in onCreateContextMenu.
	  if(item.getItemId() == 1)
	  {
		notes();
	  }
	    
	  else if(item.getItemId() == 2)
	  {
		 removeNotes();
	  }
	  
	  else if(item.getItemId() == 3)
	  {
		 addBookmark();
	  }
	  
	    return true;
	  }

	  private void notes()
	  {

		// Reads the current text fresh from the database so the editor starts from the stored
		// note.
		notes = getNotes();

	    AlertDialog.Builder alert = new AlertDialog.Builder(Notes.this);

	    alert.setTitle( "Notes.  \u062d\u062f\u06cc\u062b "+ hadithNo);

	    // Set an EditText view to get user input
	    final EditText input = new EditText(this);
	    input.setLines(6);
	    input.setText(notes);
	    alert.setView(input);

	    alert.setPositiveButton("Save", new DialogInterface.OnClickListener() 
	    {
	    	public void onClick(DialogInterface dialog, int whichButton)
	    	{
	    		// The note is written only on Save; Cancel leaves the database unchanged.
	    		notes = input.getText().toString();
	    		updateNotes(notes);
	    	}
	    });

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
		  public void onClick(DialogInterface dialog, int which) 
		  {
			// Cancelled.
		  }
		});

		alert.show();
	 
	}

	  private String getNotes()
	  {
	        String s = "";

		  db.open();
		  // This static filter stays set after the call; MainActivity and Search reset it before
		  // their own queries.
		  DBAdapter.FILTER = "hadithNo=" + hadithNo;

		  Cursor c = db.getNotes2();

		  if (c.moveToFirst())  // if records are found
		  {
				// Takes column 3 of the first match; s stays empty when the hadith has no row.
				s = c.getString(3);
		  }


		  c.close();
		  db.close();

	     return s;

	  }


	  private void updateNotes(String notes)
	  {

		  db.open();

		  db.updateNotes(hadithNo, notes);

		  db.close();

	  }
	  
	  private void removeNotes()
	  {
		  // Clearing stores an empty string, then onStart rebuilds the list without that note.
		  updateNotes("");		  
		  onStart();
	  }
	  
	  
	  public static String leftPad(int n, int padding)
	  {
	      // Zero-pads n to the given width, for example leftPad(7, 3) gives "007".
	      return String.format("%0" + padding + "d", n);
	  }
	  
	  public void addBookmark()
	  {
			
		  db.open();
			
		  db.addBookmark(hadithNo);
			
		  db.close();
			
		  msgbox("Bookmarked.");
	  }
	  
	  	
		private void shareAya()
		{
			
			// Uses hadithNo and translation as the last context menu left them.
			String message = "Al-Quran " + hadithNo + ": " + translation;
			
			
			Intent intent = new Intent(Intent.ACTION_SEND);
			 
			// add the text to share to the intent
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, message);

			startActivity(Intent.createChooser(intent, "Share via"));
			 
		}

}
