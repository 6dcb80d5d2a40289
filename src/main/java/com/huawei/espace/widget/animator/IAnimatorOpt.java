/*
 * Callbacks an animator calls when a default animation starts and when it ends.
 */
package com.huawei.espace.widget.animator;

public interface IAnimatorOpt {
    /**
     * <默认动画开始>
     */
    public abstract void start();

    /**
     * <默认动画结束>
     */
    public abstract void end();
}
