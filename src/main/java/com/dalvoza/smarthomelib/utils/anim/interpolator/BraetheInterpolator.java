/*
 * Maps animation progress to a breathing curve: a sine rise from 0 to 1 over the first third, then
 * a squared sine fall back to 0 over the rest.
 */
package com.dalvoza.smarthomelib.utils.anim.interpolator;

import android.animation.TimeInterpolator;

/**
 * 呼吸插值器。
 *
 */
public class BraetheInterpolator implements TimeInterpolator {
    public BraetheInterpolator() {
    }

    /**
     * 前 1/3 长度为正弦部分;
     * 后 2/3 长度为平方正弦部分。
     */
    @Override
    public float getInterpolation(float input) {
        input *= 6;
        //大于等于0
        if (input >= 0 && input < (1 - 0.6666666F) * 6) {
            float sinLength = 6 * 0.33333334F;
            // Progress 0, 1/6 and 1/3 scale to 0, 1 and 2, and give 0, 0.5 and 1.
            input = (float) ((Math.sin(3.1416F / sinLength * (input - sinLength / 2 - 0)) * 0.5 + 0.5));
        } else if (input >= ((1 - 0.6666666F) * 6) && input < 6) {
            input = (float) (Math.pow(Math.sin(3.1416F / (0.6666666F * 6) * (input - 2.6666667F * 6 / 2 - 0)) * 0.5 + 0.5, 2));
        } else {
            input = 0;
        }
        return input;
    }

}
