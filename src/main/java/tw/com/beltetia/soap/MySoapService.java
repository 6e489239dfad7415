/*
 * Holds the four strings that identify a SOAP operation. Caller builds the request from the
 * namespace and operation name, sends it to the address and uses the action as the call's SOAP
 * action. Values are stored as given, without checks.
 */
package tw.com.beltetia.soap;

public class MySoapService {
	private String SOAP_ACTION;
	private String OPERATION_NAME;
	private String WSDL_TARGET_NAMESPACE;
	private String SOAP_ADDRESS;

	public MySoapService(String SOAP_ACTION, String OPERATION_NAME,
			String WSDL_TARGET_NAMESPACE, String SOAP_ADDRESS) {
		this.SOAP_ACTION = SOAP_ACTION;
		this.OPERATION_NAME = OPERATION_NAME;
		this.WSDL_TARGET_NAMESPACE = WSDL_TARGET_NAMESPACE;
		this.SOAP_ADDRESS = SOAP_ADDRESS;
	}
	
	public String get_SOAP_ACTION() {
		return SOAP_ACTION;
	}
	
	public String get_OPERATION_NAME() {
		return OPERATION_NAME;
	}
	
	public String get_WSDL_TARGET_NAMESPACE() {
		return WSDL_TARGET_NAMESPACE;
	}
	
	public String get_SOAP_ADDRESS() {
		return SOAP_ADDRESS;
	}
}
