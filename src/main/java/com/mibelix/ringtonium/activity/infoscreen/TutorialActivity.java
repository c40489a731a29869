/*
 * Runs a six-page swipeable tutorial in a ViewFlipper, where each page is tagged with its index.
 * onTouch turns horizontal swipes into paired 3D flip animations. When the outgoing animation
 * ends, onAnimationEnd updates the page indicators and loads the step image for the current page
 * only. Pages 2 to 5 position their text views from typed-array fractions whenever their image's
 * size changes. The last page has a close button and a video button, whose name and link come from
 * the starting intent.
 */
package com.mibelix.ringtonium.activity.infoscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mibelix.ringtonium.ArrayIds;
import com.mibelix.ringtonium.BackgroundIds;
import com.mibelix.ringtonium.ImageIds;
import com.mibelix.ringtonium.LayoutIds;
import com.mibelix.ringtonium.StringIds;
import com.mibelix.ringtonium.ViewIds;
import com.mibelix.ringtonium.utils.Rotate3dAnimation;
import com.mibelix.ringtonium.view.ImageViewSizeListen;
import com.mibelix.ringtonium.view.SizeChangeListener;
import com.flurry.android.FlurryAgent;

public class TutorialActivity extends Activity
        implements View.OnClickListener, View.OnTouchListener, Animation.AnimationListener, SizeChangeListener {

    /**
     * The three static arrays run parallel by page index, so they must keep the same length (six).
     */
    private static int[] indicatorIds = new int[] {
            ViewIds.INDICATOR_1,
            ViewIds.INDICATOR_2,
            ViewIds.INDICATOR_3,
            ViewIds.INDICATOR_4,
            ViewIds.INDICATOR_5,
            ViewIds.INDICATOR_6
    };
    private static int[] pageLayouts = new int[] {
            LayoutIds.PAGE_1,
            LayoutIds.PAGE_2,
            LayoutIds.PAGE_3,
            LayoutIds.PAGE_4,
            LayoutIds.PAGE_5,
            LayoutIds.PAGE_6
    };
    /**
     * A -1 marks pages without text placement; only pages with index 1 to 4 register a size
     * listener, so onSizeChanged never reads a -1.
     */
    private static int[] pageAnimationArrays = new int[] {
            -1,
            ArrayIds.TUTORIAL_ANIMATION_1,
            ArrayIds.TUTORIAL_ANIMATION_2,
            ArrayIds.TUTORIAL_ANIMATION_3,
            ArrayIds.TUTORIAL_ANIMATION_4,
            -1
    };

    private ViewFlipper flipper = null;
    private ImageButton[] indicatorButtons;
    private ImageViewSizeListen[] pageImages;
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to measure the swipe.
     */
    private float touchDownX;
    private float swipeThreshold;

    private String videoName = null;
    private String videoLink = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.TUTORIAL);

        // Receive video link from calling Intent
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Either extra may be absent and stay null; both are read before buildPages because
            // the last page uses them.
            this.videoName = getIntent().getExtras().getString("VIDEO_NAME");
            this.videoLink = getIntent().getExtras().getString("VIDEO_LINK");
        }

        // Calculate swipe threshold with screen DPI
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The threshold is 0.4 inch in horizontal pixels: at an xdpi of 320 a swipe must cover 128
        // pixels.
        swipeThreshold = metrics.xdpi * 0.4f;

        flipper = (ViewFlipper)findViewById(ViewIds.FLIPPER);

        // collect indicator references
        indicatorButtons = new ImageButton[indicatorIds.length];
        for (int i = 0; i < indicatorIds.length; i++)
            indicatorButtons[i] = (ImageButton)findViewById(indicatorIds[i]);

        // Create all pages
        buildPages();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start Flurry session
        FlurryAgent.onStartSession(this, getString(StringIds.FLURRY_SCREEN_NAME));
        FlurryAgent.logEvent(getString(StringIds.TUTORIAL_STARTED_EVENT));
    }

    @Override
    public void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    // Return Id of current tutorial page
    private int getCurrentPage() {
        // The tag holds the page index set in buildPages; a missing tag counts as page 0.
        Object page = flipper.getCurrentView().getTag();
        return page instanceof Integer ? ((Integer)page).intValue() : 0;
    }

    // Build 3d animation applied on page group
    private Animation createFlipAnimation(float fromDegrees, float toDegrees, boolean isOut) {
        float centerX = flipper.getWidth() / 2.0f;
        float centerY = flipper.getHeight() / 2.0f;

        final AnimationSet set = new AnimationSet(true);
        final Rotate3dAnimation rotation;
        final AlphaAnimation fadeAnimation;
        // The outgoing page decelerates and fades to 0.05 alpha, and the incoming one accelerates
        // and fades in from it; setFillAfter keeps the final alpha after the animation.
        if (isOut) {
            set.setInterpolator(new DecelerateInterpolator());
            rotation = new Rotate3dAnimation(fromDegrees, toDegrees, centerX, centerY, true);
            fadeAnimation = new AlphaAnimation(1f, 0.05f);
            fadeAnimation.setFillAfter(true);
        }
        else {
            set.setInterpolator(new AccelerateInterpolator());
            rotation = new Rotate3dAnimation(fromDegrees, toDegrees, centerX, centerY, false);
            fadeAnimation = new AlphaAnimation(0.05f, 1.0f);
            fadeAnimation.setFillAfter(true);
        }
        set.addAnimation(rotation);
        set.addAnimation(fadeAnimation);
        // 400 ms matches the start offset given to the incoming animation, so it begins as the
        // outgoing one ends.
        set.setDuration(400);

        return set;
    }

    // Construct instances of all page layouts and add it to ViewFlipper
    private void buildPages() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Sized by indicatorIds, which relies on it matching pageLayouts in length.
        pageImages = new ImageViewSizeListen[indicatorIds.length];

        for (int pageNumber = 0; pageNumber < pageLayouts.length; pageNumber++) {
            View page = inflater.inflate(pageLayouts[pageNumber], null);
            // getCurrentPage and onSizeChanged read this index back from the tag.
            page.setTag(new Integer(pageNumber));
            // touch listener for swipe detection
            page.setOnTouchListener(this);
            flipper.addView(page);

            // Some works with various kinds of pages
            pageImages[pageNumber] = null;
            int layout = pageLayouts[pageNumber];
            if (layout == LayoutIds.PAGE_2 || layout == LayoutIds.PAGE_3
                    || layout == LayoutIds.PAGE_4 || layout == LayoutIds.PAGE_5) {
                // Add image to all `script` pages
                pageImages[pageNumber] = (ImageViewSizeListen)page.findViewById(ViewIds.PAGE_IMAGE);
                // The image is tagged with its page so onSizeChanged can reach the page's text
                // views.
                pageImages[pageNumber].setTag(page);
                // size listener for correct text placement
                pageImages[pageNumber].setSizeChangeListener(this);
            } else if (layout == LayoutIds.PAGE_6) {
                // Set [Close] button listener on last page
                page.findViewById(ViewIds.TUTORIAL_CLOSE_BUTTON).setOnClickListener(this);
                // Set video link on last page
                Button video = (Button)page.findViewById(ViewIds.TUTORIAL_VIDEO_BUTTON);
                video.setOnClickListener(this);
                // A null name gives the button empty text; the button is shown only for a
                // non-empty link and otherwise keeps its layout visibility.
                video.setText(this.videoName);
                if (this.videoLink != null && this.videoLink.length() > 0)
                    video.setVisibility(View.VISIBLE);
            }
        }
    }

    // Handler for touch flip
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for a non-clickable page keeps the ACTION_UP of the gesture coming; a
        // clickable page returns false so its own click handling runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // get coordinates
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // get coordinates
                float currentX = event.getX();
                // check threshold
                if (Math.abs(touchDownX - currentX) < swipeThreshold)
                    break;
                // Right-to-left moves to the next page unless already on the last (index 5); below
                // the threshold (for example 100 pixels against 128) the gesture was already
                // dropped.
                if (touchDownX > currentX && getCurrentPage() < pageLayouts.length - 1) {
                    // from right to left ...

                    // flip out animation
                    Animation animation = createFlipAnimation(0, -90, true);
                    // after complete animation
                    animation.setAnimationListener(this);
                    // Only the outgoing animation carries the listener, so onAnimationEnd runs
                    // once per flip, after showNext or showPrevious has already changed the
                    // current page.
                    flipper.setOutAnimation(animation);

                    // flip in animation
                    animation = createFlipAnimation(90, 0, false);
                    animation.setStartOffset(400); // delay for start = animation out time
                    flipper.setInAnimation(animation);

                    // animated transition to next page
                    flipper.showNext();
                    // swipe consumed
                    return true;
                }
                else if (touchDownX < currentX && getCurrentPage() > 0) {
                    // from left to right ...

                    // flip out animation
                    Animation animation = createFlipAnimation(0, 90, true);
                    // after complete animation
                    animation.setAnimationListener(this);
                    flipper.setOutAnimation(animation);

                    // flip in animation
                    animation = createFlipAnimation(-90, 0, false);
                    animation.setStartOffset(400); // delay for start = animation out time
                    flipper.setInAnimation(animation);

                    // animated transition to previous page
                    flipper.showPrevious();
                    // swipe consumed
                    return true;
                }
                break;
        }

        // return touch condition, if need auto handler for click
        return !view.isClickable();
    }

    // Update indicators and page image after flip animation
    public void onAnimationEnd(Animation animation) {
        // Until the first flip, the indicators and images keep whatever state the layout gives
        // them.
        int currentPage = getCurrentPage();

        // change indicators
        for (int i=0; i < indicatorButtons.length; i++)
            indicatorButtons[i].setBackgroundResource(
                    (i == currentPage ?
                            BackgroundIds.INDICATOR_SELECTED : BackgroundIds.INDICATOR_UNSELECTED)
            );

        // clear previous images
        for (int i=0; i < indicatorButtons.length; i++) {
            // Every other page's image is cleared, so only one step drawable is held at a time;
            // this loop relies on pageImages having the same length as indicatorButtons.
            if (pageImages[i] != null)
                pageImages[i].setImageDrawable(null);
        }

        // set next image on current page
        switch (currentPage+1) {
            // The case value is the one-based page number: page index 1 gives case 2 and step
            // image 1. Pages 0 and 5 have no image.
            case 2: pageImages[currentPage].setImageResource(ImageIds.TUTORIAL_STEP_1); break;
            case 3: pageImages[currentPage].setImageResource(ImageIds.TUTORIAL_STEP_2); break;
            case 4: pageImages[currentPage].setImageResource(ImageIds.TUTORIAL_STEP_3); break;
            case 5: pageImages[currentPage].setImageResource(ImageIds.TUTORIAL_STEP_4); break;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    // Click handler
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.TUTORIAL_CLOSE_BUTTON) {
            finish();
        } else if (id == ViewIds.TUTORIAL_VIDEO_BUTTON) {
            if (this.videoLink != null && this.videoLink.length() > 0) {
                // and open browser
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(this.videoLink));
                startActivity(i);

                // Flurry statistic
                FlurryAgent.logEvent(getString(StringIds.LINK_CLICKED_EVENT));
            }
            // The video button closes the tutorial whether or not a link was opened.
            finish();
        }
    }

    // Place info text on page
    @Override
    public final void onSizeChanged(View view, int left, int top, int width, int height) {
        // get assigned page for layout size change event
        View page = (View)view.getTag();
        // The view's tag is its page, and the page's tag is its index, as set in buildPages.
        Integer pageNumber = (Integer)page.getTag();
        // get resource array identifier for this page
        int animationArrayId = pageAnimationArrays[pageNumber.intValue()];

        // get obtained resources
        TypedArray animationArray = getResources().obtainTypedArray(animationArrayId);
        // Each entry is a group of five: left, top, width and height fractions of the image, then
        // a text view ID. For example, fractions 0.1, 0.2, 0.5, 0.1 on a 400x600 image at left 20
        // and top 30 give w=200, h=60 and a position of x=60, y=150.
        try {
            // fill data from obtained resources
            for (int i = 0; i < animationArray.length(); i += 5) {
                // calculate coordinates and size
                int l = Math.round(animationArray.getFloat(i, 0.0f) * width);
                int t = Math.round(animationArray.getFloat(i + 1, 0.0f) * height);
                int w = Math.round(animationArray.getFloat(i + 2, 0.0f) * width);
                int h = Math.round(animationArray.getFloat(i + 3, 0.0f) * height);
                // get a link to TextView
                int textViewId = animationArray.getResourceId(i + 4, -1);
                // A missing ID gives -1, and no view is found, so that group is skipped.
                TextView textView = (TextView) page.findViewById(textViewId);
                if (textView != null) {
                    // The image's left and top offset the position, so the text lands over the
                    // image within the page layout.
                    textView.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, l + left, t + top));
                }
            }
        } finally {
            // obtained resources must be released after use
            animationArray.recycle();
        }
    }
}
