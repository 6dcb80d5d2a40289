/*
 * Keeps a container view and a start/end callback pair, and hands the public show and switch calls
 * to a subclass, passing the stored container in. Subclasses call animatorStart before they
 * animate and animatorEnd when done. The slide distance is the container's height at the moment of
 * the call. The setters let a caller swap the container or the callbacks between runs.
 */
package com.huawei.espace.widget.animator;

import android.view.View;
import android.view.ViewGroup;

/**
 * @Description: <默认动画的抽象类>
 */
public abstract class AbstractAnimator {
    private ViewGroup groupView;
    private IAnimatorOpt animatorOpt;

    public AbstractAnimator(ViewGroup groupView, IAnimatorOpt animatorOpt) {
        this.groupView = groupView;
        this.animatorOpt = animatorOpt;
    }

    /**
     * The public entry point supplies the stored container, so callers pass only the moving view.
     */
    public void showViewAnimator(boolean isShow, View view, int time) {
        showViewAnimator(getGroupView(), isShow, view, time);
    }

    public void switchViewAnimator(View showView, View hiddenView, int time) {
        switchViewAnimator(getGroupView(), showView, hiddenView, time);
    }

    protected abstract void showViewAnimator(ViewGroup groupView, boolean isShow, View view, int time);

    protected abstract void switchViewAnimator(ViewGroup groupView,
                                               View showView, View hiddenView, int time);

    public void animatorStart() {
        animatorOpt.start();
    }

    public void animatorEnd() {
        animatorOpt.end();
    }

    /**
     * The height is read when called, so a container that has not been laid out yet gives 0 and
     * the slide has no distance.
     */
    public int getAnimatorHeight() {
        return groupView.getHeight();
    }

    public ViewGroup getGroupView() {
        return groupView;
    }

    public void setGroupView(ViewGroup groupView) {
        this.groupView = groupView;
    }

    public IAnimatorOpt getAnimatorOpt() {
        return animatorOpt;
    }

    public void setAnimatorOpt(IAnimatorOpt animatorOpt) {
        this.animatorOpt = animatorOpt;
    }
}
