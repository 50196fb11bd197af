// Stand-in for AndEngine.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    /**
     * No RIGHT, which AndEngine has.
     */
    LEFT, CENTER
}
