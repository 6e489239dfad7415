/*
 * Holds the fixed text for a Vietnamese-language account, login, phone-update and top-up
 * interface, plus two pairs of connection strings. Every member is a public static final String,
 * so other code reads them directly as compile-time constants and none is computed at run time.
 * Several messages are format templates or contain HTML markup, so how each one is shown depends
 * on the code that reads it.
 */
package com.dravibex.gmo.lib.common;

/**
 * Declares no constructor and no methods, only constants; Java's implicit public constructor still
 * exists, but an instance adds nothing because every member is static.
 */
public class VTCidString {
    /**
     * Kept as an opaque string rather than a readable host name; nothing in this class turns it
     * into a usable address, so any change must match whatever code reads it.
     */
    public static final String host="==C:=<?:=EC:=?@";
    /**
     * Declared as a String and made of non-digit characters, so passing it straight to
     * Integer.parseInt would throw NumberFormatException; it has to go through the same handling
     * as host.
     */
    public static final String port="IIHJL";
    
    /**
     * Second host and port pair in the same form as host and port above; which pair a caller picks
     * is decided outside this class.
     */
    public static final String publish_host="==C:=<?:><A:?A"; 
    public static final String publish_port="MIJKL";

	/**
	 * The constant names are English keys and the values are the Vietnamese text shown to users,
	 * so a change in wording should touch only the value, never the name callers refer to.
	 */
	public static final String LOGIN="Đăng nhập";
	public static final String PASSWORD="Mật khẩu";
	public static final String LOGIN_OPENID="Đăng nhập bằng";
	public static final String LOGIN_FAIL="Mật khẩu hoặc tài khoản chưa chính xác. Xin vui lòng thử lại.";
	public static final String LOGIN_FACEBOOK_FAIL="Đăng nhập Facebook không thành công";
	public static final String CREATE_ACCOUNT_INFO="Mời bạn nhập tên tài khoản muốn sử dụng";
	public static final String CREATE_ACCOUNT="Tạo tài khoản mới";
	public static final String MAIL_FACEBOOK_FAIL="Email Facebook của bạn chưa được xác thực";
	public static final String LOGIN_WITHOUT_REGISTER="Chơi ngay";
	public static final String REGISTER="Đăng ký";
	public static final String FORGET_PASSWORD="Quên Mật Khẩu";
	public static final String CHANGE_PASSWORD="Đổi Mật Khẩu";
	public static final String LOGIN_BLOCK_24H="Tài khoản BLOCK 24h (Do nhập sai thông tin tài khoản)";
	/**
	 * Because the text is a constant, changing this message needs a rebuild, as does changing any
	 * other value here; nothing loads these strings at run time.
	 */
	public static final String LOGIN_BLOCK="Tài khoản VTC của bạn đang bị khóa, vui lòng truy cập http://support.example và cung cấp thông tin chính xác để được mở khóa sớm nhất";
	public static final String ACCOUNT="Tên Đăng nhập";
	public static final String REPASSWORD="Nhập lại mật khẩu";
	public static final String USERNAME="Tên tài khoản";
	public static final String MOBILE="Số điện thoại";
	public static final String EXIT="Thoát";
	public static final String NOTE_LOGINNOREGISTER="Để bảo mật và ghi nhớ tốt hơn chúng tôi khuyên bạn nên dùng cách \"Đăng ký tài khoản\" ở giao diện Login";
	public static final String FACEBOOK="Facebook";
	public static final String NOTE_LOGIN_SUCCESS="Bạn đã đăng ký thành công. Bạn có thể sử dụng ngay các dịch vụ của VTC với Tên đăng nhập:";
	public static final String OK="Đồng ý";
	public static final String CANCEL="Bỏ qua";
	/**
	 * Contains HTML font tags, so it has to be shown in a view that renders markup; shown as plain
	 * text, the tags appear to the user.
	 */
	public static final String LOGIN_OPENID_OTP="<font color='red'>Bạn đã đăng ký tính năng bảo mật khi đăng nhập với OTP. Để sử dụng được tính năng này, vui lòng đăng nhập thông thường.</font>";
	public static final String ALERT="THÔNG BÁO";
	/**
	 * The short code and the SMS keyword are written into this sentence and are also defined
	 * separately as SYSTEM and SMS_CONTENT, so a change to either has to be made in both places.
	 */
	public static final String SMS_ALERT="Chương trình sẽ tự động tạo tài khoản cho bạn là số điện thoại bạn đang sử dụng. Nếu bạn muốn tạo tài khoản là số điện thoại khác thì soạn tin <b><font color='red'>EB DK</b></font> gửi <b><font color='red'>19000000</b></font> từ số điện thoại bạn muốn đăng ký.";
	public static final String MISS_INFORMATION="Bạn chưa nhập đầy đủ thông tin";
	/**
	 * PASSWORD_MISS and REGISTER_PASSWORD_MISS hold the same sentence, as do
	 * PASSWORD_USERNAME_MISS, REGISTER_USERNAME_MISS and CREATE_ACCOUNT_MISS; each copy is
	 * independent, so editing one leaves the others unchanged.
	 */
	public static final String PASSWORD_MISS="Bạn chưa nhập mật khẩu";
	public static final String PASSWORD_USERNAME_MISS="Bạn chưa nhập tên tài khoản";
	public static final String CONFIRM="Xác nhận";
	public static final String REGISTER_MOBILE_MISS="Bạn chưa nhập số điện thoại";
	public static final String PASSWORD_OTP_MISS="Bạn chưa nhập mã xác thực OTP";
	public static final String PASSWORD_INCORRECT="Mật khẩu nhập chưa đúng";	
	public static final String PASSWORD_CHANGE="Thay đổi";
	public static final String NOTE_RESET_PASSWORD="Để đảm bảo tài khoản của bạn bảo mật, chúng tôi có thể Đăng xuất bạn khỏi bất kỳ thiết bị nào khác. Bạn có thể Đăng nhập lại bằng mật khẩu mới";
	public static final String SUCCESS="Chúc mừng bạn!";
	public static final String VCOIN_TOPUP_TITLE="Nạp bằng thẻ cào";
	public static final String VCOIN_TOPUP_BUTTON="Nạp Vcoin";
	public static final String VCOIN_TYPE_CARD="Thẻ cào";
	public static final String REGISTER_SMS="Đăng ký bằng tin nhắn";
	public static final String REGISTER_SMS_SENT="Bạn đã gửi tin nhắn đăng ký. Xin vui lòng đợi hệ thống xử lý.";
	public static final String CODE_CONFIRM="Nhập mã xác nhận";
	public static final String UPDATE_PHONE="CẬP NHẬT SỐ ĐIỆN THOẠI";
	public static final String UPDATE_PHONE_NOTE1="- Đăng nhập bằng số điện thoại";
	public static final String UPDATE_PHONE_NOTE21="- Nhận hỗ trợ từ bộ phận chăm sóc khách hàng";
	public static final String UPDATE_PHONE_NOTE2="- Phục hồi mật khẩu";
	public static final String UPDATE_PHONE_NOTE3="Hệ thống sẽ gửi Mã xác thực tới số điện thoại bạn đăng ký";
	public static final String UPDATE_PHONE_NOTE4="Không nhắc lại";
	/**
	 * Template with one %s for String.format; for example, formatting with the argument "X" puts X
	 * where %s stands, and calling it with no argument throws MissingFormatArgumentException.
	 */
	public static final String UPDATE_PHONE_NOTE5="Mã xác thực được gửi tới %s trong giây lát. Bạn hãy nhập Mã xác thực để xác nhận.";
	/**
	 * Takes one %s like the template above and also contains a br tag, so it needs both
	 * String.format and a view that renders HTML.
	 */
	public static final String UPDATE_PHONE_NOTE6="Bạn đã cập nhật Số điện thoại thành công. <br> Bạn có thể sử dụng Số điện thoại %s để bảo vệ tài khoản VTC.";
	/**
	 * Repeats the same short code held in SYSTEM, inside bold tags.
	 */
	public static final String UPDATE_PHONE_NOTE7="Bạn vui lòng soạn tin <b>EB OTP</b> gửi <b>19000000</b> để lấy mã xác thực";
	public static final String UPDATE="CẬP NHẬT SAU";
	public static final String VCOIN_SMS="Nạp bằng tin nhắn";
	public static final String VCOIN_SMS_SENT="Tin nhắn đã được gửi!";
	public static final String VCOIN_SMS_SENT_ERROR="Có lỗi trong quá trình gửi SMS";
	public static final String VCOIN_SMS_ALERT="Bạn phải nhập chính xác số điện thoại đang được sử dụng trên mobile của bạn. Nếu bạn nhập số điện thoại khác, chúng tôi sẽ không chịu hoàn toàn trách nhiệm.";
	public static final String VCOIN_SMS_BUTTON_SEND="Gửi";
	public static final String VCOIN_SMS_BUTTON_CANCEL="Hủy bỏ";
	/**
	 * SMS service numbers for the two amounts named by the suffixes; they are kept as strings so
	 * that they can go straight into a message address without number conversion.
	 */
	public static final String VCOIN_SMS_SYSTEM_15K="8730";
	public static final String VCOIN_SMS_SYSTEM_5K="8530";
	public static final String VCOIN_MISS_INFORMATION="Bạn chưa điền đầy đủ thông tin";
	public static final String PASSWORD_SMS="Lấy mã xác thực qua tin nhắn";
	public static final String PASSWORD_EMAIL="Lấy mã xác thực qua Email";
	public static final String REGISTER_CODE_GET="Lấy lại mã xác thực";
	public static final String REGISTER_CODE_MISS="Bạn chưa nhập mã xác thực";
	public static final String UPDATE_PHONE_NOTE="Bạn vui lòng cập nhật Số điện thoại để tiếp tục và sử dụng trong trường hợp sau:";
	public static final String SUGGEST_LOGIN="Bạn có thể đăng nhập bằng tài khoản VTC";
	public static final String NOTE_MONTH_CARD="Giá trị thẻ nạp không thỏa gói mua thẻ tháng, hệ thống sẽ tự động chuyển thành KNB đúng theo mệnh giá được nạp";
	public static final String VCOIN_TYPE_SMS="Tin nhắn";
	public static final String REGISTER_SUCCESS="Đăng ký thành công";
	public static final String ENABLE="Cho phép";
	public static final String DISABLE="Không cho phép";
	public static final String WAIT="Vui lòng đợi trong giây lát";
	public static final String WAIT_LOGIN="Đang kiểm tra tài khoản";
	public static final String REGISTER_USERNAME_MISS="Bạn chưa nhập tên tài khoản";
	public static final String REGISTER_PASSWORD_MISS="Bạn chưa nhập mật khẩu";
	public static final String REGISTER_FAST="Đăng ký nhanh";
	public static final String REGISTER_APP="Đăng ký thông thường";
	/**
	 * Also appears as literal text inside SMS_ALERT and UPDATE_PHONE_NOTE7, so a new number has to
	 * be written into all three.
	 */
	public static final String SYSTEM="19000000";
	public static final String SMS_CONTENT="EB DK";
	public static final String REGISTER_SMS_EBANK="Số điện thoại đã được gắn kết";
	public static final String CREATE_ACCOUNT_MISS="Bạn chưa nhập tên tài khoản";
	public static final String ACTIVE_USERNAME="Tên tài khoản muốn gắn kết";
	public static final String ACTIVE_EMAIL_FACEBOOK_INFO="Địa chỉ email đăng ký facebook của bạn sẽ thực hiện gắn kết với tài khoản của hệ thống tài khoản VTC";
	/**
	 * Has one %s inside a longer sentence, so it has to be passed through String.format before
	 * display, like UPDATE_PHONE_NOTE5.
	 */
	public static final String ACTIVE_EMAIL_VTC_INFO="Địa chỉ email của bạn là email đăng ký tài khoản VTC %s. Vui lòng nhập mật khẩu để tiếp tục đăng nhập";
	public static final String ACTIVE_ACCOUNT_VTC="Gắn kết tài khoản VTC";
	public static final String ACTIVE="Gắn kết";
	public static final String ACTIVE_FAIL="Gắn kết không thành công";
	public static final String ACTIVE_SYSTEM_FAIL="Hệ thống đang bận";
	/**
	 * Names a key in its text, so this message is shown as it stands and is not a template.
	 */
	public static final String ACTIVE_KEY_INVALID="SysPartnerKey không hợp lệ";
	public static final String ACTIVE_ACCOUNT_SUCCESS="Tài khoản quý khách đã được gắn kết với tài khoản Facebook";
	public static final String ACTIVE_ACCOUNT_NOTEXIST="Tài khoản không tồn tại";
	public static final String ACTIVE_VTCID_PARTNER="Tài khoản VTC đã gắn kết với một tài khoản của đối tác";
	public static final String ACTIVE_PARTNER_VTCID="Tài khoản của đối tác đã gắn kết với một tài khoản VTC";
	public static final String ACTIVE_CREATE_ACCOUNT_EXIST="Tên tài khoản đã tồn tại";
	public static final String ACTIVE_CREATE_ACCOUNT_FAIL="Tạo tài khoản không thành công";
	public static final String ACCOUNT_VTCID="Tài khoản VTC ID";
	public static final String AUTHEN_MOBILE="Xác thực số điện thoại";
	public static final String HAPPY="CHu";
	public static final String OTP="Mã xác thực OTP";
	public static final String AUTHENTICATE_OTP="Xác thực đăng nhập";
	public static final String CHECKOUT="Thanh toán";
	public static final String CLOSE="Đóng";
	public static final String TOTAL_AMOUNT="Tổng phải thanh toán";
	public static final String SIM_MISS="Máy chưa lắp sim";
	/**
	 * Contains a br tag, so it needs the same HTML-aware display as LOGIN_OPENID_OTP.
	 */
	public static final String FORGOT_RESET_PASSWORD_SUCCESS="Bạn đã đổi mật khẩu thành công. <br>Tài khoản của bạn sẽ đăng nhập vào các dịch vụ của VTC với mật khẩu mới.";
	public static final String REGISTER_ACCOUNT="Đăng ký Tài khoản";
	public static final String AUTHEN="MÃ XÁC THỰC";
	public static final String TRANSFER_TO_VCOIN_FAIL="Chuyển sao sang Vcoin không thành công. Xin vui lòng thử lại";
	public static final String TRANSFER_TO_VCOIN_MISS="Bạn không còn sao để chuyển";
	/**
	 * Needs two integer arguments in order: the first %d is the amount converted and the second
	 * the amount received. Formatting with 100 and 10 yields a sentence with 100 and then 10,
	 * while passing a String for either %d throws IllegalFormatConversionException.
	 */
	public static final String TRANSFER_TO_VCOIN_SUCCESS="Chuyển %d sao sang %d Vcoin thành công";
	/**
	 * The last label in the class; like the other button texts, it is a plain literal with no
	 * placeholders or markup.
	 */
	public static final String CONTINUE = "Tiếp";
}
