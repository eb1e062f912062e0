/* Stand-in for the missing game engine: makes texture regions from the images of the assets. It opens the
 * image, so a missing asset fails, and takes its real size. */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class b {
	private b() {
	}

	/** A region of the whole image. */
	public static org.andengine.opengl.c.c.d a(a_2 pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		// The atlas and the position are ignored, so nothing is placed in the atlas, unlike
		// AndEngine, which adds the image to it at that position. The path is used as given, with
		// no asset base path in front of it as AndEngine adds.
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.d(pAssetPath, size.outWidth, size.outHeight);
	}

	/** A region of the image cut into columns and rows of tiles. */
	public static org.andengine.opengl.c.c.f a(a_2 pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.f(pAssetPath, size.outWidth, size.outHeight, pColumns, pRows);
	}

	private static BitmapFactory.Options readSize(Context pContext, String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalStateException("Missing asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalStateException("Not an image: " + pAssetPath);
		}
		return options;
	}
}
