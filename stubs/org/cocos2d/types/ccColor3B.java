// Stand-in for the cocos2d-android engine's ccColor3B: nothing is drawn, so it holds no components.
package org.cocos2d.types;

public class ccColor3B {
	public static final ccColor3B ccMAGENTA = new ccColor3B();
}
