// Stand-in for Matisse's ImageEngine, which loads thumbnails into the gallery; the stand-in shows no gallery, so it
// calls none of its methods.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
