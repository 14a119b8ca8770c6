// Stand-in for AdMob's AdSize (no ad network here): the two sizes the game asks for.
package com.google.android.gms.ads;

public final class AdSize {
	/** Full screen width, 50 dp high. */
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER", -1, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize("MEDIUM_RECTANGLE", 300, 250);

	final String name;
	final int widthDp, heightDp;

	private AdSize(String name, int widthDp, int heightDp) {
		this.name = name;
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}

	@Override
	public String toString() {
		return name;
	}
}
