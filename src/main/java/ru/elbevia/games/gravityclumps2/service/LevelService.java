/*
 * Declares how levels are saved by name and how a level's description, required score and bubble
 * count are read by id.
 */
package ru.elbevia.games.gravityclumps2.service;

import android.content.Context;

public interface LevelService {
    boolean save(String levelName, String levelBody);

    String loadDescription(Context pContext, int pLevelId);

    int loadNeedScore(Context pContext, int pLevelId);

    int loadBubbleCount(Context pContext, int pLevelId);
}
