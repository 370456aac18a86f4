// Replacement for the maker's rating library (not available): player data kept in a private file.
package ru.elbevia.utils.rating.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.Scanner;

public abstract class BaseRatingInfoGame {
	/** Placeholder nickname, the same word as the app's noname string. */
	public static final String NONAME = "noname";

	protected Context mContext;
	protected String mFileName;
	protected String mNickName = NONAME;
	protected int mScore4Send;

	public BaseRatingInfoGame(Context pContext, String pFileName) {
		mContext = pContext;
		mFileName = pFileName;
		onInitData();
	}

	public void save() {
		try (PrintStream out = new PrintStream(mContext.openFileOutput(mFileName, Context.MODE_PRIVATE))) {
			out.println(mNickName);
			out.println(mScore4Send);
			onSave(out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void load() {
		Scanner in;
		try {
			InputStream is = mContext.openFileInput(mFileName);
			in = new Scanner(is);
			if (in.hasNextLine()) {
				String n = in.nextLine().trim();
				mNickName = n.length() > 0 ? n : NONAME;
			}
			if (in.hasNextLine())
				try {
					mScore4Send = Integer.parseInt(in.nextLine().trim());
				} catch (NumberFormatException e) {
				}
		} catch (Exception e) {
			in = new Scanner("");
		}
		onLoad(in);
		in.close();
	}

	public String getNickName() {
		return mNickName;
	}

	public void setNickName(String pNickName) {
		mNickName = pNickName;
	}

	public boolean isNickNoname() {
		return NONAME.equals(mNickName);
	}

	public int getScore4Send() {
		return mScore4Send;
	}

	public void setScore4Send(int pScore) {
		mScore4Send = pScore;
	}

	public abstract String getURL();

	public abstract int getGameId();

	protected abstract void onInitData();

	public abstract void onSave(PrintStream out);

	public abstract void onLoad(Scanner in);
}
