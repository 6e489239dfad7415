/*
 * Builds a SOAP 1.1 request for one service operation and sends it with ksoap2. The constructors
 * create the request from the service's namespace and operation name and add each label and
 * contents pair as a string property, in order. Call then wraps that request in an envelope, posts
 * it to the service address with the service's action and timeout, and returns the response text.
 */
package tw.com.beltetia.soap;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Caller {
	private MySoapService SERVICE;
	private int TIMEOUT;
	private SoapObject REQUEST;
	
	public Caller(MySoapService SERVICE) {
		// Without objects, the request still carries one property labeled Blank with empty
		// contents. The default timeout is 10000 milliseconds.
		this(SERVICE, new MySoapObject("Blank", ""), 10000);
	}
	
	public Caller(MySoapService SERVICE, MySoapObject OBJECT) {
		this(SERVICE, OBJECT, 10000);
	}
	
	public Caller(MySoapService SERVICE, ArrayList<MySoapObject> OBJECTS) {
		this(SERVICE, OBJECTS, 10000);
	}
	
	public Caller(MySoapService SERVICE, int TIMEOUT) {
		this(SERVICE, new MySoapObject("Blank", ""), TIMEOUT);
	}
	
	public Caller(MySoapService SERVICE, MySoapObject OBJECT, int TIMEOUT) {
		this.SERVICE = SERVICE;
		this.TIMEOUT = TIMEOUT;
		this.REQUEST = new SoapObject(SERVICE.get_WSDL_TARGET_NAMESPACE(), SERVICE.get_OPERATION_NAME());
		PropertyInfo PI = new PropertyInfo();
		set_PI(PI, OBJECT.get_Object_Label(), OBJECT.get_Object_Contents());
	}
	
	public Caller(MySoapService SERVICE, ArrayList<MySoapObject> OBJECTS, int TIMEOUT) {
		this.SERVICE = SERVICE;
		this.TIMEOUT = TIMEOUT;
		this.REQUEST = new SoapObject(SERVICE.get_WSDL_TARGET_NAMESPACE(), SERVICE.get_OPERATION_NAME());
		PropertyInfo PI = new PropertyInfo();
		// Properties are appended in list order, so duplicate labels give repeated elements and an
		// empty list gives a request with none.
		for(int i = 0; i < OBJECTS.size(); i++) {
			set_PI(PI, OBJECTS.get(i).get_Object_Label(), OBJECTS.get(i).get_Object_Contents());
		}
	}
	
	
	/**
	 * Appends a property holding Value as a string to the request that Call sends, so properties
	 * added after construction go out on every later call.
	 */
	public void set_PI(PropertyInfo PI, String Name, String Value) {
		PropertyInfo PI1 = new PropertyInfo();
		PI1.setName(Name);
		PI1.setValue(Value);
		PI1.setType(String.class);
		REQUEST.addProperty(PI1);
	}
	
	/**
	 * Returns the service's answer as text, or null when the call fails (a network error, a
	 * timeout or a SOAP fault).
	 */
	public String Call() {
		Object response = null;
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// The dotNet flag makes ksoap2 format the request the way .NET services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(REQUEST);
		
		// HttpTransportSE takes the timeout in milliseconds.
		HttpTransportSE httpTransport = new HttpTransportSE(SERVICE.get_SOAP_ADDRESS(), TIMEOUT);
		
		try { 
			httpTransport.call(SERVICE.get_SOAP_ACTION(), envelope);
			response = envelope.getResponse();
		} catch (Exception exception) {
            return null;
		}
		
		return response.toString();
	}
}
