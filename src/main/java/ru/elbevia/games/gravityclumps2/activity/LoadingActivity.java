package ru.elbevia.games.gravityclumps2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import ru.elbevia.games.gravityclumps2.R;

public class LoadingActivity extends Activity {	
    private Thread loadingThread;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        /* Remove the title bar. */
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        /* Set the screen content from a layout resource.
         * The resource will be inflated, adding all top-level views to the screen. */
        setContentView(R.layout.loading_kr);

        // The wait runs on its own thread so the splash layout is drawn while it counts down.
        loadingThread = new Thread(new LoadingRun());
        loadingThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated splash starts a wait of its own; this one must not open a second menu.
        if (isChangingConfigurations()) loadingThread.interrupt();
    }

    public class LoadingRun implements Runnable {
        /**
         * Four one-second sleeps give about four seconds of splash. An interrupt, sent when the
         * splash is recreated, ends the wait without opening the menu.
         */
        public void run() {
            //Loading screen
            for (int i = 0; i < 4; i++) {
                try {	
                    Thread.sleep(1000); //delay of 1 sec 
                } catch (InterruptedException e) { return; }
            }
        
            //after 4 sec LoadingActivity off
            finish();
            
            //and run MainMenuActivity
            Intent clumpsIntent = new Intent(LoadingActivity.this, MainMenuActivity.class);
            // The splash is already finishing, so the request code 0 brings nothing back here.
            startActivityForResult(clumpsIntent, 0);
        }
    }
}
