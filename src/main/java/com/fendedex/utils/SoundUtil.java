package com.fendedex.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The game's sounds by id (1 wrong or no energy, 2 select, 4 correct, 5 coins, 6 level done,
 * 8 energy gained), each a short tone of the system tone generator.
 */
public class SoundUtil {

    private static final int[] TONES = {0, ToneGenerator.TONE_PROP_NACK, ToneGenerator.TONE_PROP_BEEP, 0,
            ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_PROP_BEEP2, ToneGenerator.TONE_PROP_PROMPT, 0,
            ToneGenerator.TONE_PROP_ACK};
    private static ToneGenerator toneGenerator;

    public static void play(int id, int loop) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
        }
        toneGenerator.startTone(TONES[id], 150);
    }

    public static void playSound(int id, int loop) {
        play(id, loop);
    }
}
