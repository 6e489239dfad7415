/*
 * Builds the library's Android views in code: a shared set of colors, dp-to-pixel conversion,
 * buttons, text views, nested containers, a bordered card, a branded header row, an edit text, a
 * spinner, a menu row and two dialogs. Each builder creates new views on the Context it is given
 * and sizes them through dpToPx. It then either returns the view or attaches it to the layout
 * passed in. The container builders attach their outer wrapper to the caller's layout and return
 * the innermost 320 dp panel, so callers add their content to the returned view rather than to the
 * layout they passed in.
 */
package com.pelleren.vtcid.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelleren.vtcid.lib.MenuAction;
import com.pelleren.vtcid.lib.images.ImageResources;
import com.pelleren.vtcid.lib.images.LoadingSpinnerIcon;
import com.pelleren.vtcid.lib.images.MenuIcon;
import com.pelleren.vtcid.lib.images.SpinnerBackground;

import java.lang.reflect.Field;

public class VTCidStyle {

    /**
     * The colors are parsed once, at class load. A six-digit #RRGGBB string gives a fully opaque
     * color.
     */
    public static final int colorWhite = Color.parseColor("#ffffff");
    public static final int colorLightBackground = Color.parseColor("#F2F2F2");
    public static final int colorRed = Color.parseColor("#ff0000");
    public static final int colorAccent = Color.parseColor("#2cabe2");
    public static final int colorBlack = Color.parseColor("#000000");
    public static final int colorBorderGray = Color.parseColor("#cecaca");

    public static final int colorPrimary = Color.parseColor("#006ac0");
    public static final int colorMidGray = Color.parseColor("#7A7A7A");
    public static final int colorDarkGray = Color.parseColor("#5c5c5c");
    public static final int colorTextGray = Color.parseColor("#656565");

    /**
     * These three are private and never reassigned in this class. createMenuItem reads the first
     * two for the row and the icon cell, and createEditText reads the third.
     */
    private static int colorRowBackground = Color.parseColor("#e8e8e8");
    private static int colorCellBackground = Color.parseColor("#d6d4d5");
    public static final int colorText = Color.parseColor("#656565");
    private static int colorFieldBackground = Color.parseColor("#E1E1E1");
    public static final int colorSurface = Color.parseColor("#F2F2F2");

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. For example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px, and
     * 320 dp at density 2.0 gives 640 px. An input of 0 always gives 0.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Makes a mid-gray button with white text. The width argument is in dp and is converted to
     * pixels with the button's own context.
     */
    public static Button createButton(Context context, int width) {
        Button button;
        button = createStyledButton(context, colorMidGray, colorWhite);
        button.setWidth(dpToPx(width, button.getContext()));
        return button;
    }

    public static Button createStyledButton(Context context, int backgroundColor, int textColor) {
        Button button = new Button(context);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{backgroundColor, -3026479});
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[0], gradientDrawable);
        // A flat color set here replaces the platform's default button background.
        button.setBackgroundColor(backgroundColor);
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(colorWhite);
        // The float overload of setTextSize interprets the value as scaled pixels, so it follows
        // the user's font scale.
        button.setTextSize(18.0f);
        // This call overrides the white set two lines up, so the caller's textColor is the color
        // that shows.
        button.setTextColor(textColor);
        return button;
    }

    public static void applyGrayText(TextView textView) {
        textView.setTextColor(colorText);
    }

    /**
     * Every text view built through this helper starts with the shared gray text color, and
     * callers may override it afterwards.
     */
    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(colorText);
        return textView;
    }

    /**
     * Builds a chain of views: a weight-1 wrapper inside the caller's layout, a ScrollView inside
     * that, a full-width content column inside the ScrollView, and a 320 dp panel inside the
     * column. The method returns the panel, so anything added to it scrolls when it is taller than
     * the space available.
     */
    public static LinearLayout createScrollableContainer(Context context, LinearLayout layout) {
        // container
        LinearLayout linearLayout = new LinearLayout(context);
        // A weight of 1 makes the wrapper take the remaining space when the caller's layout is a
        // vertical LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // scroll view
        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams1);
        // fillViewport stretches the content column to the ScrollView's height, so horizontal
        // centering still applies when the content is short.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        linearLayout.addView(scrollView);

        layout.addView(linearLayout);

        // content
        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout1.setLayoutParams(layoutParams2);
        linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout1);

        // fixed-width panel
        LinearLayout linearLayout2 = new LinearLayout(context);
        // The panel has a fixed 320 dp width, 5 dp side margins and a 15 dp top margin, and its
        // height grows with its content.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(VTCidStyle.dpToPx(320, context), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(dpToPx(5, context), dpToPx(15, context), dpToPx(5, context), 0);
        linearLayout2.setLayoutParams(layoutParams3);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.addView(linearLayout2);
        return linearLayout2;
    }

    /**
     * Turns the given layout into a bordered card and returns the card body. The body starts with
     * a header row that holds the caller's textView, followed by a divider, so views the caller
     * adds to the returned layout appear below the divider.
     */
    public static LinearLayout decorateCard(LinearLayout layout, TextView textView) {
        Context context = layout.getContext();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        // An eight-digit color string is #AARRGGBB, so the leading 30 makes the outer fill partly
        // transparent.
        shapeDrawable.getPaint().setColor(Color.parseColor("#303f3f3f"));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        shapeDrawable.getPaint().setPathEffect(new CornerPathEffect(6.0f));
        layout.setBackgroundDrawable(shapeDrawable);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The 6 dp margin on every side leaves a strip of the outer shape visible around the body,
        // and that strip acts as the border.
        layoutParams1.setMargins(dpToPx(6, context), dpToPx(6, context), dpToPx(6, context), dpToPx(6, context));
        linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ShapeDrawable shapeDrawable1 = new ShapeDrawable(new RectShape());
        shapeDrawable1.getPaint().setColor(colorLightBackground);
        shapeDrawable1.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        shapeDrawable1.getPaint().setPathEffect(new CornerPathEffect(6.0f));
        linearLayout.setBackgroundDrawable(shapeDrawable1);

        layout.addView(linearLayout);

        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, dpToPx(5, context), dpToPx(5, context), dpToPx(8, context));
        linearLayout1.setLayoutParams(layoutParams2);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The same textView object is restyled and moved into the header row. It must not already
        // have a parent, or addView below will throw.
        textView.setLayoutParams(layoutParams3);
        textView.setTypeface(null, Typeface.BOLD);
        // Scaled pixels, so the size follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(colorText);
        textView.setGravity(Gravity.BOTTOM);
        linearLayout1.addView(textView);

        LinearLayout linearLayout2 = new LinearLayout(context);
        // The height of 1 is a raw pixel rather than dp, so the divider stays one pixel thick at
        // every density.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams4.setMargins(dpToPx(4, context), 0, dpToPx(4, context), 0);
        linearLayout2.setLayoutParams(layoutParams4);
        linearLayout2.setBackgroundColor(Color.parseColor("#c2c2c2"));
        linearLayout.addView(linearLayout2);
        return linearLayout;
    }

    /**
     * Returns a vertical root with a colored background. Inside it sits a horizontal row holding
     * an 80 by 50 dp logo on the left and the white, bold, 21 sp title aligned to the bottom
     * right.
     */
    public static LinearLayout createBrandRow(Context context, String title) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dpToPx(20, context), dpToPx(5, context), 0, dpToPx(5, context));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams1);
        // This second call replaces the params set just above, so the row takes the margined
        // params: 20 dp on the left and 5 dp at the top and bottom.
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout1);

        ImageView imageView = new ImageView(context);
        // ImageResources.logo is a single shared Drawable instance, and it is set on each row this
        // method creates.
        imageView.setImageDrawable(ImageResources.logo);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(VTCidStyle.dpToPx(80, context), VTCidStyle.dpToPx(50, context));
        layoutParams2.gravity = Gravity.BOTTOM | Gravity.LEFT;
        imageView.setLayoutParams(layoutParams2);
        linearLayout1.addView(imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams3);
        textView.setText(title);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        textView.setTextColor(colorWhite);
        textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        linearLayout1.addView(textView);

        linearLayout.setBackgroundColor(Color.parseColor("#00C4EE"));
        return linearLayout;
    }

    /**
     * Builds the same wrapper, column and 320 dp panel as createScrollableContainer, but without a
     * ScrollView and centered on both axes. Content taller than the screen is therefore clipped
     * rather than scrolled.
     */
    public static LinearLayout createCenteredContainer(Context context, LinearLayout layout) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(linearLayout);

        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout1);

        LinearLayout linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(VTCidStyle.dpToPx(320, context), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each margin is dpToPx(0), which is 0, so the panel has no margins.
        layoutParams2.setMargins(VTCidStyle.dpToPx(0, context), VTCidStyle.dpToPx(0, context), VTCidStyle.dpToPx(0, context), 0);
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.addView(linearLayout2);
        return linearLayout2;
    }

    /**
     * Returns an EditText with a flat light-gray background and black text.
     */
    public static EditText createEditText(Context context) {
        EditText editText = new EditText(context);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(Color.parseColor("#D5D5D5"));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        shapeDrawable.getPaint().setPathEffect(new CornerPathEffect(6.0f));
        shapeDrawable.setPadding(VTCidStyle.dpToPx(1, context), VTCidStyle.dpToPx(1, context), VTCidStyle.dpToPx(1, context), VTCidStyle.dpToPx(1, context));

        ShapeDrawable shapeDrawable1 = new ShapeDrawable(new RectShape());
        shapeDrawable1.getPaint().setColor(VTCidStyle.colorFieldBackground);
        shapeDrawable1.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        shapeDrawable1.getPaint().setPathEffect(new CornerPathEffect(6.0f));
        shapeDrawable1.setPadding(dpToPx(10, context), dpToPx(10, context), dpToPx(10, context), dpToPx(10, context));

        editText.setBackgroundColor(Color.parseColor("#D5D5D5"));
        editText.setTextColor(Color.BLACK);
        // This uses reflection on a private TextView field. Any failure, such as the field being
        // absent on a given platform version, is swallowed, and the EditText is still returned.
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(editText, 0);
        } catch (Exception ignore) {
        }
        return editText;
    }

    public static Spinner createSpinner(Context context) {
        Spinner spinner = new Spinner(context);
        // Every spinner made here receives the same static drawable instance as its background.
        spinner.setBackgroundDrawable(SpinnerBackground.drawable);
        return spinner;
    }

    /**
     * Builds one 60 dp tall menu row with 2 dp margins on the left, top and right. The row holds a
     * 60 by 60 dp icon cell followed by the bold, 21 sp, black menu name.
     */
    public static LinearLayout createMenuItem(Context context, MenuAction menuAction, String menuName) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(colorRowBackground);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(60, context));
        layoutParams.setMargins(dpToPx(2, context), dpToPx(2, context), dpToPx(2, context), 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout leftLL = new LinearLayout(context);
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(dpToPx(60 , context), dpToPx(60, context));
        leftLL.setLayoutParams(leftParams);
        leftLL.setGravity(Gravity.CENTER);
        leftLL.setBackgroundColor(colorCellBackground);
        leftLL.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.addView(leftLL);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundDrawable(MenuIcon.drawable);

        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(dpToPx(19, context), dpToPx(34, context));
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.addView(imageView);

        // The same LayoutParams object is set on both the image and its wrapper, so both are 19 by
        // 34 dp.
        imageView.setLayoutParams(layoutParams1);
        leftLL.addView(linearLayout1);

        // Only the icon cell gets the click listener, so tapping the name text does not trigger
        // menuAction.
        leftLL.setOnClickListener(new MenuClickListener(menuAction));

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textParams);
        textView.setText(menuName);
        textView.setPadding(dpToPx(15, context), 0, 0, 0);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearLayout.addView(textView);

        return linearLayout;
    }

    /**
     * Appends an 18 sp bold title with 5 dp margins on the left, top and right, using the gray
     * text view from createTextView.
     */
    public static void addTitle(Context context, LinearLayout layout, String title) {
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dpToPx(5, context), dpToPx(5, context), dpToPx(5, context), 0);

        TextView titleView = VTCidStyle.createTextView(context);
        titleView.setLayoutParams(textParams);
        titleView.setTextSize(18);
        titleView.setText(title);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(titleView);
    }

    /**
     * The caller supplies the layout params. Html.fromHtml turns the markup into styled text, and
     * the accent color replaces the gray that createTextView set. The view is added to layout and
     * also returned.
     */
    public static TextView createHtmlTextView(Context context, LinearLayout layout, LinearLayout.LayoutParams layoutParams, String htmlString) {
        // create view
        TextView htmlView = VTCidStyle.createTextView(context);
        htmlView.setLayoutParams(layoutParams);
        htmlView.setTextSize(16);
        htmlView.setTextColor(VTCidStyle.colorAccent);
        htmlView.setText(Html.fromHtml(htmlString));
        layout.addView(htmlView);
        return htmlView;
    }

    /**
     * Builds a modal spinner dialog that neither a back press nor an outside touch can dismiss, so
     * the code that shows it must also dismiss it.
     */
    public static Dialog createLoading(Context context) {
        Dialog dialog = new Dialog(context);
        // No title must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The rotation pivots on the image's own center, which is 0.5 of its width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With a 1500 ms duration, infinite repeats and a linear interpolator, the spinner turns
        // at a steady one revolution every 1.5 seconds.
        rotateAnimation.setDuration(1500L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(linearInterpolator);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(VTCidStyle.dpToPx(45, context), VTCidStyle.dpToPx(45, context)));
        imageView.setBackgroundDrawable(LoadingSpinnerIcon.drawable);
        imageView.startAnimation(rotateAnimation);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(imageView);
        dialog.setContentView(linearLayout);
        return dialog;
    }

    /**
     * Wraps the caller's layout in a dialog with no title and a transparent window background.
     */
    public static Dialog createDialog(Context context, LinearLayout layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        // The window size is applied after setContentView. It fixes the width at 318 dp and lets
        // the height wrap the content.
        dialog.getWindow().setLayout(dpToPx(318, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Returns a bare LinearLayout, which has the platform's default horizontal orientation.
     */
    public static LinearLayout createEmptyLayout(Context context) {
        return new LinearLayout(context);
    }
}
