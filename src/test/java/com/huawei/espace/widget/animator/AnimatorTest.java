/*
 * Robolectric tests for the animators that AnimatorFactory returns: AnimatorThreeUp from API 13
 * up, and AnimatorThreeDown below that. setUp lays out three overlapping 120-pixel children, so
 * the animators have real heights to slide by. Each test starts an animation and then advances the
 * main looper past its duration. It then checks translationY, visibility and the order of the
 * start and end callbacks, which opt writes to the shared calls buffer.
 */
package com.huawei.espace.widget.animator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnimatorTest {
    /**
     * Animation length in milliseconds. finish() idles for twice this, 600 ms, so every animation
     * has completed before the assertions run.
     */
    private static final int TIME = 300;

    /**
     * JUnit makes a new test instance for each test, so this buffer starts empty every time and
     * the expected strings can be compared exactly.
     */
    private final StringBuilder calls = new StringBuilder();
    private final IAnimatorOpt opt = new IAnimatorOpt() {
        @Override
        public void start() {
            calls.append("start ");
        }

        @Override
        public void end() {
            calls.append("end ");
        }
    };
    private FrameLayout content;
    private FrameLayout group;
    private View view;
    private View other;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        group = add(120);
        view = add(120);
        other = add(120);
        activity.setContentView(content);
        // Runs the pending layout pass so each child really measures 120 pixels high; without it
        // heights stay zero, as the last test shows.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The child gets the parent's full width and a fixed height; FrameLayout stacks all children
     * at the same top.
     */
    private FrameLayout add(int height) {
        FrameLayout child = new FrameLayout(content.getContext());
        content.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return child;
    }

    private void finish() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(TIME * 2));
    }

    private static void assertAt(float translationY, int visibility, View v) {
        // A 0.01 tolerance absorbs float rounding in the final translation.
        assertEquals(translationY, v.getTranslationY(), 0.01f);
        assertEquals(visibility, v.getVisibility());
    }

    @Test
    public void factoryPicksPropertyAnimatorsFromApi13AndViewAnimationsBelow() {
        assertTrue(AnimatorFactory.getAnimator(group, opt) instanceof AnimatorThreeUp);
        int sdk = Build.VERSION.SDK_INT;
        // With SDK_INT forced to 12 the factory chooses the view-animation class; the finally
        // block restores the real value so other tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 12);
        try {
            assertTrue(AnimatorFactory.getAnimator(group, opt) instanceof AnimatorThreeDown);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void showSlidesTheGroupOutAndTheViewIn() {
        AnimatorFactory.getAnimator(group, opt).showViewAnimator(true, view, TIME);
        // start fires at once, before any frame runs; end comes only after the looper advances.
        assertEquals("start ", calls.toString());
        finish();
        // The group slides down by its own height, 120, and is hidden, while the view settles at
        // 0.
        assertAt(120, View.GONE, group);
        assertAt(0, View.VISIBLE, view);
        assertEquals("start end ", calls.toString());
    }

    @Test
    public void hideSlidesTheGroupBackAndTheViewOut() {
        AnimatorFactory.getAnimator(group, opt).showViewAnimator(false, view, TIME);
        finish();
        assertAt(0, View.VISIBLE, group);
        // Hiding moves the view up by its height, to -120, and brings the group back to 0.
        assertAt(-120, View.GONE, view);
        assertEquals("start end ", calls.toString());
    }

    @Test
    public void switchSlidesTheHiddenViewDownAndTheShownViewIn() {
        other.setVisibility(View.GONE);
        AnimatorFactory.getAnimator(group, opt).switchViewAnimator(other, view, TIME);
        finish();
        // Here the second argument is the view being hidden: it drops by 120 and goes GONE, while
        // the GONE view becomes visible at 0.
        assertAt(120, View.GONE, view);
        assertAt(0, View.VISIBLE, other);
        assertEquals("start end ", calls.toString());
    }

    @Test
    public void viewAnimationsShowThenHide() {
        // Built directly so the API-below-13 path runs without faking SDK_INT; only visibilities
        // are checked here.
        AbstractAnimator animator = new AnimatorThreeDown(group, opt);
        view.setVisibility(View.GONE);
        animator.showViewAnimator(true, view, TIME);
        finish();
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("start end ", calls.toString());

        animator.showViewAnimator(false, view, TIME);
        finish();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, group.getVisibility());
        // A second call appends another start/end pair, so one animator instance can be reused.
        assertEquals("start end start end ", calls.toString());
    }

    @Test
    public void viewAnimationsSwitch() {
        other.setVisibility(View.GONE);
        new AnimatorThreeDown(group, opt).switchViewAnimator(other, view, TIME);
        finish();
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(other.isEnabled() && view.isEnabled());
        assertEquals("start end ", calls.toString());
    }

    @Test
    public void setGroupViewAnimatesTheNewGroupByItsHeight() {
        FrameLayout newGroup = add(80);
        // Lays out the new 80-pixel child before its height is read.
        shadowOf(getMainLooper()).idle();
        AbstractAnimator animator = AnimatorFactory.getAnimator(group, opt);
        animator.setGroupView(newGroup);
        animator.showViewAnimator(true, view, TIME);
        finish();
        // The animation now uses the new group's 80-pixel height, and the old group is left
        // visible at 0.
        assertAt(80, View.GONE, newGroup);
        assertAt(0, View.VISIBLE, group);
    }

    @Test
    public void beforeLayoutNothingMovesButTheCallbacksAndVisibilitiesCome() {
        // This view is never attached, so it has zero height; nothing translates, but the
        // visibilities and callbacks still come.
        FrameLayout unlaid = new FrameLayout(content.getContext());
        View child = new View(content.getContext());
        AnimatorFactory.getAnimator(unlaid, opt).showViewAnimator(true, child, TIME);
        finish();
        assertAt(0, View.GONE, unlaid);
        assertAt(0, View.VISIBLE, child);
        assertEquals("start end ", calls.toString());
    }
}
