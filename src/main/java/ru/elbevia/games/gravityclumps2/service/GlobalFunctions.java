/*
 * Stores the application context, never the passed activity, in a static field.
 */
package ru.elbevia.games.gravityclumps2.service;

import android.content.Context;

/**
 * Keeps the application context.
 */
public class GlobalFunctions {
	private static Context sContext;

	public static void init(Context pContext) {
		sContext = pContext.getApplicationContext();
	}
}
