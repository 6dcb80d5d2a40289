/*
 * Chooses which animator implementation to hand out from the device's API level.
 */
package com.huawei.espace.widget.animator;

import android.os.Build;
import android.view.ViewGroup;

/**
 * @Description: <选择动画的工厂类>
 */
public class AnimatorFactory {
    public static final int SDK_VERSION = Build.VERSION_CODES.HONEYCOMB_MR2;

    /**
     * 获取默认的动画管理类
     */
    public static AbstractAnimator getAnimator(
            ViewGroup groupView, IAnimatorOpt animatorOpt) {
        // At or above HONEYCOMB_MR2 (API 13) property animations are used; older devices get the
        // view-animation version.
        if (Build.VERSION.SDK_INT >= SDK_VERSION) {
            return new AnimatorThreeUp(groupView, animatorOpt);
        }
        return new AnimatorThreeDown(groupView, animatorOpt);
    }
}
