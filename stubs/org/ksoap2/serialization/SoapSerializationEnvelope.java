// Stand-in for the ksoap2 SOAP library's envelope for SoapObjects
// (org.ksoap2.serialization.SoapSerializationEnvelope): writes the request object as the Body's
// operation element with one child per property, and gives the answer's result property.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** .NET style: the parameters are qualified with the operation's namespace and carry no xsi:type. */
	public boolean dotNet;
	private SoapObject bodyOut;
	private Object result;
	private String fault;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = (SoapObject) soapObject;
	}

	/** The first child of the operation's response element; a SOAP Fault is thrown. */
	public Object getResponse() throws IOException {
		if (fault != null) {
			// ksoap2 throws a SoapFault, an IOException subclass; here a plain IOException carries
			// the code and text.
			throw new IOException(fault);
		}
		return result;
	}

	@Override
	protected void writeBody(StringBuilder xml) {
		xml.append("<n0:").append(bodyOut.name).append(" xmlns:n0=\"").append(escape(bodyOut.namespace)).append("\">");
		for (PropertyInfo p : bodyOut.properties) {
			String tag = dotNet ? "n0:" + p.name : p.name;
			xml.append('<').append(tag);
			if (!dotNet && p.type == String.class) {
				xml.append(" xsi:type=\"xsd:string\"");
			}
			xml.append('>');
			if (p.value != null) {
				xml.append(escape(p.value.toString()));
			}
			xml.append("</").append(tag).append('>');
		}
		xml.append("</n0:").append(bodyOut.name).append('>');
	}

	@Override
	protected void readBody(Element body) {
		result = null;
		fault = null;
		Element response = firstChild(body, null);
		if (response == null) {
			return;
		}
		if (ENV.equals(response.getNamespaceURI()) && "Fault".equals(response.getLocalName())) {
			Element code = firstChild(response, "faultcode");
			Element text = firstChild(response, "faultstring");
			fault = (code == null ? "" : code.getTextContent() + ": ") + (text == null ? "" : text.getTextContent());
			return;
		}
		Element first = firstChild(response, null);
		result = first == null ? null : valueOf(first);
	}

	/** The element's text, or a SoapObject of its child elements. */
	private static Object valueOf(Element element) {
		if (firstChild(element, null) == null) {
			// ksoap2 gives leaf text as a SoapPrimitive, not a String.
			return element.getTextContent();
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (org.w3c.dom.Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				PropertyInfo p = new PropertyInfo();
				p.setName(n.getLocalName());
				p.setValue(valueOf((Element) n));
				object.addProperty(p);
			}
		}
		return object;
	}
}
