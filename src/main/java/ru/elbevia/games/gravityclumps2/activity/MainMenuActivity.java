/*
 * Runs the main menu: image buttons start a game, rename the player, open the top or personal
 * score table, or exit. Starting a game reads the stored nickname through GameInfo: a real name
 * goes straight to level selection, while a missing, empty or "noname" one opens the nickname
 * dialog first. That dialog is created once by onCreateDialog, and its apply listener validates
 * and saves the name. On a first naming it then moves on to level selection; on a rename it only
 * shows a toast. GlobalFunctions is initialised in onCreate before any button can be pressed.
 */
package ru.elbevia.games.gravityclumps2.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import ru.elbevia.games.gravityclumps2.R;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.games.gravityclumps2.service.GlobalFunctions;
import ru.elbevia.utils.ad.AdViewSingle;

public class MainMenuActivity extends Activity {
    /**
     * Receives the EnterNickNameDialog created in onCreateDialog, which is why the cast is valid.
     */
    private DialogInterface.OnClickListener onClickApply = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			EnterNickNameDialog f = (EnterNickNameDialog) dialog;
			String newNickName = f.getValue().trim();
			
			// The name must be 1 to 10 characters after trimming. For example, "  Bob  " becomes
			// "Bob" (3) and is accepted, while an 11-character name or blanks only give the
			// invalidNickname toast.
			if(newNickName != null && newNickName.length() > 0 && newNickName.length() <= 10) {				
				
				GameInfo infoGame = new GameInfo(MainMenuActivity.this);				
				// If a real name was already stored, this is a rename from the menu, so it only
				// saves and confirms. Otherwise the dialog was reached from the start button with
				// no name, so it saves and continues to level selection.
				if(infoGame.getNickName() != null && infoGame.getNickName().length() > 0 && 
						!infoGame.isNickNoname()) {
					infoGame.setNickName(newNickName);
					infoGame.save();				
					
					final Toast t = Toast.makeText(MainMenuActivity.this, 
							MainMenuActivity.this.getString(R.string.success), Toast.LENGTH_LONG);
					t.show();					
				} else {
					infoGame.setNickName(newNickName);
					infoGame.save();				
					
					Intent clumpsIntent = new Intent(MainMenuActivity.this, SelectLevelActivity.class);
					MainMenuActivity.this.startActivityForResult(clumpsIntent, 0);
				}
				
			} else {
				final Toast t = Toast.makeText(MainMenuActivity.this, 
						getResources().getString(R.string.invalidNickname), Toast.LENGTH_LONG);
				t.show();
			}
		}        	
    };
    
    /**
     * Nothing is done here beyond the dialog closing itself.
     */
    private DialogInterface.OnClickListener onClickCancel = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}        	
    };
    
    /**
     * showDialog calls onCreateDialog only the first time for this id, then reuses the same dialog
     * instance. Later openings keep the text left in the field rather than reloading the stored
     * name.
     */
    private static final int ENTER_NAME_DIALOG = 0;    
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog r = null;
		switch(id) {
			case ENTER_NAME_DIALOG:					
				// Starts from the "noname" string and takes the stored name only if it is not the
				// no-name marker.
				String nickname = getResources().getString(R.string.noname);
				
				GameInfo infoGame = new GameInfo(MainMenuActivity.this);
				if(!infoGame.isNickNoname()) {
					nickname = infoGame.getNickName();
				}
				
				// A null or empty stored name is shown as the "noname" string.
				if(infoGame.getNickName() == null || infoGame.getNickName().length() == 0)
				{
					nickname = getString(R.string.noname);
				}
				
				r = new EnterNickNameDialog(MainMenuActivity.this, nickname,
						onClickApply, onClickCancel);				
				break;
		}
		
		return r;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        /* Remove the title bar. */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.main);        
  
        GlobalFunctions.init(MainMenuActivity.this);
        
        ImageView startGameImageView = (ImageView)findViewById(R.id.startGameButton);
        startGameImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Any exception while reading GameInfo or starting the activity is only printed,
				// so the button then does nothing visible.
				try {
					
					GameInfo infoGame = new GameInfo(MainMenuActivity.this);
					if(infoGame.getNickName() != null && infoGame.getNickName().length() > 0 && 
							!infoGame.isNickNoname()) {
						Intent clumpsIntent = new Intent(MainMenuActivity.this, SelectLevelActivity.class);
			        	MainMenuActivity.this.startActivityForResult(clumpsIntent, 0);
					} else {
						showDialog(ENTER_NAME_DIALOG);
					}
					
				} catch(Exception ex) {
					ex.printStackTrace();
				}				
			}
		});
        ImageView changeNameImageView = (ImageView)findViewById(R.id.changeNameButton);
        changeNameImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the dialog whether or not a name is already set.
				showDialog(ENTER_NAME_DIALOG);				
			}
		});
        ImageView topImageView = (ImageView)findViewById(R.id.top100Button);
        topImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openTable(true);
			}
		});
        ImageView yourScoreImageView = (ImageView)findViewById(R.id.yourScoreButton);
        yourScoreImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openTable(false);
			}
		});
        ImageView exitImageView = (ImageView)findViewById(R.id.exitButton);
        exitImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();			
			}
		});
    }
   
    private void openTable(boolean top) {
    	final Intent rateIntent = new Intent(MainMenuActivity.this, TableScoresActivity.class);
    	// TableScoresActivity reads this "top" extra: true for the top list, false for the
    	// player's own scores.
    	rateIntent.putExtra("top", top);
    	MainMenuActivity.this.startActivityForResult(rateIntent, 0);
    }
    
    @Override
    protected void onStart() {
    	super.onStart();    	
    	
    }    
    
    @Override
    protected void onDestroy() {    
    	// The shared ad view is torn down before the activity itself is destroyed.
    	AdViewSingle.onDestroy();
        super.onDestroy();
    }
}
