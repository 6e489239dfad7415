/*
 * Builds the screen shown after an account is created without registering. It holds a header, a
 * title, account and password lines, a success icon, two HTML notes and a full-width done button.
 * The header goes straight into root. createScrollableContainer, given root, returns the column
 * that everything else is added to in order. An empty layout is appended to root last. The public
 * fields are the hooks AccountInfoFragment uses to set the two texts and attach click handlers.
 */
package com.pelleren.vtcid.lib.login.register;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.images.SuccessIcon;
import com.pelleren.vtcid.lib.images.ImageResources;

public final class AccountInfoLayout {

	/**
	 * HTML markup that createHtmlTextView renders; the font tags colour parts of the warning.
	 */
	private String warningText = "<font color=red>Tài khoản và mật khẩu chỉ hiển thị một lần duy nhất</font>. "
            		+ "Đề nghị bạn <font color=blue>ghi nhớ</font> "
            		+ "hoặc <font color=blue>chụp ảnh màn hình giao diện này</font> "
            		+ "để lưu lại.";

    public LinearLayout root;

    public ImageView logoImage;
    public TextView accountText;
    public TextView passwordText;
    public Button doneButton;

	public AccountInfoLayout(Context context) {
        root = VtcUiHelper.createCenteredColumn(context);
        
        // Logo
        RelativeLayout header = VtcUiHelper.createHeaderLayout(context);
		logoImage = VtcUiHelper.createArrowIcon(context);
		header.addView(logoImage);
		// INVISIBLE, unlike GONE, keeps the icon's space in the header while hiding it.
		logoImage.setVisibility(View.INVISIBLE);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				VtcUiHelper.dpToPx(120, context),
				VtcUiHelper.dpToPx(40, context));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		ImageView logocenter = VtcUiHelper.createCenteredImageView(context, ImageResources.logo, -1, -1);
		logocenter.setLayoutParams(params);
		header.addView(logocenter);
		
		root.addView(header);

        // The returned column receives every view from the title down to the button row.
        LinearLayout layout = VTCidStyle.createScrollableContainer(context, root);

        // Shared by both HTML text views: 5 dp at the sides and 10 dp (paddingMainLayout) above
        // and below.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int paddingMainLayout = 10;
        params2.setMargins(VTCidStyle.dpToPx(5, context),
                VTCidStyle.dpToPx(paddingMainLayout, context),
                VTCidStyle.dpToPx(5, context),
                VTCidStyle.dpToPx(paddingMainLayout, context));

        // BEGIN - Tiêu đề
        VTCidStyle.addTitle(context, layout, "Đăng nhập không cần đăng ký thành công!");

        // Tai khoan
        accountText = VTCidStyle.createTextView(context);
        // Left-aligned with 5 dp horizontal padding; AccountInfoFragment sets the text later, as
        // it does for passwordText.
        accountText.setGravity(Gravity.LEFT);
        accountText.setPadding(VTCidStyle.dpToPx(5, context),
                0, VTCidStyle.dpToPx(5, context), 0);
        layout.addView(accountText);

        // Mat khau
        passwordText = VTCidStyle.createTextView(context);
        passwordText.setGravity(Gravity.LEFT);
        passwordText.setPadding(VTCidStyle.dpToPx(5, context),
                0, VTCidStyle.dpToPx(5, context), 0);
        layout.addView(passwordText);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.setMargins(
                VTCidStyle.dpToPx(10, context),
                VTCidStyle.dpToPx(10, context),
                VTCidStyle.dpToPx(5, context),
                VTCidStyle.dpToPx(10, context));

        // A white band 100 dp high that centres the 100 by 100 dp success icon.
        LinearLayout logoLayout = new LinearLayout(context);
        logoLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                VTCidStyle.dpToPx(100, context)));
        logoLayout.setBackgroundColor(VTCidStyle.colorWhite);
        logoLayout.setGravity(Gravity.CENTER);

        ImageView iconImage = new ImageView(context);
        iconImage.setLayoutParams(new LinearLayout.LayoutParams(
                VTCidStyle.dpToPx(100, context),
                VTCidStyle.dpToPx(100, context)));
        // Setting the image as the background stretches it to the view's 100 by 100 dp bounds.
        iconImage.setBackgroundDrawable(SuccessIcon.icon);

        logoLayout.addView(iconImage);
        layout.addView(logoLayout);

        // Warning textview
        TextView warningTextView = VTCidStyle.createHtmlTextView(context, layout, params2,
                warningText);
        warningTextView.setTextColor(VTCidStyle.colorBlack);

        // Khuyen cao
        TextView othersTextView = VTCidStyle.createHtmlTextView(context, layout, params2,
                "Để bảo mật và ghi nhớ tốt hơn chúng tôi khuyên bạn nên dùng cách \"Đăng ký tài khoản\" ở giao diện Login");
        othersTextView.setTextColor(VTCidStyle.colorBlack);

        // Button hoan tat
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(buttonLayout);

        // A width of 0 with weight 1 lets the button take the whole row width left over after its
        // 5 dp margins.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.FILL_PARENT, 1);
        buttonParams.setMargins(VTCidStyle.dpToPx(5, context),
                VTCidStyle.dpToPx(5, context),
                VTCidStyle.dpToPx(5, context),
                VTCidStyle.dpToPx(5, context));

        doneButton = VTCidStyle.createStyledButton(context,
                VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
        doneButton.setLayoutParams(buttonParams);
        doneButton.setText("Hoàn tất");
        buttonLayout.addView(doneButton);

        // Layout trong
        LinearLayout emptyLayout = VTCidStyle.createEmptyLayout(context);
        // Added to root after the scroll container, so it is the last child of root.
        root.addView(emptyLayout);
    }
}
