/*
 * Gives the same show and switch slides as the view-animation version, but through ObjectAnimator
 * on translationY with ease-in/ease-out timing. Each method builds both animators and attaches
 * their listeners right away, then posts a task that starts them together in an AnimatorSet. Views
 * use hardware layers while they move, and these are reset to none in the end listeners.
 * animatorEnd runs from the container's end listener in show and from showView's end listener in
 * switch. Unlike view animations, the final translationY stays on the views afterwards.
 */
package com.huawei.espace.widget.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * @Description: <使用属性动画的整体动画>
 */
public class AnimatorThreeUp extends AbstractAnimator {

    public AnimatorThreeUp(ViewGroup groupView, IAnimatorOpt animatorOpt) {
        super(groupView, animatorOpt);
    }

    @Override
    public void showViewAnimator(final ViewGroup groupView, final boolean isShow, final View view,
                                 int time) {
        // Hardware layers make the translation cheaper to draw, and they are switched back to
        // LAYER_TYPE_NONE in each end listener.
        groupView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        int animationHeight = getAnimatorHeight();
        animatorStart();

        ObjectAnimator objectAnimatorGroup;

        ObjectAnimator objectAnimatorView;
        // Show: the container goes 0→h and the view goes -h→0. Hide: the container goes h→0 and
        // the view goes 0→-h. With h=300 the container is left at translationY 300 after a show,
        // which is where the next hide starts it.
        if (isShow) {
            objectAnimatorGroup = ObjectAnimator
                    .ofFloat(groupView, "translationY", 0, animationHeight);
            objectAnimatorView = ObjectAnimator
                    .ofFloat(view, "translationY", -animationHeight, 0);
        } else {
            objectAnimatorGroup = ObjectAnimator
                    .ofFloat(groupView, "translationY", animationHeight, 0);
            objectAnimatorView = ObjectAnimator
                    .ofFloat(view, "translationY", 0, -animationHeight);
        }
        initAnimatorAttribute(objectAnimatorView, time);
        initAnimatorAttribute(objectAnimatorGroup, time);
        objectAnimatorView.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view must be visible when it starts sliding, or it would not be drawn on its
                // way in.
                view.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                // In the show case the container is set GONE only after the view's slide has
                // finished.
                if (isShow) {
                    groupView.setVisibility(View.GONE);
                }
            }
        });
        objectAnimatorGroup.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                groupView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                groupView.setLayerType(View.LAYER_TYPE_NONE, null);
                // In the hide case the view is removed and the container is kept visible once the
                // container is back at translationY 0.
                if (!isShow) {
                    view.setVisibility(View.GONE);
                    groupView.setVisibility(View.VISIBLE);
                }
                // The end is signaled only from this listener, because both animators share the
                // duration and start in one set.
                animatorEnd();
                super.onAnimationEnd(animation);
            }
        });
        // 启动动画
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                startAnimator(objectAnimatorGroup, objectAnimatorView);
            }
        });
    }

    @Override
    public void switchViewAnimator(final ViewGroup groupView, final View showView,
                                   final View hiddenView, int time) {

        animatorStart();
        int animationHeight = getAnimatorHeight();
        showView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        hiddenView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The hidden view moves down by the height and the shown view enters from -height, for
        // example 0→300 and -300→0.
        final ObjectAnimator animatorHiddenView = ObjectAnimator
                .ofFloat(hiddenView, "translationY", 0, animationHeight);
        initAnimatorAttribute(animatorHiddenView, time);
        final ObjectAnimator animatorShowView = ObjectAnimator
                .ofFloat(showView, "translationY", -animationHeight, 0);
        initAnimatorAttribute(animatorShowView, time);

        animatorHiddenView.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Both views are made visible in either start listener, because either listener
                // may fire first.
                hiddenView.setVisibility(View.VISIBLE);
                showView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hiddenView.setLayerType(View.LAYER_TYPE_NONE, null);
                hiddenView.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }
        });

        animatorShowView.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                showView.setVisibility(View.VISIBLE);
                hiddenView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showView.setLayerType(View.LAYER_TYPE_NONE, null);
                showView.setVisibility(View.VISIBLE);
                // The final state is set again here, so the shown view ends visible and the hidden
                // view ends GONE whichever end listener runs last.
                hiddenView.setVisibility(View.GONE);
                // The switch signals its end only from the shown view's animator.
                animatorEnd();
                super.onAnimationEnd(animation);
            }
        });

        // 启动动画
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                startAnimator(animatorHiddenView, animatorShowView);
            }
        });
    }

    /**
     * <初始化ObjectAnimator属性>
     */
    private void initAnimatorAttribute(ObjectAnimator objectAnimator, int time) {
        // The duration is in milliseconds and is used as is.
        objectAnimator.setDuration(time);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // FloatEvaluator matches the float values given to ofFloat.
        objectAnimator.setEvaluator(new FloatEvaluator());
    }

    /**
     * <启动动画>
     */
    private void startAnimator(ObjectAnimator objectAnimator1, ObjectAnimator objectAnimator2) {
        // A new set is made for each call, and playTogether starts both animators at the same
        // moment.
        AnimatorSet showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(objectAnimator1, objectAnimator2);
        showAnimatorSet.start();
    }
}
