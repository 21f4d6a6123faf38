package org.rentatro.schemata;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.rentatro_project.serviceschemas.SWEBDocumentTypeType;
import org.rentatro_project.serviceschemas.SWEBMessageContainerCollectionType;
import org.rentatro_project.serviceschemas.SWEBMessageType;

/**
 * Marshalling helpers over the JAXB classes of the service schema (serviceMessage.xsd).
 * 
 */
public class MarshallTools {

	public static final String NAMESPACE = "http://www.rentatro-project.org/serviceSchemas";

	/**
	 * The <code>type</code> of {@link #unmarshall(int, String)} that reads a
	 * {@link SWEBMessageContainerCollectionType}.
	 */
	public static final int MESSAGE_CONTAINER_COLLECTION = 2;

	private static final JAXBContext context;

	static {
		try {
			context = JAXBContext.newInstance(SWEBMessageType.class.getPackage().getName());
		} catch (JAXBException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Reads the XML text as the schema type that <code>type</code> selects.
	 * 
	 * @param type the schema type, {@link #MESSAGE_CONTAINER_COLLECTION}
	 * @param xml the XML text
	 * @return the read <code>JAXBElement</code>
	 * @throws JAXBException if the text is not such XML, or the type is unknown
	 */
	public static Object unmarshall(int type, String xml) throws JAXBException {
		if(type != MESSAGE_CONTAINER_COLLECTION)
			throw new JAXBException("unknown schema type: " + type);
		return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), SWEBMessageContainerCollectionType.class);
	}

	/**
	 * Writes a <code>JAXBElement</code>, or a schema type object wrapped in an element named for
	 * its type, as XML text.
	 * 
	 * @param o the object to write
	 * @return the XML text
	 * @throws JAXBException if the object cannot be written
	 */
	public static String marshall(Object o) throws JAXBException {
		if(!(o instanceof JAXBElement))
			o = new JAXBElement(new QName(NAMESPACE, o.getClass().getSimpleName()), o.getClass(), o);
		StringWriter out = new StringWriter();
		context.createMarshaller().marshal(o, out);
		return out.toString();
	}

	/**
	 * The documents that a message can hold, in the order of {@link SWEBDocumentTypeType}.
	 */
	private static String[] documents(SWEBMessageType message) {
		return new String[] { message.getServiceRequest(), message.getServiceResponse(), message.getFault(), message.getNarration() };
	}

	/**
	 * @param message the message
	 * @return the type of the document the message holds, or <code>null</code> if it holds none
	 */
	public static SWEBDocumentTypeType getSWEBDocumentTypeType(SWEBMessageType message) {
		String[] docs = documents(message);
		for(int i = 0; i < docs.length; i++){
			if(docs[i] != null)
				return SWEBDocumentTypeType.values()[i];
		}
		return null;
	}

	/**
	 * Isolates the document of the given type from the message, as an element that
	 * {@link #marshall(Object)} can write.
	 * 
	 * @param message the message
	 * @param type the type of the document wanted
	 * @return the document's <code>JAXBElement</code>, or <code>null</code> if the message holds
	 *         another one
	 */
	public static Object isolateDocument(SWEBMessageType message, SWEBDocumentTypeType type) {
		if(type == null || getSWEBDocumentTypeType(message) != type)
			return null;
		String name = Character.toLowerCase(type.value().charAt(0)) + type.value().substring(1);
		return new JAXBElement<String>(new QName(NAMESPACE, name), String.class, documents(message)[type.ordinal()]);
	}

	/**
	 * @param type a document type
	 * @return the document ID of the type: its position in {@link SWEBDocumentTypeType}
	 */
	public static int getDocID(SWEBDocumentTypeType type) {
		return type.ordinal();
	}

	public static Date parseDateTime(String value) {
		return DatatypeConverter.parseDateTime(value).getTime();
	}

	public static String printDateTime(Date value) {
		Calendar c = Calendar.getInstance();
		c.setTime(value);
		return DatatypeConverter.printDateTime(c);
	}
}
