// Stand-in for AndEngine: a plain holder; modifiers are not run.
package org.andengine.entity.modifier;

public class LoopEntityModifier {
    public LoopEntityModifier(SequenceEntityModifier modifier) {
    }
}
