/*
 * Builds the Android views, drawables and dialogs that the library's screens are assembled from,
 * entirely in code with no XML layouts, using shared color and size constants and image drawables
 * from the data package. Every dp size passes through dpToPixel before reaching a LayoutParams or
 * setWidth call. A typical screen is put together in order: createHeader or createHeaderChild for
 * the top bar, then createContent or one of its variants to get a fixed-width form into which
 * labels, edit texts and buttons are added. Dialogs are built by formatLayoutDialog, which frames
 * a title and a divider, and then createDialog, which wraps the result in a borderless window. The
 * class holds no mutable state, so the methods can be called in any order from the UI thread.
 */
package com.dravibex.gmo.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravibex.gmo.lib.IKeyBack;
import com.dravibex.gmo.lib.data.ImgBgr_input;
import com.dravibex.gmo.lib.data.ImgClose;
import com.dravibex.gmo.lib.data.ImgIc_back;
import com.dravibex.gmo.lib.data.ImgIc_exit;
import com.dravibex.gmo.lib.data.ImgLoading;
import com.dravibex.gmo.lib.data.ImgVtcLogo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VTCidStyle {

    /**
     * Text size in sp for the header title that createHeader builds.
     */
    public static final int ACTIVITY_TITLE_FONT_HEIGHT = 21;
    /**
     * Style
     */
    public static final int STYLE_TEXT_BUTTON_SIZE = 15;
    /**
     * Text color reapplied on every touch by the drawable-swapping createButton; it has the same
     * value as STYLE_TEXT_COLOR, which setButton applies, so the swap causes no visible color
     * change.
     */
    public static final int STYLE_TEXT_BUTTON_COLOR = Color.parseColor("#656565");
    public static final int STYLE_TEXT_TITLE_COLOR = Color.parseColor("#ffffff");

    public static final int STYLE_BACKGROUND_COLOR = Color.parseColor("#F2F2F2");
    /**
     * Dialog window width in dp, converted by createDialog; at density 2.0 it becomes 636 px.
     */
    public static final int DIALOG_WIDTH = 318;
    public static final int TITLE_HEIGHT = 50;

    public static final int COLOR_RED = Color.parseColor("#ff0000");
    public static final int COLOR_BLUE = Color.parseColor("#0072c5");
    public static final int COLOR_WHITE = Color.parseColor("#ffffff");
    public static final int COLOR_BLACK = Color.parseColor("#000000");
    public static final int COLOR_GRAY = Color.parseColor("#cecaca");
    public static final int COLOR_BUTTON_BLUE = Color.parseColor("#01b0f1");
    public static final int COLOR_BUTTON_BLACK = Color.parseColor("#7A7A7A");

    public static final int COLOR_INPUT = Color.parseColor("#5c5c5c");
    public static final int COLOR_GRAY_BLUE = Color.parseColor("#e4f2fc");

    /**
     * Used in sp by formatLayoutDialog and in the TextView default unit (also sp) by
     * createHeaderChild.
     */
    public static final int DIALOG_TITLE_FONT_HEIGHT = 16;

    public static final int STYLE_TEXT_COLOR = Color.parseColor("#656565");
    public static final int STYLE_BACKGROUND_TEXT_COLOR = Color.parseColor("#E1E1E1");

    public static final int STYLE_TITLE_COLOR = Color.parseColor("#F2F2F2");
    public static final int STYLE_BACKGROUND_OPENID = Color.parseColor("#D5D5D5");

    /**
     * Multiplies by the horizontal dots-per-inch rather than the density, so the argument is in
     * inches, not dp; with xdpi 320, an argument of 0.5 gives 160 px, and the cast truncates any
     * fraction.
     */
    public static int toPixel(float xdipi, Context context) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        int xpixel = (int) (metrics.xdpi * xdipi);
        return xpixel;
    }

    /**
     * All dp sizes in this class pass through here; the added 0.5 rounds to the nearest pixel
     * before truncation, so 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px, and 15 dp at density
     * 2.0 gives 30 px.
     */
    public static int dpToPixel(int dp, Context context) {
        // Get the screen's density scale
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        final float scale = metrics.density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

    public static void setBackgroundColor(LinearLayout layout) {
        layout.setBackgroundColor(STYLE_BACKGROUND_COLOR);
    }

    public static void setTextView(TextView text) {
        text.setTextColor(STYLE_TEXT_COLOR);
    }

    /**
     * The background is a white outline with a 6 px corner path effect, giving rounded corners
     * without a fill; the left padding keeps the selected item text 10 dp off the border.
     */
    public static Spinner createSpinner(Context context) {
        Spinner spinner = new Spinner(context);
        ShapeDrawable sd1 = new ShapeDrawable(new RectShape());
        sd1.getPaint().setColor(Color.WHITE);
        sd1.getPaint().setStyle(Style.STROKE);
        sd1.getPaint().setPathEffect(new CornerPathEffect(6));
        sd1.setPadding(dpToPixel(10, context), 0, 0, 0);

        spinner.setBackground(sd1);
        return spinner;
    }

    public static EditText createEditText(Context context) {
        EditText editText = new EditText(context);
        ShapeDrawable sd1 = new ShapeDrawable(new RectShape());
        sd1.getPaint().setColor(Color.parseColor("#D5D5D5"));
        sd1.getPaint().setStyle(Style.FILL_AND_STROKE);
        sd1.getPaint().setPathEffect(new CornerPathEffect(6));
        sd1.setPadding(dpToPixel(1, context), dpToPixel(1, context),
                dpToPixel(1, context), dpToPixel(1, context));

        ShapeDrawable sd2 = new ShapeDrawable(new RectShape());
        sd2.getPaint().setColor(STYLE_BACKGROUND_TEXT_COLOR);
        sd2.getPaint().setStyle(Style.FILL_AND_STROKE);
        sd2.getPaint().setPathEffect(new CornerPathEffect(6));
        sd2.setPadding(dpToPixel(10, context), dpToPixel(10, context),
                dpToPixel(10, context), dpToPixel(10, context));

        // The visible background is the input image drawable; the text is black so it stays
        // readable on it.
        editText.setBackgroundDrawable(ImgBgr_input.img);
        editText.setTextColor(Color.BLACK);
        // Reset the cursor drawable so the cursor takes the text color
        try {
            // Writes 0 to the private cursor resource field through reflection; if the field
            // cannot be found or set, the exception is swallowed and the platform's default cursor
            // stays.
            Field mCursorDrawableRes =
                    TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(editText, 0);
        } catch (Exception e) {

        }

        return editText;
    }


    /**
     * The button gets beginColor as a flat background, together with bold white text at 18 sp;
     * endColor reaches only the gradient drawable built below.
     */
    public static Button createButtonColor(Context context, int beginColor, int endColor) {

        Button button = new Button(context);
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, new int[]{beginColor, endColor});

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[0], drawable);

        button.setBackgroundColor(beginColor);

        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(COLOR_WHITE);
        button.setTextSize(18);

        return button;
    }


    /**
     * On each touch event the background switches between the two drawables: ACTION_UP and
     * ACTION_CANCEL restore normal, and every other action (down, move) shows press.
     */
    public static Button createButton(Context context, final Drawable normal, final Drawable press) {

        final Button button = new Button(context);
        setButton(button, normal);
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(STYLE_TEXT_BUTTON_COLOR);
        button.setTextSize(STYLE_TEXT_BUTTON_SIZE);
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The width is read before the background changes and written back afterwards, so
                // a press drawable with a different intrinsic size cannot resize the button during
                // the touch.
                int width = button.getWidth();
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL)
                    VTCidStyle.setButton(button, normal);
                else
                    VTCidStyle.setButton(button, press);
                button.setTextColor(STYLE_TEXT_BUTTON_COLOR);
                button.setWidth(width);
                // Returning false leaves the event unconsumed, so the button's normal click
                // handling and any OnClickListener still run.
                return false;
            }
        });
        return button;
    }

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(STYLE_TEXT_COLOR);
        return textView;
    }

    /**
     * Here endColor is the text color, not a gradient end: the background comes out as a flat
     * beginColor from createButtonColor, then the text is recolored.
     */
    public static Button createButton(Context context, int beginColor, int endColor) {

        Button button = createButtonColor(context, beginColor, 0XFFD1D1D1);
        button.setTextColor(endColor);
        return button;
    }

    /**
     * width is in dp; for example 100 at density 2.0 becomes a fixed 200 px, on a gray button with
     * white bold text.
     */
    public static Button createButton(Context context, int width) {
        Button button = createButton(context, COLOR_BUTTON_BLACK, COLOR_WHITE);
        button.setWidth(dpToPixel(width, button.getContext()));
        return button;
    }

    /**
     * Chooses setBackground on API 16 and above and setBackgroundDrawable below, looking it up by
     * reflection; any reflection failure is only printed, and the button keeps its previous
     * background.
     */
    private static void setButton(Button button, Drawable img) {
        try {
            Method m = button.getClass().getMethod(
                    Build.VERSION.SDK_INT >= 16 ? "setBackground"
                            : "setBackgroundDrawable", Drawable.class);
            m.invoke(button, img);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Applied after the drawable even when the reflection failed, so callers can rely on bold
        // text in STYLE_TEXT_COLOR.
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(STYLE_TEXT_COLOR);
    }

    /**
     * The result is a vertical bar with one horizontal row: an 80x45 dp logo pinned bottom-left
     * and a bold white title aligned bottom-right that fills the remaining width.
     */
    public static LinearLayout createHeader(Context context, String title) {

        LinearLayout layoutHeader = new LinearLayout(context);
        LinearLayout.LayoutParams paramsHeader = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins of 15 dp on the left and 5 dp above and below; the right side has none, so the
        // title runs to the edge.
        paramsHeader.setMargins(dpToPixel(15, context), dpToPixel(5, context),
                0, dpToPixel(5, context));
        layoutHeader.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layoutLogo = new LinearLayout(context);
        layoutLogo.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutLogo.setLayoutParams(paramsHeader);
        layoutLogo.setOrientation(LinearLayout.HORIZONTAL);
        layoutHeader.addView(layoutLogo);

        ImageView imgVtcLogo = new ImageView(context);
        imgVtcLogo.setImageDrawable(ImgVtcLogo.img);
        LinearLayout.LayoutParams paramsVtcLogo = new LinearLayout.LayoutParams(
                dpToPixel(80, context), dpToPixel(45, context));
        paramsVtcLogo.gravity = Gravity.BOTTOM | Gravity.LEFT;
        imgVtcLogo.setLayoutParams(paramsVtcLogo);
        layoutLogo.addView(imgVtcLogo);

        TextView lblTitle = new TextView(context);
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lblTitle.setLayoutParams(paramsTitle);
        lblTitle.setText(title);
        lblTitle.setTypeface(null, Typeface.BOLD);
        lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                VTCidStyle.ACTIVITY_TITLE_FONT_HEIGHT);
        lblTitle.setTextColor(COLOR_WHITE);
        lblTitle.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        layoutLogo.addView(lblTitle);

        layoutHeader.setBackgroundColor(Color.parseColor("#00C4EE"));

        return layoutHeader;

    }

    /**
     * The returned header carries RelativeLayout parameters pinned to the parent's top at 60 dp,
     * so it must be added to a RelativeLayout for them to apply; it holds back, title and close
     * sections from left to right.
     */
    public static LinearLayout createHeaderChild(Context context, final Dialog dialog, final IKeyBack iKeyBack, String title) {
        LinearLayout layoutHeader = new LinearLayout(context);
        RelativeLayout.LayoutParams paramsHeader = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPixel(60, context));
        paramsHeader.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutHeader.setGravity(Gravity.LEFT);
        layoutHeader.setBackgroundColor(COLOR_BUTTON_BLUE);
        layoutHeader.setOrientation(LinearLayout.HORIZONTAL);
        layoutHeader.setLayoutParams(paramsHeader);

        /*
         * Back
         */
        LinearLayout.LayoutParams paramsHeaderChild = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 4.0f / 20.0f);
        // This one params object, weight 4/20 with 15 dp side margins, is shared by the back,
        // title and close containers, so changing it changes all three.
        paramsHeaderChild.setMargins(dpToPixel(15, context), dpToPixel(0, context), dpToPixel(15, context),
                dpToPixel(0, context));
        // The colored button from createButton is used only for its styling: its background is
        // replaced next by the back icon at a fixed 24x24 dp.
        Button btnBack = createButton(context, COLOR_BUTTON_BLUE, COLOR_WHITE);
        btnBack.setBackground(ImgIc_back.img);
        btnBack.setGravity(Gravity.LEFT);
        btnBack.setLayoutParams(new LinearLayout.LayoutParams(dpToPixel(24,
                context), dpToPixel(24, context)));
        btnBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back handling is delegated to the caller's IKeyBack with argument 1; the dialog
                // is not touched here.
                iKeyBack.onPressKeyBack(1);
            }
        });
        LinearLayout layoutBack = new LinearLayout(context);
        layoutBack.setLayoutParams(paramsHeaderChild);
        layoutBack.setOrientation(LinearLayout.HORIZONTAL);
        layoutBack.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        layoutBack.addView(btnBack);
        layoutHeader.addView(layoutBack);

        /*
         * Title
         */
        LinearLayout.LayoutParams paramsHeaderChild1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 12.0f / 20.0f);
        paramsHeaderChild1.setMargins(dpToPixel(2, context), dpToPixel(2, context),
                dpToPixel(2, context), dpToPixel(2, context));
        LinearLayout layoutTitle = new LinearLayout(context);
        layoutTitle.setLayoutParams(paramsHeaderChild);
        layoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        layoutTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        layoutHeader.addView(layoutTitle);
        TextView lblTitle = new TextView(context);
        lblTitle.setLayoutParams(paramsHeaderChild1);
        lblTitle.setText(title);
        lblTitle.setTypeface(null, Typeface.BOLD);
        lblTitle.setTextColor(COLOR_WHITE);
        // No unit is given, so the platform default of sp is used, matching formatLayoutDialog's
        // dialog titles.
        lblTitle.setTextSize(DIALOG_TITLE_FONT_HEIGHT);
        lblTitle.setGravity(Gravity.LEFT);
        layoutTitle.addView(lblTitle);
        /*
         * Exit Action
         */
        LinearLayout layoutClose = new LinearLayout(context);
        layoutClose.setLayoutParams(paramsHeaderChild);
        layoutClose.setOrientation(LinearLayout.HORIZONTAL);
        layoutClose.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        layoutHeader.addView(layoutClose);
        LinearLayout.LayoutParams paramsClose = new LinearLayout.LayoutParams(dpToPixel(24, context),
                dpToPixel(24, context));
        paramsClose.setMargins(dpToPixel(5, context), dpToPixel(2, context), dpToPixel(5, context),
                dpToPixel(2, context));
        // Another createButton result restyled as a 24x24 dp icon with 5 dp side margins; the
        // later setGravity(RIGHT) replaces the CENTER_VERTICAL set before it.
        Button btnClose = createButton(context, COLOR_BUTTON_BLUE, COLOR_WHITE);
        btnClose.setBackground(ImgIc_exit.img);
        btnClose.setGravity(Gravity.CENTER_VERTICAL);
        btnClose.setLayoutParams(paramsClose);
        btnClose.setGravity(Gravity.RIGHT);
        layoutClose.addView(btnClose);
        btnClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Any exception from dismissing the dialog is ignored, so pressing close never
                    // crashes the screen.
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });


        return layoutHeader;

    }

    /**
     * Returns a bare LinearLayout with no parameters, children or styling; the caller decides what
     * goes in it.
     */
    public static LinearLayout createFooter(Context context) {

        LinearLayout layoutFoot = new LinearLayout(context);
        return layoutFoot;
    }

    /**
     * Adds a weight-1 wrapper to the given layout, so it takes all space left by the header, nests
     * a full-size child in it, and puts a fixed 320x460 dp vertical form at the top center; the
     * form is returned for the caller to fill.
     */
    public static LinearLayout createContent(Context context, LinearLayout layout) {

        LinearLayout layoutParentScroll = new LinearLayout(context);
        layoutParentScroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
        layoutParentScroll.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParentScroll.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layoutParentScroll);
        LinearLayout layoutChildScroll = new LinearLayout(context);
        layoutChildScroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutChildScroll.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutChildScroll.setOrientation(LinearLayout.VERTICAL);

        layoutParentScroll.addView(layoutChildScroll);

        LinearLayout layoutForm = new LinearLayout(context);
        LinearLayout.LayoutParams paramsForm = new LinearLayout.LayoutParams(
                dpToPixel(320, context), dpToPixel(460, context));
        paramsForm.setMargins(dpToPixel(5, context), dpToPixel(0, context),
                dpToPixel(5, context), 0);

        layoutForm.setLayoutParams(paramsForm);
        layoutForm.setOrientation(LinearLayout.VERTICAL);

        layoutChildScroll.addView(layoutForm);
        return layoutForm;

    }

    /**
     * Same nesting as createContent, but the form is 454 dp tall and sits 15 dp below the top.
     */
    public static LinearLayout createContentSocialBtn(Context context, LinearLayout layout) {

        LinearLayout layoutParentScroll = new LinearLayout(context);
        layoutParentScroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
        layoutParentScroll.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutParentScroll.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layoutParentScroll);
        LinearLayout layoutChildScroll = new LinearLayout(context);
        layoutChildScroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutChildScroll.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutChildScroll.setOrientation(LinearLayout.VERTICAL);

        layoutParentScroll.addView(layoutChildScroll);

        LinearLayout layoutForm = new LinearLayout(context);
        LinearLayout.LayoutParams paramsForm = new LinearLayout.LayoutParams(
                dpToPixel(320, context), dpToPixel(454, context));
        paramsForm.setMargins(dpToPixel(5, context), dpToPixel(15, context),
                dpToPixel(5, context), 0);

        layoutForm.setLayoutParams(paramsForm);
        layoutForm.setOrientation(LinearLayout.VERTICAL);

        layoutChildScroll.addView(layoutForm);
        return layoutForm;

    }

    /**
     * Both wrappers center on both axes, and the 320 dp form wraps its height with no margins, so
     * short content sits in the middle of the available space.
     */
    public static LinearLayout createContentNotSrcoll(Context context, LinearLayout layout) {

        LinearLayout layoutParentScroll = new LinearLayout(context);
        layoutParentScroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
        layoutParentScroll.setGravity(Gravity.CENTER);
        layoutParentScroll.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layoutParentScroll);
        LinearLayout layoutChildScroll = new LinearLayout(context);
        layoutChildScroll.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutChildScroll.setGravity(Gravity.CENTER);
        layoutChildScroll.setOrientation(LinearLayout.VERTICAL);
        layoutParentScroll.addView(layoutChildScroll);

        LinearLayout layoutForm = new LinearLayout(context);
        LinearLayout.LayoutParams paramsForm = new LinearLayout.LayoutParams(
                dpToPixel(320, context), LayoutParams.WRAP_CONTENT);
        paramsForm.setMargins(dpToPixel(0, context), dpToPixel(0, context),
                dpToPixel(0, context), 0);

        layoutForm.setLayoutParams(paramsForm);
        layoutForm.setOrientation(LinearLayout.VERTICAL);

        layoutChildScroll.addView(layoutForm);
        return layoutForm;
    }

    /**
     * Appends a bold 18 sp label in STYLE_TEXT_COLOR with 5 dp margins on the left, top and right,
     * full width, to the given form.
     */
    public static void createTitleContent(Context context,
                                          LinearLayout layoutForm, String title) {
        LinearLayout.LayoutParams paramsTitleContent = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsTitleContent.setMargins(dpToPixel(5, context),
                dpToPixel(5, context), dpToPixel(5, context), 0);
        TextView lblTitleContent = createTextView(context);
        lblTitleContent.setLayoutParams(paramsTitleContent);
        lblTitleContent.setTextSize(18);
        lblTitleContent.setText(title);
        lblTitleContent.setTypeface(null, Typeface.BOLD);
        lblTitleContent.setGravity(Gravity.CENTER_VERTICAL);
        layoutForm.addView(lblTitleContent);
    }

    /**
     * The text is parsed as HTML, so tags in it are rendered as formatting; the label is blue at
     * 16 sp and uses the caller's layout params, and it is returned so the caller can change it
     * later.
     */
    public static TextView createNoteContent(Context context,
                                             LinearLayout layoutForm, LinearLayout.LayoutParams paramsNoteContent, String title) {
        TextView lblNote = createTextView(context);
        lblNote.setLayoutParams(paramsNoteContent);
        lblNote.setTextSize(16);
        lblNote.setTextColor(COLOR_BLUE);
        lblNote.setText(Html.fromHtml(title));

        layoutForm.addView(lblNote);

        return lblNote;
    }

    /**
     * Turns the given layout into a dialog frame: an outer rounded translucent background, a body
     * inset 6 dp on every side so the outer color shows as a border, then the caller's title label
     * and a 1 px divider; the body is returned so content can be added below the divider.
     */
    public static LinearLayout formatLayoutDialog(LinearLayout layout,
                                                  TextView lblTitle) {
        Context context = layout.getContext();

        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        ShapeDrawable sd1 = new ShapeDrawable(new RectShape());
        sd1.getPaint().setColor(Color.parseColor("#303f3f3f"));
        sd1.getPaint().setStyle(Style.FILL_AND_STROKE);
        sd1.getPaint().setPathEffect(new CornerPathEffect(6));
        layout.setBackgroundDrawable(sd1);

        LinearLayout layoutBody = new LinearLayout(context);
        LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        paramsContent.setMargins(dpToPixel(6, context), dpToPixel(6, context),
                dpToPixel(6, context), dpToPixel(6, context));
        layoutBody.setLayoutParams(paramsContent);
        layoutBody.setOrientation(LinearLayout.VERTICAL);
        ShapeDrawable sd2 = new ShapeDrawable(new RectShape());
        sd2.getPaint().setColor(STYLE_BACKGROUND_COLOR);
        sd2.getPaint().setStyle(Style.FILL_AND_STROKE);
        sd2.getPaint().setPathEffect(new CornerPathEffect(6));
        layoutBody.setBackgroundDrawable(sd2);
        layout.addView(layoutBody);

        LinearLayout layoutLogo = new LinearLayout(context);
        LinearLayout.LayoutParams paramsLogo = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsLogo.setMargins(0, dpToPixel(5, context),
                dpToPixel(5, context), dpToPixel(8, context));
        layoutLogo.setLayoutParams(paramsLogo);
        layoutLogo.setOrientation(LinearLayout.HORIZONTAL);
        layoutBody.addView(layoutLogo);

        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Sets full-size params and bold sp styling on the caller's label; it must not already
        // have a parent, or addView below throws IllegalStateException.
        lblTitle.setLayoutParams(paramsTitle);
        lblTitle.setTypeface(null, Typeface.BOLD);

        lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                DIALOG_TITLE_FONT_HEIGHT);
        lblTitle.setTextColor(STYLE_TEXT_COLOR);
        lblTitle.setGravity(Gravity.BOTTOM);
        layoutLogo.addView(lblTitle);

        LinearLayout layoutHeaderLine = new LinearLayout(context);
        // The divider's height of 1 is raw pixels, not converted from dp, so it stays a hairline
        // at every density.
        LinearLayout.LayoutParams paramsHeaderLine = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1);
        paramsHeaderLine.setMargins(dpToPixel(4, context), 0,
                dpToPixel(4, context), 0);
        layoutHeaderLine.setLayoutParams(paramsHeaderLine);
        layoutHeaderLine.setBackgroundColor(Color.parseColor("#c2c2c2"));

        layoutBody.addView(layoutHeaderLine);
        return layoutBody;

    }

    /**
     * The title feature is removed before setContentView, as requestWindowFeature requires; the
     * transparent window background lets the layout's own rounded drawables show, and the width is
     * fixed to DIALOG_WIDTH dp while the height wraps the content.
     */
    public static Dialog createDialog(Context context, LinearLayout layoutBody) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layoutBody);

        dialog.getWindow().setLayout(dpToPixel(VTCidStyle.DIALOG_WIDTH, context),
                LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     * Back and outside touches are both disabled, so the loading dialog stays until the caller
     * dismisses it in code.
     */
    public static Dialog createLoading(Context context) {
        Dialog dlgLoading;
        dlgLoading = new Dialog(context);
        dlgLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlgLoading.setCanceledOnTouchOutside(false);
        dlgLoading.setCancelable(false);

        LinearInterpolator lin = new LinearInterpolator();
        // Turns the image a full circle about its own center (pivot 0.5 of its width and height),
        // once every 1500 ms, repeating forever; the linear interpolator keeps the speed constant,
        // with no easing at each turn.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(lin);

        ImageView image = new ImageView(context);
        LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(
                dpToPixel(45, context), dpToPixel(45, context));
        image.setLayoutParams(paramsImage);
        image.setBackgroundDrawable(ImgLoading.img);
        // The animation is started on the 45x45 dp image before the dialog is shown, so it is
        // already spinning when the dialog appears.
        image.startAnimation(rotate);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(image);
        dlgLoading.setContentView(layout);
        return dlgLoading;
    }

    /**
     * Wraps the edit text and a clear button in one RelativeLayout: the edit text is 35 dp tall
     * with a 10 dp left margin, and the 30x30 dp button is added after it, so it is drawn over its
     * right end.
     */
    public static RelativeLayout addBtnRemoveAll(final Context context, EditText ed, final Button btn) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParamRelative = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeLayout.setPadding(dpToPixel(0, context), 0, 0, 0);
        relativeLayout.setLayoutParams(layoutParamRelative);


        RelativeLayout.LayoutParams layoutParamsEdit = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPixel(35, context));
        layoutParamsEdit.setMargins(dpToPixel(10, context), 0, 0, 0);
        layoutParamsEdit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ed.setLayoutParams(layoutParamsEdit);
        relativeLayout.addView(ed);

        btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        btn.setBackgroundDrawable(ImgClose.img);
        // The button starts hidden and no listener is attached here; the caller must show it and
        // make it clear the text.
        btn.setVisibility(LinearLayout.GONE);


        RelativeLayout.LayoutParams layoutParamsBtn = new RelativeLayout.LayoutParams(
                dpToPixel(30, context), dpToPixel(30, context));
        layoutParamsBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The 3 dp top margin centers the button vertically in the field: (35 - 30) / 2 = 2.5 dp,
        // rounded up; the 3 dp right margin keeps it off the edge.
        layoutParamsBtn.setMargins(0, dpToPixel(3, context), dpToPixel(3, context), 0);
        btn.setLayoutParams(layoutParamsBtn);
        relativeLayout.addView(btn);
        return relativeLayout;
    }


}
