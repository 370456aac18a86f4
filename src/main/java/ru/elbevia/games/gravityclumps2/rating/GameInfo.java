/*
 * Stores the player's progress on disk and reports it for rating: the last open level and one
 * score per level. In each score slot, -1 means locked and a value of 0 or more means opened.
 * onSave writes lastOpenLevel, then one line per level. onLoad reads them back in the same order.
 * recalcScores adds the positive scores into the value that is sent.
 */
package ru.elbevia.games.gravityclumps2.rating;

import android.content.Context;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Scanner;

import ru.elbevia.games.gravityclumps2.level.Level;
import ru.elbevia.utils.rating.utils.BaseRatingInfoGame;

/**
 * Отслеживание прогресса игрока
 * 
 */
public class GameInfo extends BaseRatingInfoGame {
	/** Имя файла хранилища */
	private static final String FILE_NAME = "new_info";

	/** Весь счет, очки. По сути в open level больше */
	public int[] currentScore = null;
	/** максимальный открытый уровень вообще */
	public int lastOpenLevel = 1;

	/**
	 * Constructor
	 * 
	 * @param pContext
	 */
	public GameInfo(Context pContext) {
		super(pContext, FILE_NAME);
		// Reads any saved progress as soon as the object is built.
		load();
	}

	@Override
	public String getURL() {
		return "http://rating.example/api/rating/v3/rating";
	}

	@Override
	protected void onInitData() {
	}

	@Override
	public int getGameId() {
		return 17;
	}

	@Override
	public void onSave(PrintStream out) {
		// Saving before any load writes defaults in which only the first level is open.
		if (currentScore == null) {
			currentScore = new int[Level.LEVEL_COUNT];
			Arrays.fill(currentScore, -1);
			// Первая всегда открыта
			currentScore[0] = 0;
		}
		out.println(lastOpenLevel);

		for (int c : currentScore)
			out.println(c);
	}

	@Override
	public void onLoad(Scanner in) {
		try {
			// A missing or non-numeric first line keeps the current lastOpenLevel.
			lastOpenLevel = Integer.parseInt(in.nextLine());
		} catch (Exception e) {
		}

		if (currentScore == null)
			currentScore = new int[Level.LEVEL_COUNT];

		// Первая всегда открыта
		Arrays.fill(currentScore, -1);
		currentScore[0] = 0;

		for (int i = 0; i < currentScore.length; i++)
			try {
				// A line that is missing or unreadable keeps its default: -1, or 0 for the first
				// level.
				currentScore[i] = Integer.parseInt(in.nextLine());
			} catch (Exception e) {
			}
	}

	public void recalcScores() {
		int sumScore = 0;
		for (int i : currentScore) {
			// Locked (-1) and zero scores add nothing. For example, {0, 5, -1} sends 5.
			if (i > 0)
				sumScore += i;
		}
		setScore4Send(sumScore);
	}
}
