/*
 * Slides views up or down with TranslateAnimation, either the container against one view or two
 * views swapped with each other. Every distance is the container height. Visibility changes and
 * animatorEnd happen inside the listener of a single animation in each method: the container's in
 * show, and showView's in switch. View animations move only the drawn pixels, not the layout
 * position.
 */
package com.huawei.espace.widget.animator;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * @Description: <兼容旧版本的向下的整体动画>
 */
public class AnimatorThreeDown extends AbstractAnimator {

    public AnimatorThreeDown(ViewGroup groupView, IAnimatorOpt animatorOpt) {
        super(groupView, animatorOpt);
    }

    @Override
    public void showViewAnimator(final ViewGroup groupView, final boolean isShow, final View view,
                                 int time) {
        // The height is read before animatorStart, so the callback cannot change this run's
        // distance.
        int animationHeight = getAnimatorHeight();
        animatorStart();
        Animation groupViewAnim;
        Animation anim;
        if (isShow) {
            // Show case: the container slides down by its height while the view enters from above.
            // For example, with height 200 the container moves 0→200 and the view moves -200→0.
            groupViewAnim = new TranslateAnimation(0, 0, 0, animationHeight);
            anim = new TranslateAnimation(0, 0, -animationHeight, 0);
            groupViewAnim.setDuration(time);
            groupViewAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The container is set GONE as soon as its slide begins, and the view is set
                    // VISIBLE only when the slide ends.
                    groupView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                    // The end is signaled here for the show case, because only the container's
                    // animation has a listener.
                    animatorEnd();
                }
            });
        } else {
            // Hide case, the reverse: the container returns from +height to 0 while the view
            // leaves from 0 to -height.
            groupViewAnim = new TranslateAnimation(0, 0, animationHeight, 0);
            anim = new TranslateAnimation(0, 0, 0, -animationHeight);
            groupViewAnim.setDuration(time);
            groupViewAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    groupView.setVisibility(View.VISIBLE);
                    animatorEnd();
                }
            });
        }
        // Both animations start one after the other on this thread with the same duration, so they
        // run together.
        groupView.startAnimation(groupViewAnim);
        anim.setDuration(time);
        view.startAnimation(anim);
    }

    @Override
    public void switchViewAnimator(final ViewGroup groupView, final View showView,
                                   final View hiddenView, int time) {
        animatorStart();
        // Both views are disabled for the whole switch to block input, and they are re-enabled in
        // showViewAnim's end callback.
        showView.setEnabled(false);
        hiddenView.setEnabled(false);
        int animationHeight = getAnimatorHeight();
        // The hidden view slides down by the height while the shown view enters from above, for
        // example 0→300 and -300→0.
        Animation hiddenViewAnim = new TranslateAnimation(0, 0, 0, animationHeight);
        Animation showViewAnim = new TranslateAnimation(0, 0, -animationHeight, 0);
        hiddenViewAnim.setDuration(time);
        hiddenView.startAnimation(hiddenViewAnim);
        showViewAnim.setDuration(time);
        // Only showViewAnim carries a listener, because both animations share the duration and so
        // finish together.
        showViewAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                groupView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showView.setVisibility(View.VISIBLE);
                hiddenView.setVisibility(View.GONE);
                showView.setEnabled(true);
                hiddenView.setEnabled(true);
                animatorEnd();
            }
        });
        showView.startAnimation(showViewAnim);
    }

}
