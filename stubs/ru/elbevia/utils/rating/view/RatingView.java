// Replacement for the maker's rating library (not available): the rating table view.
package ru.elbevia.utils.rating.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.elbevia.utils.rating.server.RatingServer;
import ru.elbevia.utils.rating.utils.BaseRatingInfoGame;

public class RatingView extends LinearLayout {
	/** Which rows to ask for: 1 the top 100, 2 the rows around the player. */
	public static class Filter {
		private int mFragment = 1;

		public void setFragment(int pFragment) {
			mFragment = pFragment;
		}

		public int getFragment() {
			return mFragment;
		}
	}

	private final Filter mFilter = new Filter();

	public RatingView(Context pContext) {
		super(pContext);
		setOrientation(VERTICAL);
	}

	public Filter getFilter() {
		return mFilter;
	}

	/** Sends the player's score, then shows the rows answered, the player's own marked. */
	public void start(BaseRatingInfoGame pInfo) {
		String nick = pInfo.isNickNoname() ? null : pInfo.getNickName();
		RatingServer.submit(pInfo.getGameId(), nick, pInfo.getScore4Send());
		removeAllViews();
		for (RatingServer.Row row : RatingServer.rows(pInfo.getGameId(), nick, mFilter.getFragment())) {
			TextView t = new TextView(getContext());
			t.setText(row.place + ". " + row.nick + " " + row.score);
			if (row.nick.equals(nick)) {
				t.setTypeface(Typeface.DEFAULT_BOLD);
				t.setTextColor(Color.YELLOW);
			}
			addView(t);
		}
	}
}
