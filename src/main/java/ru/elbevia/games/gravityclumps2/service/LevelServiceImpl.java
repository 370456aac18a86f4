/*
 * Reads level metadata from per-level text assets through one shared instance. Each loader opens
 * the asset, reads lines in order with a Scanner and keeps one line: the first is the bubble
 * count, the second the required score, the third the description. When the asset cannot be
 * opened, each loader returns its preset default.
 */
package ru.elbevia.games.gravityclumps2.service;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class LevelServiceImpl implements LevelService {
    private static LevelServiceImpl ourInstance = new LevelServiceImpl();

    public static LevelServiceImpl getInstance() {
        return ourInstance;
    }

    private LevelServiceImpl() {
    }

    public static final String LEVELS_PATH = "levels";
    public static final String LEVEL_FILE_EXTENSION = ".level";

    @Override
    public boolean save(String pLevelName, String pLevelBody) {
        return true;
    }

    @Override
    public String loadDescription(Context pContext, int pLevelId) {
        String s = "";
        // For id 3 this opens levels/3.level, and try-with-resources closes the stream even if
        // reading fails.
        try (InputStream istream = pContext.getAssets().open(LEVELS_PATH + "/" + pLevelId + LEVEL_FILE_EXTENSION)) {
            Scanner in = new Scanner(istream);
            in.nextLine();
            in.nextLine();
            s = in.nextLine();
        } catch (IOException e) {
        }
        return s;
    }

    @Override
    public int loadNeedScore(Context pContext, int pLevelId) {
        // Returned unchanged when opening the asset throws IOException.
        int i = 444;
        try (InputStream istream = pContext.getAssets().open(LEVELS_PATH + "/" + pLevelId + LEVEL_FILE_EXTENSION)) {
            Scanner in = new Scanner(istream);
            in.nextLine();
            i = Integer.parseInt(in.nextLine());
        } catch (IOException e) {
        }
        return i;
    }

    @Override
    public int loadBubbleCount(Context pContext, int pLevelId) {
        // The default of 70 applies only when opening the asset throws IOException.
        int i = 70;
        try (InputStream istream = pContext.getAssets().open(LEVELS_PATH + "/" + pLevelId + LEVEL_FILE_EXTENSION)) {
            Scanner in = new Scanner(istream);
            i = Integer.parseInt(in.nextLine());
        } catch (IOException e) {
        }
        return i;
    }
}
