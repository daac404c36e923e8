// Stand-in for the cocos2d-android engine's ccColor3B.
package org.cocos2d.types;

public class ccColor3B {
	public static final ccColor3B ccMAGENTA = new ccColor3B(255, 0, 255);
	public final int r, g, b;

	public ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
