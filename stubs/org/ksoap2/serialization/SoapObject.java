// Stand-in for the ksoap2 SOAP library's structured value (org.ksoap2.serialization.SoapObject):
// an element with a namespace, a name and its properties in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	final String namespace;
	final String name;
	final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(PropertyInfo property) {
		properties.add(property);
		return this;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (PropertyInfo p : properties) {
			text.append(p.name).append('=').append(p.value).append("; ");
		}
		return text.append('}').toString();
	}
}
