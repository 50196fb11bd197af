// Stand-in for AndEngine: a sound effect. Nothing is heard: it counts its plays.
package org.andengine.audio.sound;

public class Sound {
    private int playCount;

    public void play() {
        playCount++;
    }

    public int getPlayCount() {
        return playCount;
    }
}
