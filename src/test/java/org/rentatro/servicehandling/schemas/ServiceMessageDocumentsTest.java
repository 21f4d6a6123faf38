/*
 * Checks ServiceMessageDocuments against messages.xml, whose three containers hold a service
 * request, a service response and a narration. It checks reading the documents, replacing one and
 * reading the written text back, and the rejection of text that is not the schema's XML. xml()
 * also supplies test data to the other test classes.
 */
package org.rentatro.servicehandling.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.junit.Test;
import org.rentatro_project.serviceschemas.SWEBDocumentTypeType;
import org.rentatro_project.serviceschemas.SWEBMessageType;

public class ServiceMessageDocumentsTest {

	/**
	 * @return the text of the test data file messages.xml, three containers
	 */
	public static String xml() throws IOException {
		// The file is loaded from the root of the test classpath; if it is absent,
		// getResourceAsStream gives null and readAllBytes fails.
		return new String(ServiceMessageDocumentsTest.class.getResourceAsStream("/messages.xml").readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void readsTheDocumentsOfXmlText() throws IOException {
		ServiceMessageDocuments docs = new ServiceMessageDocuments(xml());
		assertEquals(3, docs.getNumOfDocuments());
		assertEquals("certificate issued", docs.getDocument(1).getServiceResponse());
		assertEquals(SWEBDocumentTypeType.NARRATION, docs.getDocumentType(2));
		assertEquals("ServiceRequest", docs.getDocumentTypeAsString(0));
		// The document text is expected to end with an element named after the type with its first
		// letter lowercased, in the schema namespace.
		assertTrue(docs.getDocumentAsString(1).endsWith(
				"<serviceResponse xmlns=\"http://www.rentatro-project.org/serviceSchemas\">certificate issued</serviceResponse>"));
	}

	@Test
	public void setDocumentIsWrittenBack() throws IOException {
		ServiceMessageDocuments docs = new ServiceMessageDocuments(xml());
		SWEBMessageType fault = new SWEBMessageType();
		fault.setFault("no such citizen");
		assertTrue(docs.setDocument(1, SWEBDocumentTypeType.FAULT, fault));

		// Reading the written text again shows that the replacement survives marshalling and that
		// the other two containers are unchanged.
		ServiceMessageDocuments read = new ServiceMessageDocuments(docs.getDocsAsString());
		assertEquals(3, read.getNumOfDocuments());
		assertEquals(SWEBDocumentTypeType.FAULT, read.getDocumentType(1));
		assertEquals("no such citizen", read.getDocument(1).getFault());
		assertEquals("residence certificate for citizen 42", read.getDocument(0).getServiceRequest());
		assertEquals("signature checked", read.getDocument(2).getNarration());

		// a container without a message has only its type replaced, which is not a success
		List<Object> items = docs.getRawDocs().getMessageContainer().get(2).getMessageIDAndMessageFormatAndMessageType();
		// The items of a container run ID, format, type, message, so removing index 3 leaves a
		// container without a message.
		items.remove(3);
		assertFalse(docs.setDocument(2, SWEBDocumentTypeType.FAULT, fault));
	}

	@Test
	public void textThatIsNotTheSchemasXmlIsRefusedWithItsCause() {
		try{
			// Truncated XML must be refused with an IllegalArgumentException that carries the
			// JAXBException as its cause.
			new ServiceMessageDocuments("<messages><messageContainer>");
			fail();
		}catch(IllegalArgumentException e){
			assertTrue(e.getCause() instanceof JAXBException);
		}
	}
}
