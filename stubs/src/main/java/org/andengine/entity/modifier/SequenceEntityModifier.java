// Stand-in for AndEngine: a plain holder; modifiers are not run.
package org.andengine.entity.modifier;

public class SequenceEntityModifier {
    public SequenceEntityModifier(ScaleModifier... modifiers) {
    }
}
