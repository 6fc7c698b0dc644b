/*
 * A string HashSet that starts out holding exactly one id.
 */
package com.zalmedex.peceswallpaper.engine.textures;

import java.util.HashSet;

final class ThemeIds extends HashSet<String> {
    ThemeIds(TextureManager textureManager) {
        add("KOIB5");
    }
}
