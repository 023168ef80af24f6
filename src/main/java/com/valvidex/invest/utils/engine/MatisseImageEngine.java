package com.valvidex.invest.utils.engine;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image loader. The picker stand-in shows no gallery and asks it for nothing.
 */
public class MatisseImageEngine implements ImageEngine {
}
