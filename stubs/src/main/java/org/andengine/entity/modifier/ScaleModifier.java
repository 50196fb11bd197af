// Stand-in for AndEngine: a plain holder; modifiers are not run.
package org.andengine.entity.modifier;

public class ScaleModifier {
    public ScaleModifier(float duration, float fromScale, float toScale) {
    }
}
