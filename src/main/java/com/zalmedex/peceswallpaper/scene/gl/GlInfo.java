/*
 * Queries the current OpenGL context through libGDX's GL20 binding and caches the renderer and
 * vendor strings and the maximum texture and renderbuffer sizes in one lazily created shared
 * instance. The first getInstance call must run on a thread with a current GL context, because the
 * constructor issues the GL queries directly.
 */
package com.zalmedex.peceswallpaper.scene.gl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Collects information about the current OpenGL context.
 */
public final class GlInfo {

	/** The renderer. */
	public final String renderer;

	/** The vendor. */
	public final String vendor;

	/** The max texture size. */
	public final int maxTextureSize;

	/** The max renderbuffer size. */
	public final int maxRenderbufferSize;

	/** The instance. */
	private static GlInfo instance = null;

	/**
	 * Constructor.
	 */
	private GlInfo() {
		renderer = Gdx.gl20.glGetString(GL20.GL_RENDERER);
		vendor = Gdx.gl20.glGetString(GL20.GL_VENDOR);

		// A single direct buffer in native byte order, viewed as ints, is reused for every integer
		// query. Before each query it is rewound, and the query writes its result at index 0.
		ByteBuffer tmpBuf = ByteBuffer.allocateDirect(2 * 256);
		tmpBuf.order(ByteOrder.nativeOrder());

		IntBuffer tmp = tmpBuf.asIntBuffer();
		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_MAX_TEXTURE_SIZE, tmp);
		maxTextureSize = tmp.get(0);

		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_MAX_RENDERBUFFER_SIZE, tmp);
		maxRenderbufferSize = tmp.get(0);

		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_DEPTH_BITS, tmp);
		final int depthBits = tmp.get(0);

		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_STENCIL_BITS, tmp);
		final int stencilBits = tmp.get(0);

		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_MAX_VERTEX_ATTRIBS, tmp);
		final int maxVertexAttribs = tmp.get(0);

		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS, tmp);
		final int maxVertexTextureUnits = tmp.get(0);

		((Buffer) tmp).rewind();
		Gdx.gl20.glGetIntegerv(GL20.GL_MAX_TEXTURE_IMAGE_UNITS, tmp);
		final int maxTextureUnits = tmp.get(0);

		// Reading the GL error flag also clears it, so an error raised by these queries is not
		// reported later to whatever code calls glGetError next.
		Gdx.gl20.glGetError();
	}

	/**
	 * Gets the single instance of GlInfo.
	 *
	 * @return single instance of GlInfo
	 */
	public static GlInfo getInstance() {
		if (instance == null) {
			instance = new GlInfo();
		}

		return instance;
	}

}
