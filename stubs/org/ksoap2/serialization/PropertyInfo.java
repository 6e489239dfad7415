// Stand-in for the ksoap2 SOAP library's property description (org.ksoap2.serialization.PropertyInfo):
// the name, value and type of one parameter of a SOAP request or answer.
package org.ksoap2.serialization;

public class PropertyInfo {
	/**
	 * ksoap2 makes these fields public.
	 */
	String name;
	Object value;
	Object type;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setType(Object type) {
		this.type = type;
	}
}
