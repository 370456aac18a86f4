// Stand-in for the game's rating server (at getURL(), not reachable here): in-process best scores.
package ru.elbevia.utils.rating.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RatingServer {
	/** One table row. */
	public static class Row {
		public final int place;
		public final String nick;
		public final int score;

		Row(int pPlace, String pNick, int pScore) {
			place = pPlace;
			nick = pNick;
			score = pScore;
		}
	}

	/** Game id to nickname to best score. */
	private static final Map<Integer, Map<String, Integer>> sBest = new HashMap<>();

	public static synchronized void submit(int pGameId, String pNick, int pScore) {
		if (pNick != null)
			sBest.computeIfAbsent(pGameId, k -> new TreeMap<>()).merge(pNick, pScore, Math::max);
	}

	/** Fragment 1: the top 100; 2: five places above to five below pNick (none without a place). */
	public static synchronized List<Row> rows(int pGameId, String pNick, int pFragment) {
		List<Map.Entry<String, Integer>> all = new ArrayList<>(sBest.getOrDefault(pGameId, new TreeMap<>()).entrySet());
		// Keys come sorted; the stable sort keeps ties by nickname.
		all.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
		int from = 0, to = Math.min(100, all.size());
		if (pFragment == 2) {
			int me = -1;
			for (int i = 0; i < all.size(); i++)
				if (all.get(i).getKey().equals(pNick))
					me = i;
			if (me < 0)
				return new ArrayList<>();
			from = Math.max(0, me - 5);
			to = Math.min(all.size(), me + 6);
		}
		List<Row> r = new ArrayList<>();
		for (int i = from; i < to; i++)
			r.add(new Row(i + 1, all.get(i).getKey(), all.get(i).getValue()));
		return r;
	}
}
