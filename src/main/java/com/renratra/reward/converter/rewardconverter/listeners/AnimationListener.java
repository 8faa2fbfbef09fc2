/*
 * Two no-argument callbacks, named for an animation's start and end.
 */
package com.renratra.reward.converter.rewardconverter.listeners;

public interface AnimationListener {
    void onAnimationStart();
    void onAnimationEnd();
}
