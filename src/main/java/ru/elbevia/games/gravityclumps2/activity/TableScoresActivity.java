/*
 * Shows a full-screen score table. It reads the boolean "top" extra, adds a RatingView to the
 * tableLayout container and starts it with the player's GameInfo. When "top" is false, the view's
 * filter is set to fragment 2 before starting.
 */
package ru.elbevia.games.gravityclumps2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ru.elbevia.games.gravityclumps2.R;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.utils.rating.view.RatingView;

public class TableScoresActivity extends Activity {	
	private GameInfo mInfoGame;	
       
	@Override
    public void onCreate(Bundle savedInstanceState) {        
		// Window features and flags are set before super.onCreate and setContentView, because a
		// no-title request must come before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		    	
    	super.onCreate(savedInstanceState);     
    	
    	mInfoGame = new GameInfo(TableScoresActivity.this);
        
    	setContentView(R.layout.rating);
        
    	LinearLayout mainLinearLayout = (LinearLayout) findViewById(R.id.tableLayout);    	        
        
    	/** 
    	 * Create the RatingView.
    	 */
    	Intent i = getIntent();
        // getExtras() is dereferenced directly, so the activity must be started with an Intent
        // carrying the "top" extra, as MainMenuActivity.openTable does.
        boolean top = i.getExtras().getBoolean("top"); 
        
        RatingView rating = new RatingView(this);
        mainLinearLayout.addView(rating);
        
        if(!top) {        	
        	// The filter is changed before start() so that the first load already uses it.
        	rating.getFilter().setFragment(2);
        }
        
        rating.start(mInfoGame);                	
    }    
}
