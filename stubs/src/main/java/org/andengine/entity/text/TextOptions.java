// Stand-in for AndEngine: how a text is aligned.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    /**
     * The alignment is ignored; nothing is laid out.
     */
    public TextOptions(HorizontalAlign horizontalAlign) {
    }
}
