/*
 * Checks the string setters and getters of Task, the replacement of its parameters, and the
 * wrapping of its documents. Role, document status and service status are matched without regard
 * to case and read back in their schema spelling. The service ID must match exactly. A refused
 * value leaves the field as it was.
 */
package org.rentatro.servicehandling.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Properties;

import org.junit.Test;
import org.rentatro_project.serviceschemas.SWEBRoleType;
import org.rentatro_project.serviceschemas.SWEBServiceIDType;
import org.rentatro_project.serviceschemas.SWEBTaskDocumentStatusType;
import org.rentatro_project.serviceschemas.SWEBTaskServiceStatusType;

public class TaskTest {

	@Test
	public void stringSettersTakeTheKnownValues() {
		Task task = new Task();
		// A new task reports NotSpecified as its service ID before any setter runs.
		assertEquals("NotSpecified", task.getServiceIDAsString());
		for(SWEBServiceIDType id : SWEBServiceIDType.values()){
			// Service IDs are set in their exact schema spelling only, because the next test shows
			// that a case change is refused.
			assertTrue(task.setServiceIDAsString(id.value()));
			assertEquals(id.value(), task.getServiceIDAsString());
		}
		for(SWEBRoleType role : SWEBRoleType.values()){
			// An uppercased role is accepted, and the getter returns the schema spelling, not the
			// text that was passed in.
			assertTrue(task.setRoleAsString(role.value().toUpperCase()));
			assertEquals(role.value(), task.getRoleAsString());
		}
		for(SWEBTaskDocumentStatusType status : SWEBTaskDocumentStatusType.values()){
			// ERROR is left out of this loop, so whether the setter accepts it is not checked.
			if(status != SWEBTaskDocumentStatusType.ERROR){
				assertTrue(task.setDocumentStatusAsString(status.value().toLowerCase()));
				assertEquals(status.value(), task.getDocumentStatusAsString());
			}
		}
		for(SWEBTaskServiceStatusType status : SWEBTaskServiceStatusType.values()){
			assertTrue(task.setServiceStatusAsString(status.value().toUpperCase()));
			assertEquals(status.value(), task.getServiceStatusAsString());
		}
	}

	@Test
	public void stringSettersRefuseOtherValuesAndKeepTheField() {
		Task task = new Task();
		// Known values are set first, so that the refusals below can be seen to keep them.
		task.setServiceIDAsString("emInvoice");
		task.setRoleAsString("Citizen");
		task.setDocumentStatusAsString("Open");
		task.setServiceStatusAsString("Locked");
		// EMINVOICE differs from emInvoice only in case and is refused, unlike the other three
		// setters.
		assertFalse(task.setServiceIDAsString("EMINVOICE"));
		assertFalse(task.setRoleAsString("Mayor"));
		assertFalse(task.setDocumentStatusAsString("Pending"));
		// Open is a document status but not a service status, so the service status setter refuses
		// it.
		assertFalse(task.setServiceStatusAsString("Open"));
		assertEquals("emInvoice", task.getServiceIDAsString());
		assertEquals("Citizen", task.getRoleAsString());
		assertEquals("Open", task.getDocumentStatusAsString());
		assertEquals("Locked", task.getServiceStatusAsString());
	}

	@Test
	public void setTaskParametersReplacesTheParameters() {
		Task task = new Task();
		Properties first = new Properties();
		first.setProperty("citizen", "42");
		first.setProperty("office", "town hall");
		assertTrue(task.setTaskParameters(first));
		assertEquals(first, task.getTaskParameters());

		Properties second = new Properties();
		second.setProperty("copies", "2");
		assertTrue(task.setTaskParameters(second));
		assertEquals(second, task.getTaskParameters());
		// A single parameter remains, which shows that the second set replaced the first two
		// entries rather than being added to them.
		assertEquals(1, task.getParameters().getParameter().size());
		// A null parameter set is refused with false.
		assertFalse(task.setTaskParameters(null));
	}

	@Test
	public void serviceDocumentsWrapTheTasksDocuments() throws IOException {
		Task task = new Task();
		// The three containers of messages.xml are read back through getServiceDocuments in their
		// original order.
		task.setDocuments(ServiceMessageTest.message(0));
		assertEquals(3, task.getServiceDocuments().getNumOfDocuments());
		assertEquals("certificate issued", task.getServiceDocuments().getDocument(1).getServiceResponse());
	}
}
