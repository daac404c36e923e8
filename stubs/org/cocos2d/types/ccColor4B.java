// Stand-in for the cocos2d-android engine's ccColor4B: nothing is drawn, so it holds no components.
package org.cocos2d.types;

public class ccColor4B {
	public static ccColor4B ccc4(int r, int g, int b, int a) {
		return new ccColor4B();
	}
}
