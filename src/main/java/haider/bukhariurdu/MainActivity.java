/*
 * Shows the books and chapters of the bundled database as an expandable list, and opens
 * DisplayHadiths when a chapter is tapped. onCreate runs a fixed sequence: it reads the default
 * preferences, copies the database into the app's databases folder on first run, builds the
 * DBAdapter, counts launches for the rating prompt, fills the list, then loads the font size and
 * shows an ad. It uses two preference stores. Default shared preferences hold the rating counters
 * and the font size. A private file named "preferences" holds the remembered list position, which
 * is written on scroll and on chapter tap and read back whenever the list is rebuilt.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity implements AbsListView.OnScrollListener
{
	 /**
	  * Group headers in "number. name" form; each header string is also the key into listDataChild
	  * for that book's chapter strings.
	  */
	 List<String> listDataHeader;
	 HashMap<String, List<String>> listDataChild;
	 DBAdapter db;
	 String book;
	 /**
	  * lastSelection is the list position restored on each rebuild; fontSize changes live while
	  * the font dialog is open and is persisted only by saveFont.
	  */
	 int bookNo, baabNo, fontSize, lastSelection;
	 String baab;
	 ExpandableListView expListView;
	 ExpandableListAdapter listAdapter;
	 /**
	  * Shared by rateApp, the rating dialog and saveFont; each takes a fresh edit() before
	  * writing.
	  */
	 SharedPreferences.Editor editor;
	 Dialog dialog, fontDialog;
	 SharedPreferences settings;
	 TextView tv;

  @Override protected void onCreate(Bundle savedInstanceState) 
  {
	super.onCreate(savedInstanceState);  
	setContentView(R.layout.main2);
	  
   // Must be assigned before rateApp and getPreferences, which both read it.
   settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
     
   // Runs before any query so that the database file exists when displayScreen reads it.
   connect2Database();   
   	   
   db = new DBAdapter(this);
   
   rateApp();          
   
   displayScreen();
    
   getPreferences();
   
   displayInstAd();
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  
  }
  
  @Override public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount)
  {
    // Runs on every scroll callback, so the first visible flat position is committed again and
    // again; getLastSelection restores this value on the next rebuild.
    SharedPreferences settings = getSharedPreferences("preferences", MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putInt("selection", view.getFirstVisiblePosition());    
    editor.commit();
  }
  
  private void getLastSelection()
  {
  	SharedPreferences settings = getSharedPreferences("preferences", MODE_PRIVATE);
  	// Falls back to 0, the top of the list, when nothing has been saved yet.
  	lastSelection = settings.getInt("selection", 0);  	  	  	
  }
  
  private void displayInstAd()
  {
	  new DisplayAd().create(this);
  }
              
  
  /**
   * Each call re-reads the database into a new adapter, including the call from saveFont, then
   * jumps to the remembered position; setSelection comes after setAdapter so the position refers
   * to the new rows.
   */
  public void displayScreen()
  {  	 
 	   
		    expListView = (ExpandableListView) findViewById(R.id.lvExp);	
		 
		    prepareListData();
		    listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
		 
		    // setting list adapter
		    expListView.setAdapter(listAdapter);
		    
		    // Listview Child click listener
		    expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
		    	 
		        @Override
		        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		        	// Headers are built as "number. name" in getBooksBaabs, so the part before the
		        	// first period is the book number and the part after it the book name.
		        	String[] separated = listDataHeader.get(groupPosition).toString().split("\\.");
		        	// For the header "3. Name", bookNo is 3 and book is " Name", keeping the space
		        	// that followed the period.
		        	bookNo = Integer.parseInt(separated[0]);
		        	book = separated[1];
		        	lastSelection = groupPosition;		        	
		        	
		  	      SharedPreferences settings = getSharedPreferences("preferences", MODE_PRIVATE);
		  	      SharedPreferences.Editor editor = settings.edit();
		  	      // Uses the same key that onScroll writes, so coming back to this screen reopens
		  	      // near the tapped book.
		  	      editor.putInt("selection", lastSelection);
		  	      editor.commit();
		          
		        	// Chapter strings share the "number. name" form, built from the chapter cursor
		        	// in getBooksBaabs.
		        	separated = listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).toString().split("\\.");
		        	
		        	baabNo =  Integer.parseInt(separated[0]);
		        	baab  = separated[1];
		            
		            Intent intent = new Intent(getBaseContext(), DisplayHadiths.class);
		    	    intent.putExtra("baabNo", baabNo);
		    	    intent.putExtra("baab", baab);
		    	    intent.putExtra("bookNo", bookNo);
		    	    intent.putExtra("book", book);
		    	    startActivity(intent);
		            // Returning false reports the click as not consumed.
		            return false;
		        }
		    });  
		  
		    getLastSelection();		   
		    
		    expListView.setSelection(lastSelection);
			 
		    expListView.setOnScrollListener(this);
		   
  }


@Override public boolean onCreateOptionsMenu(Menu menu) 
{
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
}


@Override  public boolean onOptionsItemSelected(MenuItem item) 
{
    
	
	// Any exception from starting an activity or building the font dialog is swallowed, and the
	// item is reported as unhandled.
	try
	{
		  switch (item.getItemId()) 
		    {
		    case R.id.search:
		    	startActivity(new Intent(this, Search.class));
		    	break;
		    
		    case R.id.notes:
		    	startActivity(new Intent(this, Notes.class));
		    	break;
		    
		    case R.id.bookmarks:
		    	startActivity(new Intent(this, Bookmarks.class));
		    	break;
		    		    
		    case R.id.setFont:
		    	
		    	changeFont();		    			    
		    	break;
		    
		    	
		    default:
		    	return super.onOptionsItemSelected(item);  
		    }
          return true;
	}
	catch(Exception e)
	{
		return false;
	}
  }
  
  public void rateApp()
  {    
	   // Launches 1 and 2 are only counted. From launch 3 on, the dialog appears at every launch
	   // until Yes or No stores dontshowagain; after that the counter is no longer updated.
	   final int LAUNCHES_UNTIL_PROMPT = 3;
	   
	  
	  boolean dontShowAgain  = settings.getBoolean("dontshowagain", false);
	  
	  if(dontShowAgain == false)
	  {
		  editor = settings.edit();
		  
		  long launch_count  = settings.getLong("launch_count", 0) + 1;		  
		  
		  editor.putLong("launch_count", launch_count);
		  
		  Long date_firstLaunch  = settings.getLong("date_firstlaunch", 0);
		  
		  // Recorded only once; a stored nonzero time is kept on later launches.
		  if(date_firstLaunch == 0L)
		  {
			  date_firstLaunch = System.currentTimeMillis();
			  editor.putLong("date_firstlaunch", date_firstLaunch);
		  }
		  
		  if(launch_count >= LAUNCHES_UNTIL_PROMPT)
		  {
			  rateTheApp();
		  }
		  
	  // Commits the counter now; the dialog writes later, on a button click, through its own
	  // editor.
	  editor.commit();
	  }	   
  }
  
  private void rateTheApp()
  { 
      dialog = new Dialog(this);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = 
		    inflater.inflate(R.layout.apprater,(ViewGroup) findViewById(R.id.r_layout));
		dialog.setContentView(layout);
    	dialog.setTitle("Give Feedback");
		dialog.show();
		
		// dialog buttons
		final Button btnYes = (Button) layout.findViewById(R.id.btnYes);
		final Button btnNo = (Button) layout.findViewById(R.id.btnNo);
		final Button btnLater = (Button) layout.findViewById(R.id.btnLater);
		
		
		final View.OnClickListener listener=new View.OnClickListener(){
		       @Override
		       public void onClick(View v) {
		          // Yes opens the store listing and then falls through into the No case, so both
		          // buttons set dontshowagain. Later only closes the dialog, so the next launch
		          // prompts again.
		          switch(v.getId())
		          {
		              case R.id.btnYes:
		            	  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=haider.bukhariurdu")));		                 
		                
		              case R.id.btnNo:
		            	  editor = settings.edit();
		            	  editor.putBoolean("dontshowagain", true);
		            	  editor.commit();		             		                 
		          }
		          dialog.hide();
		       }
		}; 
		
		btnYes.setOnClickListener(listener);
		btnNo.setOnClickListener(listener);
		btnLater.setOnClickListener(listener);
  }
  
  public void changeFont() 
  {
      // The font from assets is applied only to the sample text inside the dialog.
      Typeface face = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/jameel.ttf");
	  
	  fontDialog = new Dialog(this);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = 
		    inflater.inflate(R.layout.select_font,(ViewGroup) findViewById(R.id.r_layout));
		fontDialog.setContentView(layout);
		fontDialog.setTitle("Font Size");
		fontDialog.show();
		
		// dialog components - buttons, seek bar and sample text
		final Button btnSave = (Button) layout.findViewById(R.id.btnSave);
		final Button btnCancel = (Button) layout.findViewById(R.id.btnCancel);
		SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seekBar1);
		tv = (TextView) layout.findViewById(R.id.tvTest);
		
        tv.setTypeface(face);
        tv.setTextSize(fontSize);
		// The slider maps to a size with an offset of 20: a stored size of 30 puts the thumb at
		// 10, and progress 0 means size 20.
		seekBar.setProgress(fontSize-20);
		
		SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() 
		{
			@Override public void onStopTrackingTouch(SeekBar seekBar) 
	        {
	
	        }
	
	        @Override
	        public void onStartTrackingTouch(SeekBar seekBar) 
	        {
	  
	        }
	
	        @Override
	        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	        {
	   		      // Changes fontSize at once, so the field holds the unsaved preview until Save or
	   		      // Cancel.
	   		      fontSize = progress+20;
	   		      tv.setTextSize(fontSize);
	        }
		};

		seekBar.setOnSeekBarChangeListener(seekBarListener);
		
		final View.OnClickListener listener=new View.OnClickListener()
		{
		       @Override
		       public void onClick(View v) 
		       {
		          switch(v.getId())
		          {
		              // Save has no break. After saveFont persists the size and rebuilds the list,
		              // it falls into Cancel, where getPreferences rereads the size just saved and
		              // the dialog closes.
		              case R.id.btnSave:
		            	  saveFont();
		            	                 
		              case R.id.btnCancel:
		            	  // Drops a size that was dragged but not saved.
		            	  getPreferences();
		            	  fontDialog.hide();
		             		                 
		          }
		       }
		}; 
		
		btnSave.setOnClickListener(listener);
		btnCancel.setOnClickListener(listener);
  }
  
  private void getPreferences()
  {
	  // The size is 30 until one is saved.
	  fontSize = settings.getInt("fontSize", 30);
	  

  }

  public void saveFont()
  {
	  editor = settings.edit();
	  editor.putInt("fontSize", fontSize);
	  editor.commit();
	  
	  // Rebuilds the list after the new size is committed.
	  displayScreen();
  }
  
  
  private void prepareListData() 
  {
	 
      listDataHeader = new ArrayList<String>();
      listDataChild = new HashMap<String, List<String>>();
 
      getBooksBaabs();      
                       
  }
 
  /**
   * Each book row gives the header "col0. col1". Its chapters are fetched by the 1-based row index
   * i+1, not by the number read from column 0. Chapter rows give "col1. col2", and an empty book
   * keeps an empty child list.
   */
  private void getBooksBaabs()
  {

    db.open();
    // This static filter is shared with other screens, and Notes leaves a hadithNo clause in it,
    // so it is reset here before these queries.
    DBAdapter.FILTER = "";  
  
    Cursor c = db.getBooks();
    
    if (c.moveToFirst())  // if records are found
    {
    	int i = 0;
    	do 
    	{
    		listDataHeader.add(c.getString(0)+ ". "+c.getString(1));
    		
    		List<String> child = new ArrayList<String>();
    		
    		Cursor c2 = db.getBaabs(i+1);
    		
    		if (c2.moveToFirst())  // if records are found
    	    {
    			do
    	    	{
    	    		child.add(c2.getString(1) + ". " + c2.getString(2));
    	    	} while(c2.moveToNext());
    	    }    		
    		c2.close();
    	    
    		// Keyed by the header string; a repeated header would replace the earlier book's
    		// chapters.
    		listDataChild.put(listDataHeader.get(i), child); // Header, Child data 
    		
    		i++;
    	} while(c.moveToNext());
   }
   else {msgbox("No Records");}
	    
    c.close(); 
    db.close();
	   	  	  
  }
  
  private void msgbox(String string) 
  {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show();   
  } 


/**
 * Errors are shown as a toast instead of being thrown, so onCreate goes on and the later queries
 * run against whatever file is present.
 */
public void connect2Database()
{
	try
	{
		// The folder DBAdapter opens. The copy happens only when the databases folder does not exist
		// yet; once the folder exists, the asset is never copied again.
		String destPath = getApplicationInfo().dataDir + "/databases";
		File dir = new File(destPath);		
		
		if (!dir.exists())
		{ 		 
			dir.delete();
			
			System.out.println("Now Creating Dirs....");
			dir.mkdirs();
			dir.createNewFile();
			
			File dbFile = new File(destPath+"/bukhari.sqlite");		
			// Only logs a message; the copy below runs either way and writes over the file.
			if (dbFile.exists()) // if db file does exists	
				System.out.println("Database already exist...");		
			
			System.out.println("Now Copying....");
			copyDB(getBaseContext().getAssets().open("bukhari.sqlite"),  new FileOutputStream(destPath+"/bukhari.sqlite"));
		}
	}	  
	catch (FileNotFoundException e) {msgbox("File Not Found:" + e.toString());} 
	catch (IOException e) {msgbox ("IOException:" + e.toString());}
}


/**
 * Copies in 1024-byte chunks until read returns -1 at the end of the stream, writing only the
 * bytes read on each pass, then closes both streams.
 */
public void copyDB(InputStream inputStream, OutputStream outputStream) throws IOException 
 {		
	byte[] buffer = new byte[1024];
	int length;
	while ((length = inputStream.read(buffer))> 0)
	{
		outputStream.write(buffer, 0, length);
	}		
	 inputStream.close();
	 outputStream.close();
 } 
  
 
}
