/*
 * Declares one method that supplies text as a CharSequence when asked.
 */
package com.valvidex.invest.views;

public interface CharSequenceProvider {
	CharSequence getText();
}
