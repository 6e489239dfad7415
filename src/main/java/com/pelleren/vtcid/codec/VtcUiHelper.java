/*
 * Static helpers for three jobs: building Android views in code, sized in dp through dpToPx;
 * turning request fields into JSON strings; and low-level I/O, meaning HMAC-SHA1 signing, a
 * blocking HTTP GET and Base64 image decoding. Instance behaviour lives only in the two-argument
 * constructor, which builds a dialog around DialogViews, fills its message as HTML and shows it at
 * once. Request builders come in two shapes: numbered "command" bodies carrying partner_id, os,
 * version, env and a signature, and "servicename" bodies that name a service. Several builders
 * read static state from VTCid (appName, environment, clientKey, topupAmount, topupDay), so what
 * is sent depends on those fields at call time.
 */
package com.pelleren.vtcid.codec;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.images.ImageResources;
import com.pelleren.vtcid.lib.util.ByteEncoder;
import com.pelleren.vtcid.lib.util.HashUtil;
import com.pelleren.vtcid.theme.BrandColors;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class VtcUiHelper {

    /**
     * Creates an instance without building or showing anything; every other member except the
     * two-argument constructor is static.
     */
    public VtcUiHelper() {}

    /**
     * Builds and shows the message dialog during construction, so creating the object is the whole
     * action. Because it creates views and calls show, it has to run on the main thread.
     */
    public VtcUiHelper(Context context, String message) {
        // DialogViews supplies the content view plus the message view and close button that the
        // next lines fill; the dialog is built around contentView before those are filled.
        DialogViews dialogViews = new DialogViews(context);
        Dialog dialog = VTCidStyle.createDialog(context, dialogViews.contentView);
        
        // The message is parsed as HTML, so markup such as <b> or <br> is rendered, and a literal
        // < or & in plain text must already be escaped.
        dialogViews.messageView.setText(Html.fromHtml(message));
        // The close listener receives both this helper and the dialog instance. It is attached
        // before show, so the button responds from the first frame.
        dialogViews.closeButton.setOnClickListener(new DismissClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before the int cast: at density
     * 1.5, 5 dp gives 7.5 + 0.5 = 8 px; at density 2.0, 15 dp gives 30.5, truncated to 30.
     * Negative inputs truncate toward zero, so -3 dp at density 1.0 gives -2.5, which becomes -2.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((density * dp) + 0.5f);
    }

    /**
     * Builds a full-width, wrap-height text field with black text, the given hint and a light gray
     * brand background. All four margins are 0 dp, which is 0 px at any density.
     */
    public static EditText createEditText(Context context, String hint, int padLeft, int padTop, int padRight, int padBottom) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(0, context);
        params.rightMargin = dpToPx(0, context);
        params.topMargin = dpToPx(0, context);
        params.bottomMargin = dpToPx(0, context);

        EditText editText = new EditText(context);
        editText.setBackgroundColor(BrandColors.lightGrayColor);
        editText.setLayoutParams(params);
        editText.setTextColor(Color.BLACK);
        editText.setHint(hint);
        editText.setGravity(Gravity.CENTER_VERTICAL);

        // Sets TextView's private cursor resource to 0 through reflection; with that field at 0
        // the platform draws the cursor in the text colour, black here. Any failure, such as the
        // field not existing on a given Android build, is swallowed and the default cursor stays.
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(editText, 0);
        } catch (Exception e) {
        }

        return editText;
    }

    /**
     * Wraps a drawable in an ImageView. Width and height are raw pixels, not dp, and layout params
     * are set only when both are positive. Passing 0 or -1 for either leaves the view without
     * params, so the parent supplies its defaults when the view is added.
     */
    public static ImageView createImageView(Context context, Drawable drawable, int width, int height) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);

        if ((width > 0) && (height > 0)) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            imageView.setLayoutParams(params);
        }

        return imageView;
    }

    /**
     * Horizontal row spanning the parent width, pushed in 50 dp from the left with a 5 dp gap
     * above, so children added to it sit side by side.
     */
    public static LinearLayout createIndentedRow(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(50, context);
        params.topMargin = dpToPx(5, context);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * All three int arguments are dp and become outer margins through dpToPx. No orientation is
     * set, so LinearLayout's default horizontal stacking applies to children.
     */
    public static LinearLayout createColoredLayout(Context context, int backgroundColor, int topMargin, int padLeft, int padRight) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(backgroundColor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(padLeft, context);
        params.rightMargin = dpToPx(padRight, context);
        params.topMargin = dpToPx(topMargin, context);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * Returns a white vertical column that already holds a bold 20sp centred title and a 2 dp
     * light gray rule inset 20 dp on each side. Because the column is vertical, anything added
     * afterwards stacks below the rule.
     */
    public static LinearLayout createTitledSection(Context context, String title) {
        LinearLayout outerLayout = new LinearLayout(context);
        LayoutParams outerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        outerLayout.setBackgroundColor(Color.WHITE);
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        outerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        outerLayout.setLayoutParams(outerParams);

        TextView titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dpToPx(5, context);
        titleView.setLayoutParams(titleParams);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        outerLayout.addView(titleView);

        // An ImageView with no drawable serves as the rule; only its background colour fills the 2
        // dp-high box.
        ImageView divider = new ImageView(context);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(2, context));
        dividerParams.leftMargin = dpToPx(20, context);
        dividerParams.rightMargin = dpToPx(20, context);
        divider.setBackgroundColor(BrandColors.lightGrayColor);
        divider.setLayoutParams(dividerParams);
        outerLayout.addView(divider);

        return outerLayout;
    }

    /**
     * Builds a rounded, coloured container holding white 18sp text followed by a 1 dp by 30 dp
     * spacer. The corner radius of 5 is in raw pixels.
     */
    public static LinearLayout createPillLayout(Context context, String text, int backgroundColor, int paddingAll, int radius, int topMargin, int bottomMargin) {
        LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(5);

        LinearLayout pillLayout = new LinearLayout(context);
        pillLayout.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, unlike the dp margins below, so the pill looks
        // tighter on denser screens.
        pillLayout.setPadding(5, 10, 5, 10);
        linearParams.topMargin = dpToPx(topMargin, context);
        linearParams.bottomMargin = dpToPx(bottomMargin, context);
        pillLayout.setLayoutParams(linearParams);
        pillLayout.setBackgroundColor(backgroundColor);
        // setBackgroundDrawable replaces the plain colour set just above. What gets drawn is the
        // rounded GradientDrawable, filled with the same colour.
        pillLayout.setBackgroundDrawable(gradientDrawable);

        TextView textView = createTextView(context, text, -1, -1);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        pillLayout.addView(textView);

        // The spacer has a size but no background, so it only adds 1 dp of space after the text.
        // It also makes the horizontal pill at least 30 dp tall, plus padding.
        View separator = new View(context);
        LayoutParams separatorParams = new LayoutParams(dpToPx(1, context), dpToPx(30, context));
        separator.setLayoutParams(separatorParams);
        pillLayout.addView(separator);

        return pillLayout;
    }

    /**
     * Built the same way as createPillLayout, but with a 30 dp square icon before white 17sp text
     * and a 4 px corner radius. The icon size is converted here because createImageView takes raw
     * pixels, and both sizes are positive, so the icon's params are set.
     */
    public static LinearLayout createIconTextLayout(Context context, String text, Drawable icon, int backgroundColor, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(4);

        LinearLayout iconTextLayout = new LinearLayout(context);
        iconTextLayout.setGravity(Gravity.CENTER);
        iconTextLayout.setPadding(5, 10, 5, 10);

        ImageView imageView = createImageView(context, icon, dpToPx(30, context), dpToPx(30, context));
        linearParams.topMargin = dpToPx(0, context);
        linearParams.bottomMargin = dpToPx(0, context);
        iconTextLayout.setLayoutParams(linearParams);
        iconTextLayout.setBackgroundColor(backgroundColor);
        iconTextLayout.setGravity(Gravity.CENTER);
        iconTextLayout.setBackgroundDrawable(gradientDrawable);
        iconTextLayout.addView(imageView);

        TextView textView = createTextView(context, text, -1, -1);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(17);
        iconTextLayout.addView(textView);

        return iconTextLayout;
    }

    /**
     * Starts from createCenteredText for a 16sp TextView. It then replaces the match-parent params
     * with wrap-content ones and swaps horizontal centring for vertical centring, so the label can
     * sit beside other views in a row.
     */
    public static TextView createLabel(Context context, String text, int paddingRight) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(0, context);
        TextView label = createCenteredText(context, text, -1, -1, 16, 0, 0);
        label.setLayoutParams(params);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER_VERTICAL);
        return label;
    }

    /**
     * Minimal TextView with the given text in black. No layout params are set, so the containing
     * layout decides its size.
     */
    public static TextView createTextView(Context context, String text, int backgroundColor, int paddingAll) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    /**
     * Builds a command 26 body from static VTCid values only: appName as partner_id, environment
     * as env and clientKey as signature. os is fixed to android and version to 1.
     */
    public static String buildPartnerInfoRequest() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", VTCid.appName);
            obj.put("command", 26);
            obj.put("os", "android");
            obj.put("version", 1);
            obj.put("env", VTCid.environment);
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            // On a JSONException, obj keeps only the keys put before the failure, and that partial
            // object is still returned as a string. The same applies to every builder below.
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Service-style body: instead of a numeric command it names GetGameInfo under servicename and
     * sends the package name under package.
     */
    public static String buildGameInfoRequest(String packageName) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("os", "android");
            obj.put("servicename", "GetGameInfo");
            obj.put("package", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 67 body. partner is written as 3 and version as 1, and the signature is
     * VTCid.clientKey.
     */
    public static String buildPartnerAccountRequest(String partnerId, int commandId, int accountId, String username, int partnerType, String partnerAccount, String partnerAccountId, int version, int env, String os) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 67);
            obj.put("account_id", accountId);
            obj.put("username", username);
            obj.put("partner", 3);
            obj.put("partner_account", partnerAccount);
            obj.put("partner_account_id", partnerAccountId);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("os", os);
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 1 login body. partner_id comes from VTCid.appName, and the password is put exactly
     * as passed, with no hashing in this method.
     */
    public static String buildLoginRequest(String os, int accountId, int partnerId, String username, String password, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("os", os);
            obj.put("partner_id", VTCid.appName);
            obj.put("command", 1);
            obj.put("version", 1);
            obj.put("username", username);
            obj.put("password", password);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 24 body holding only identity fields, env and the shared client key as signature.
     */
    public static String buildServerInfoRequest(String partnerId, int commandId, String os, int version, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 24);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 36 body with the same shape as command 24, plus an account_id.
     */
    public static String buildAccountInfoRequest(String partnerId, int commandId, String os, int version, int env, int accountId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 36);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("account_id", accountId);
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 18 body moving vcoin between accounts. The first account id goes to account_id and
     * the second to account_id_pay, so swapping the two arguments swaps their roles.
     */
    public static String buildVcoinPaymentRequest(String partnerId, int commandId, String os, int version, int fromAccountId, int toAccountId, int amount, String otp, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 18);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("account_id", fromAccountId);
            obj.put("account_id_pay", toAccountId);
            obj.put("vcoin", amount);
            obj.put("otp", otp);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 15 body for a single account, signed with the caller's signature instead of the
     * client key.
     */
    public static String buildBalanceRequest(String partnerId, int commandId, String os, int version, int accountId, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 15);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("account_id", accountId);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 8 body carrying an OTP; is_otp is always written as 1.
     */
    public static String buildOtpRequest(String partnerId, int commandId, String os, int version, int accountId, String otp, int isOtp, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 8);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("account_id", accountId);
            obj.put("otp", otp);
            obj.put("is_otp", 1);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 14 body that identifies the user by both account_id and username.
     */
    public static String buildUserStatusRequest(String partnerId, int commandId, String os, int version, int accountId, String username, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 14);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("account_id", accountId);
            obj.put("username", username);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 58 body. Both the old and the new password go through HashUtil.md5 before being
     * stored, so callers pass them in plain form.
     */
    public static String buildChangePasswordRequest(String partnerId, int commandId, String os, int version, int env, String username, String oldPassword, String newPassword) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 58);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("username", username);
            obj.put("password", HashUtil.md5(oldPassword));
            obj.put("password_new", HashUtil.md5(newPassword));
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 25 card payment body. Besides its arguments, it reads VTCid.topupAmount into addr
     * and VTCid.topupDay into payment_type, so those static fields must hold the intended values
     * before the call.
     */
    public static String buildCardPaymentRequest(String partnerId, int commandId, String os, int version, int env, String cardType, String cardCode, String cardSerial, String accountName, int accountId, String gameToken, String accessToken, String signature) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 25);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("card_type", cardType);
            obj.put("card_code", cardCode);
            obj.put("card_serial", cardSerial);
            obj.put("account_name", accountName);
            obj.put("account_id", accountId);
            obj.put("game_token", gameToken);
            obj.put("access_token", accessToken);
            obj.put("signature", signature);
            obj.put("addr", VTCid.topupAmount);
            obj.put("payment_type", VTCid.topupDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 41 body. Its keys are spelled accesstoken and uuid, unlike the accessToken key of
     * the servicename builders, and payment_type again comes from VTCid.topupDay.
     */
    public static String buildReceiptRequest(String partnerId, int commandId, String os, int version, int env, String username, String accessToken, String deviceId, String receipt, String gameToken, int accountId, String signature) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 41);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("username", username);
            obj.put("accesstoken", accessToken);
            obj.put("uuid", deviceId);
            obj.put("receipt", receipt);
            obj.put("game_token", gameToken);
            obj.put("account_id", accountId);
            obj.put("signature", signature);
            obj.put("payment_type", VTCid.topupDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 19 body. secondaryAccount is sent as username, secondaryAccountId as account_id_pay
     * and primaryAccount as associateaccount, while accountId stays account_id.
     */
    public static String buildLinkAccountRequest(String partnerId, int commandId, String os, int version, String secondaryAccount, int accountId, int secondaryAccountId, String primaryAccount, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 19);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("username", secondaryAccount);
            obj.put("account_id", accountId);
            obj.put("account_id_pay", secondaryAccountId);
            obj.put("associateaccount", primaryAccount);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 2 body that adds only the username to the common fields.
     */
    public static String buildUserCheckRequest(String partnerId, int commandId, String os, int version, String username, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 2);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("username", username);
            obj.put("signature", signature);
            obj.put("env", env);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 16 body that puts username and password exactly as passed; this method applies no
     * hashing.
     */
    public static String buildAuthRequest(String partnerId, int commandId, String os, int version, String username, String password, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 16);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("username", username);
            obj.put("password", password);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 12 body with card serial and code but no card type, unlike the command 13 builder
     * further down.
     */
    public static String buildCardRequest(String partnerId, int commandId, String os, int version, String username, String cardSerial, String cardCode, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 12);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("username", username);
            obj.put("card_serial", cardSerial);
            obj.put("card_code", cardCode);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 5 registration body. The channel keys are spelled chanel and subchanel, the same
     * spellings buildAccountLoginRequest uses, so renaming them changes what is sent.
     */
    public static String buildQuickRegisterRequest(String partnerId, int command, String os, int version, String password, String channel, String subChannel, String merchantId, String signature, int environment) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 5);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("password", password);
            obj.put("chanel", channel);
            obj.put("subchanel", subChannel);
            obj.put("merchantId", merchantId);
            obj.put("env", environment);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * GetAccessToken service body; the accessToken argument is sent under the key code.
     */
    public static String buildAccessTokenRequest(String clientId, String accessToken) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("os", "android");
            obj.put("servicename", "GetAccessToken");
            obj.put("clientId", clientId);
            obj.put("code", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 0 login body. The password field is HashUtil.md5 applied to username, password and
     * salt joined in that order, so username u, password p and salt s hash the string ups. The
     * salt itself is also sent, unhashed, under salt.
     */
    public static String buildAccountLoginRequest(String os, String partnerId, int commandId, String username, String password, String salt, boolean isGmo, String channel, String subChannel, String merchantId, int version, int environment, String signature) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("os", os);
            obj.put("partner_id", partnerId);
            obj.put("command", 0);
            obj.put("username", username);
            obj.put("password", HashUtil.md5(username + password + salt));
            obj.put("salt", salt);
            // is_gmo is put as a JSON boolean, true or false, not as 1 or 0.
            obj.put("is_gmo", isGmo);
            obj.put("chanel", channel);
            obj.put("subchanel", subChannel);
            obj.put("merchantId", merchantId);
            obj.put("version", 1);
            obj.put("env", environment);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * GetPaymentLink service body. publisherId is VTCid.appName, and accountId here is a string,
     * unlike the int account ids of the command builders.
     */
    public static String buildPaymentLinkRequest(String serviceId, String accountId, String account, String accessToken) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("os", "android");
            obj.put("servicename", "GetPaymentLink");
            obj.put("serviceId", serviceId);
            obj.put("publisherId", VTCid.appName);
            obj.put("accountId", accountId);
            obj.put("account", account);
            obj.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Builds a text-only button: a white 18sp label over a transparent rounded drawable, so only
     * the text shows against whatever lies behind it.
     */
    public static Button createButton(Context context, String text, int textColor, int bgColor, int cornerRadius, int strokeColor, int strokeWidth) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setCornerRadius(5);

        Button button = new Button(context);
        params.topMargin = dpToPx(0, context);
        params.bottomMargin = dpToPx(0, context);
        button.setLayoutParams(params);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(text);
        button.setTextSize(18);
        // The drawable set last becomes the final background; it is transparent, like the colour
        // set before it.
        button.setBackgroundDrawable(drawable);

        return button;
    }

    /**
     * Sizes are dp, except that negative values pass through unchanged so LayoutParams constants
     * still work: -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) stay as they are, while 24 becomes 48 px
     * at density 2. The params are RelativeLayout ones that centre vertically, so they take effect
     * only inside a RelativeLayout.
     */
    public static ImageView createCenteredImageView(Context context, Drawable drawable, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width < 0 ? width : dpToPx(width, context), height < 0 ? height : dpToPx(height, context));
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        imageView.setLayoutParams(params);

        return imageView;
    }

    /**
     * Full-width vertical column as tall as the screen's height in pixels minus 40 dp, with 20 dp
     * margins above and below. Those margins use exactly the 40 dp, so column plus margins equals
     * heightPixels: at density 3 on a 1920 px screen, the column is 1920 - 120 = 1800 px.
     */
    public static LinearLayout createCenteredColumn(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, metrics.heightPixels - dpToPx(40, context));
        params.topMargin = dpToPx(20, context);
        params.bottomMargin = dpToPx(20, context);
        layout.setLayoutParams(params);

        return layout;
    }

    /**
     * GetUserInfo service body carrying only the access token.
     */
    public static String buildUserInfoRequest(String accessToken) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("os", "android");
            obj.put("servicename", "GetUserInfo");
            obj.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 17 body that carries a quantity value.
     */
    public static String buildQuantityRequest(String partnerId, int commandId, String os, int version, int quantity, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 17);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("quantity", quantity);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 60 body. The password is hashed with HashUtil.md5 here, and device_id is sent
     * alongside the username.
     */
    public static String buildDeviceLoginRequest(String partnerId, int commandId, String os, int version, int env, String password, String username, String deviceId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 60);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("env", env);
            obj.put("password", HashUtil.md5(password));
            obj.put("username", username);
            obj.put("device_id", deviceId);
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Command 13 card top-up body which, unlike command 12, also carries card_type.
     */
    public static String buildCardTopUpRequest(String partnerId, int commandId, String os, int version, String username, String cardType, String cardSerial, String cardCode, String signature, int env) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 13);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("username", username);
            obj.put("card_type", cardType);
            obj.put("card_serial", cardSerial);
            obj.put("card_code", cardCode);
            obj.put("env", env);
            obj.put("signature", signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
    /**
     * Computes HMAC-SHA1 of data under key and returns ByteEncoder.encode of the 20-byte digest.
     * Both strings become bytes in the platform default charset, so non-ASCII input signs
     * differently if that charset differs. Any failure, such as a null argument, an empty key or
     * an unavailable algorithm, surfaces as SignatureException carrying the original message.
     */
    public static String signHmacSha1(String data, String key) throws SignatureException {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(keySpec);
            byte[] rawDigest = mac.doFinal(data.getBytes());
            return ByteEncoder.encode(rawDigest);
        } catch (Exception e) {
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
        }
    }
     
    /**
     * Returns a 20 dp arrow, showing the ImageResources.arrowIcon drawable, that sits against the
     * right edge of a RelativeLayout parent, 10 dp in and vertically centred.
     */
    public static ImageView createArrowIcon(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ImageResources.arrowIcon);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(20, context), dpToPx(20, context));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = dpToPx(10, context);
        imageView.setLayoutParams(params);

        return imageView;
    }

    /**
     * Builds a full-width TextView inset 10 dp on each side, with black, horizontally centred
     * text. textSize is taken in scaled pixels, setTextSize's default unit.
     */
    public static TextView createCenteredText(Context context, String text, int textColor, int backgroundColor, int textSize, int leftMargin, int rightMargin) {
        // Create the TextView
        TextView textView = new TextView(context);

        // Initialize and configure LayoutParams
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dpToPx(10, context);
        layoutParams.rightMargin = dpToPx(10, context);
        layoutParams.topMargin = dpToPx(leftMargin, context);
        layoutParams.bottomMargin = dpToPx(0, context);
        textView.setLayoutParams(layoutParams);

        // Configure TextView
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(textSize);
        textView.setTextColor(Color.BLACK);

        return textView;
    }

    /**
     * Fetches address with a blocking HTTP GET and returns the body as UTF-8 text. On any connect,
     * protocol or read failure it returns an empty string, so callers cannot tell an error from an
     * empty body. Because it blocks, Android does not allow it on the main thread.
     */
    public static String downloadText(String address) {
        String result = "";
        InputStream inStream;

        try {
            // Configure HttpClient with timeout settings
            HttpParams httpParams = new BasicHttpParams();
            // Both limits are 10 seconds: one for opening the connection, one for the longest
            // silence allowed while data arrives.
            int timeoutConnection = 10000;  // Connection timeout in milliseconds
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
            int timeoutSocket = 10000;      // Socket timeout in milliseconds
            HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);

            DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpGet httpGet = new HttpGet(address);

            // Execute the request and get the response
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();

            // The body is read whatever the HTTP status, so an error page's content also comes
            // back as text.
            inStream = entity.getContent();
        } catch (UnsupportedEncodingException e) {
            return result;
        } catch (ClientProtocolException e) {
            return result;
        } catch (IOException e) {
            return result;
        }

        try {
            // Read the response content
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"), 8);
            StringBuilder resultBuilder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                resultBuilder.append(line + "\n");  // Appending each line with a newline
            }

            inStream.close();
            return resultBuilder.toString();
        } catch (Exception e) {
            // Read failures fall through to the empty result
        }

        // Reached only when reading fails part way; the partial builder is discarded and the empty
        // string is returned.
        return result;
    }

    /**
     * Command 21 body carrying an account id and the access token under accesstoken, signed with
     * VTCid.clientKey.
     */
    public static String buildTokenRequest(String partnerId, int commandId, String os, int version, int accountId, String accessToken, int env) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("partner_id", partnerId);
            obj.put("command", 21);
            obj.put("os", os);
            obj.put("version", 1);
            obj.put("account_id", accountId);
            obj.put("env", env);
            obj.put("accesstoken", accessToken);
            obj.put("signature", VTCid.clientKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    // Decodes a Base64-encoded string into a BitmapDrawable
    public static BitmapDrawable decodeBase64Drawable(String base64Str) {
        // Base64.decode throws IllegalArgumentException on malformed input, and
        // BitmapFactory.decodeByteArray returns null for bytes that are not a supported image. In
        // that case the returned drawable holds no bitmap.
        byte[] imageAsBytes = Base64.decode(base64Str, Base64.DEFAULT);  // Decode the Base64 string to byte array
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);  // Convert byte array to Bitmap
        return new BitmapDrawable(bitmap);  // Create and return a BitmapDrawable
    }

    // Creates a RelativeLayout for a header with a fixed height and the brand background color
    public static RelativeLayout createHeaderLayout(Context context) {
        // Views built with RelativeLayout params, such as createArrowIcon and
        // createCenteredImageView, get their centring and right alignment honoured inside this
        // header.
        RelativeLayout layout = new RelativeLayout(context);

        layout.setBackgroundColor(BrandColors.skyBlueColor);

        // Create layout parameters with fixed width (MATCH_PARENT) and height (60dp)
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,  // Width
                dpToPx(60, context)         // Height (converted from dp to px)
        );

        // Apply the layout parameters to the layout
        layout.setLayoutParams(params);

        return layout;
    }


}
