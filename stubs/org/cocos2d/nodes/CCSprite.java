// Stand-in for the cocos2d-android engine's CCSprite: decodes its image from the activity's assets,
// so a missing file fails, and takes the image's size as its content size; nothing is drawn.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	public static CCSprite sprite(String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("cannot load " + file, e);
		}
		if (options.outWidth <= 0) throw new RuntimeException("not an image: " + file);
		CCSprite sprite = new CCSprite();
		sprite.contentSize = CGSize.make(options.outWidth, options.outHeight);
		return sprite;
	}
}
