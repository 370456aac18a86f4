/*
 * Builds the nickname prompt: an alert dialog holding a caption and a one-line text field
 * prefilled with the given value, with apply and cancel buttons wired to the caller's listeners.
 * Each show() also asks for the soft keyboard to be visible. A listener receives the dialog as a
 * DialogInterface, casts it back to this class and reads the typed text through getValue().
 */
package ru.elbevia.games.gravityclumps2.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.elbevia.games.gravityclumps2.R;

public class EnterNickNameDialog extends AlertDialog {
	
	private Context context;
	private EditText editText;
	
	/**
	 * value is the text placed in the field. onClickApply runs for the positive button and
	 * onClickCancel for the negative one.
	 */
	public EnterNickNameDialog(Context context, String value,
			OnClickListener onClickApply, OnClickListener onClickCancel) {
		super(context);
		
		this.context = context;
		
		LinearLayout linearLayout = new LinearLayout(context);		
		// Padding is in pixels: 33 on the left and right, 11 on the top and bottom.
		int p = 33;
		linearLayout.setPadding(p, 11, p, 11);		
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		editText = new EditText(context);
		// A single-line field keeps the nickname on one line.
		editText.setSingleLine();
		editText.setText(value);
		
		TextView t = new TextView(context);
		t.setText(R.string.labelNickname);		
		
		TextView t2 = new TextView(context);
		t2.setText(R.string.labelCallKeyboard);
		t2.setTextColor(Color.RED);
		t2.setTextSize(10);
		t2.setGravity(Gravity.CENTER);
		
		linearLayout.addView(t);
		linearLayout.addView(editText);
		
		EnterNickNameDialog.this.setView(linearLayout);		
				
		// The positive button is labelled with buttonApply and the negative one with buttonCancel.
		EnterNickNameDialog.this.setButton(context.getResources().getText(
				R.string.buttonApply), onClickApply);
		EnterNickNameDialog.this.setButton2(context.getResources().getText(
				R.string.buttonCancel), onClickCancel);
		EnterNickNameDialog.this.setTitle(R.string.titleEnterNickname);
		
		EnterNickNameDialog.this.setIcon(R.drawable.icon);
	}
	
	@Override
	public void show() {		
		super.show();
		// Runs on every show, so the keyboard is requested each time the dialog opens, not only
		// the first time.
		showKeyboard();
	}

	public void showKeyboard() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
	
	/**
	 * The text is returned untrimmed; the caller trims it.
	 */
	public String getValue() {
		return editText.getText().toString();
	}
}
