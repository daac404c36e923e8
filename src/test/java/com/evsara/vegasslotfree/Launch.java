/*
 * Runs the activity through Robolectric's full setup, with Android log output sent to standard
 * output. It then prints the running scene's node tree, one node per line and two spaces deeper
 * for each level, giving class name, tag and any label text.
 */
package com.evsara.vegasslotfree;

import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its launcher does and prints the log and the running scene: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		print(CCDirector.sharedDirector().getRunningScene(), "");
	}

	static void print(CCNode node, String indent) {
		// A menu item's text is read through getLabel, because the item holds its label rather
		// than having it as a child node.
		String text = node instanceof CCLabel ? ((CCLabel) node).getString()
				: node instanceof CCMenuItemLabel ? ((CCMenuItemLabel) node).getLabel().getString() : "";
		System.out.println(indent + node.getClass().getSimpleName() + " tag=" + node.getTag() + " " + text);
		for (CCNode child : node.getChildren()) print(child, indent + "  ");
	}
}
