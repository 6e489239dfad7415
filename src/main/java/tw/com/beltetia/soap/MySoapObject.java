/*
 * An unchangeable pair of a label and its text contents, which Caller turns into one string
 * property of the SOAP request.
 */
package tw.com.beltetia.soap;

public class MySoapObject {
	private String Object_Label;
	private String Object_Contents;
	
	public MySoapObject(String Object_Label, String Object_Contents) {
		this.Object_Label = Object_Label;
		this.Object_Contents = Object_Contents;
	}
	
	public String get_Object_Label() {
		return Object_Label;
	}
	
	public String get_Object_Contents() {
		return Object_Contents;
	}
}
