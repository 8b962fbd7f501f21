/*
 * A FrameLayout that starts GONE and moves vertically by its own height. slideIn makes it visible
 * and posts a slide from one height below up to its place. slideOut animates a visible panel
 * downward with a PanelHideListener attached. Visibility is saved as a boolean in SavedState and
 * reapplied on restore without any animation.
 */
package com.melvalia.videos.free.clips.images;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Holds an ad view. Hidden (GONE) until it slides in; it keeps whether it is shown across a
 * recreation of its screen.
 */
public class SlidingPanel extends FrameLayout {
    private static final long SLIDE_MILLIS = 300;

    public SlidingPanel(Context context) {
        super(context);
        setVisibility(GONE);
    }

    private static Animation slide(float fromY, float toY) {
        // The offsets are fractions of the panel's own size: 1 is one full height below and 0 is
        // its laid-out position.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_MILLIS);
        return animation;
    }

    void slideIn() {
        setVisibility(VISIBLE);
        // Posted, so the slide starts on a later pass of the message queue, after the visibility
        // change above.
        post(new AnimationStarter(this, slide(1, 0)));
    }

    // A shown panel ends GONE once the slide is over.
    void slideOut() {
        // A panel that is not VISIBLE is left as it is; no animation starts.
        if (getVisibility() == VISIBLE) {
            Animation animation = slide(0, 1);
            animation.setAnimationListener(new PanelHideListener(this));
            startAnimation(animation);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = getVisibility() == VISIBLE;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the state written by onSaveInstanceState above; any other Parcelable type fails
        // this cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setVisibility(savedState.shown ? VISIBLE : GONE);
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            // Read in the same order that writeToParcel writes, after the super state; any
            // non-zero int counts as shown.
            shown = source.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(shown ? 1 : 0);
        }
    }
}
