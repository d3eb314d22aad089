/*
 * A single callback reporting the selected item position in a language list.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface SelectLanguageListener {

    public void selectItem(int position);
}
