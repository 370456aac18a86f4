/*
 * Holds global static settings read across the game: one shared Random, the player info and score
 * file names, and the speed of flying text.
 */
package ru.elbevia.games.gravityclumps2.utils;

import java.util.Random;

/**
 * This class declare game settings
 */
public class GlobalVariables {
    public static final Random random = new Random();

    public static final String playerInfoFileName = "playerInfo.txt";
    public static final String scoreFileName = "score.txt";

    public static final float FLY_TEXT_SPEED = 50.0f;

    //Admob
    public static final String ADMOB_ID = "YOUR_ADMOB_ID";
    public static boolean showPontiflex = false;
}
