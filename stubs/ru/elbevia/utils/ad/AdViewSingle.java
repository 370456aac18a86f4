// Stand-in for the maker's ad service (not available): nothing is shown.
package ru.elbevia.utils.ad;

public class AdViewSingle {
	public static void onDestroy() {
		System.out.println("AdViewSingle.onDestroy: no ad service");
	}
}
