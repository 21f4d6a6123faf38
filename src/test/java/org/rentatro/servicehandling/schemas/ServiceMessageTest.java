/*
 * Checks the static helpers of ServiceMessage over messages built from messages.xml. The message
 * ID selects the container whose document is primary. correctContainerIDandType rebuilds broken
 * container entries in place. extractSWEBMessage looks only at the first container.
 */
package org.rentatro.servicehandling.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.junit.Test;
import org.rentatro_project.serviceschemas.SWEBDocumentFormatType;
import org.rentatro_project.serviceschemas.SWEBDocumentTypeType;
import org.rentatro_project.serviceschemas.SWEBMessageType;

public class ServiceMessageTest {

	/**
	 * @return a service message with the given ID holding the containers of messages.xml
	 */
	static ServiceMessage message(int id) throws IOException {
		ServiceMessage m = new ServiceMessage();
		m.setMessageID(id);
		m.setMessages(new ServiceMessageDocuments(ServiceMessageDocumentsTest.xml()).getRawDocs());
		return m;
	}

	@Test
	public void primaryServiceMessageIsTheDocumentOfTheIndexedContainer() throws IOException {
		// Message ID 1 selects container 1, so the primary document is the serviceResponse element
		// and not the request in container 0.
		JAXBElement<?> doc = (JAXBElement<?>) message(1).getPrimaryServiceMessage();
		assertEquals("serviceResponse", doc.getName().getLocalPart());
		assertEquals("certificate issued", doc.getValue());
	}

	@Test
	public void correctContainerIDandTypeRewritesTheEntriesFromTheMessage() throws IOException {
		ServiceMessage m = message(0);
		List<Object> narration = m.getMessages().getMessageContainer().get(2).getMessageIDAndMessageFormatAndMessageType();
		SWEBMessageType message = (SWEBMessageType) narration.get(3);
		// Container 2 is damaged to [9, FAULT, message]: wrong ID, wrong type, and the format
		// entry removed.
		narration.set(0, 9);
		narration.set(2, SWEBDocumentTypeType.FAULT);
		narration.remove(1);
		List<Object> noMessage = m.getMessages().getMessageContainer().get(0).getMessageIDAndMessageFormatAndMessageType();
		// Container 0 loses its message, leaving only ID, format and type to test the case with
		// nothing to derive from.
		noMessage.remove(3);

		assertSame(m, ServiceMessage.correctContainerIDandType(m));
		// The ID 3 and type NARRATION follow from the narration message still held, not from the
		// values written before; the format E_UF is put back in second place.
		assertEquals(Arrays.asList(3, SWEBDocumentFormatType.E_UF, SWEBDocumentTypeType.NARRATION, message), narration);
		// A container without a message keeps its three entries as they were.
		assertEquals(Arrays.asList(0, SWEBDocumentFormatType.E_UF, SWEBDocumentTypeType.SERVICE_REQUEST), noMessage);
		assertNull(ServiceMessage.correctContainerIDandType(null));
	}

	@Test
	public void extractSWEBMessageSearchesTheFirstContainerOnly() throws IOException {
		ServiceMessage m = message(0);
		assertEquals("residence certificate for citizen 42",
				ServiceMessage.extractSWEBMessage(SWEBDocumentTypeType.SERVICE_REQUEST, m).getServiceRequest());
		// The service response sits in container 1, so searching the first container for it gives
		// null.
		assertNull(ServiceMessage.extractSWEBMessage(SWEBDocumentTypeType.SERVICE_RESPONSE, m));
		assertNull(ServiceMessage.extractSWEBMessage(SWEBDocumentTypeType.SERVICE_REQUEST, null));
	}
}
