// Stand-in for the cocos2d-android engine's CCNode (the engine is served by no registry): a node tree
// with position, tag and the per-frame update that CCDirector calls; nothing is drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private CGPoint position = CGPoint.ccp(0, 0);
	private int tag;
	boolean scheduled;
	protected CGSize contentSize = CGSize.make(0, 0);

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/**
	 * z is ignored, so children keep insertion order, unlike cocos2d, which sorts them by z.
	 */
	public void addChild(CCNode child, int z) {
		children.add(child);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	public void scheduleUpdate() {
		scheduled = true;
	}

	public void update(float dt) {
	}
}
