/*
 * Loads every hadith from the database into a list, filters it as the user types and shows how
 * many rows match. onCreate loads the font and reads all rows with getHadiths; displayHadiths then
 * builds the adapter and attaches the text watcher. The count label is updated before, during and
 * after each edit.
 */
package haider.bukhariurdu;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Search extends Activity
{
    private ListView lv;
    EditText inputSearch;
    ListViewAdapterWithSearch adapter;
    List<String> list;
    Typeface face;
    
	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.search);		
		
		list = new ArrayList<String>();
		
		// The font from assets is applied to the search box.
		face = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/jameel.ttf");
		
		getHadiths();
		
		displayHadiths();
		
	}
		
	private void displayHadiths()
	{
		// Takes a snapshot into an array; the adapter gets a fixed-size list view of that array.
		String[] hadiths = new String[list.size()];
		
		list.toArray(hadiths);
		
		
        lv = (ListView) findViewById(R.id.list_view);
        
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.setTypeface(face);
        
        // Adding items to listview
        adapter = new ListViewAdapterWithSearch(this, Arrays.asList(hadiths));
        
        lv.setAdapter(adapter);
     
        /**
         * Enabling Search Filter
         * */
        inputSearch.addTextChangedListener(new TextWatcher() 
        {
        	
        	@Override public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) 
            {
                // When user changed the Text
               
                TextView tv = (TextView)findViewById(R.id.tvCount);
            
                // lv.getCount() here still holds the previous filter result, since filtering
                // starts only in afterTextChanged.
                tv.setText(Integer.toString(lv.getCount()));
               
            }
         
            @Override public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
            {
            	TextView tv = (TextView)findViewById(R.id.tvCount);
                
                tv.setText(Integer.toString(lv.getCount()));            	
            	
            }
         
            @Override public void afterTextChanged(Editable cs)
            {
            	// Each edit re-filters the full list through the adapter's filter. The filter
            	// publishes later, so the count label is set once the list has narrowed.
            	final TextView tv = (TextView)findViewById(R.id.tvCount);
            	
            	adapter.getFilter().filter(cs, new Filter.FilterListener()
            	{
            		@Override public void onFilterComplete(int count)
            		{
            			tv.setText(Integer.toString(count));
            		}
            	});
            	
            } 
            
        });  
		
	}
	

	  private void getHadiths() 
	{
		 
		  DBAdapter db = new DBAdapter(this);
		  
		  // Reset so that a hadithNo clause left by Notes does not narrow this query.
		  DBAdapter.FILTER = "";
		  
		  db.open();
		  		  
		  Cursor c = db.getHadiths();
		    
		  if (c.moveToFirst())  	// if records are found
		    {
		        do                 	// process records
		          {	
		        	// Each row becomes "col0: col2", and these strings are what the adapter's
		        	// filter works on.
		        	list.add(c.getInt(0) + ": " + c.getString(2));
		          } while (c.moveToNext());
		    }
		    else 
		     msgbox("No Records");
		    c.close();
		    db.close();
			  		    		  
	}
	  


	private void msgbox(String string)
	{
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	    
}
