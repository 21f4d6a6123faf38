/*
 * Publishes EchoServiceHandling at a free local port with the JAX-WS Endpoint API, builds a client
 * proxy from the WSDL the endpoint serves, and calls all three operations through it. Schema
 * objects must come back intact. The static received field is the only channel from the server
 * side back to the test method, and the endpoint is stopped whatever the outcome.
 */
package org.rentatro.servicehandling.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.URL;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

import org.junit.Test;
import org.rentatro.servicehandling.schemas.ServiceMessage;
import org.rentatro.servicehandling.schemas.ServiceMessageDocuments;
import org.rentatro.servicehandling.schemas.ServiceMessageDocumentsTest;
import org.rentatro_project.serviceschemas.SWEBMessageType;
import org.rentatro_project.serviceschemas.SWEBServiceMessageType;

/**
 * Publishes a test implementation of the web-service contract and calls it through a client proxy.
 */
public class ServiceHandlingOverWSTest {

	/**
	 * The service is published under this namespace and looked up by a QName built from it, so
	 * both sides must use the same constant for Service.create to find the service in the WSDL.
	 */
	static final String NAMESPACE = "http://www.sweb-project.org/sh/shws";

	@WebService(endpointInterface = "org.rentatro.servicehandling.interfaces.IServiceHandlingOverWS",
			serviceName = "ServiceHandling", targetNamespace = NAMESPACE)
	public static class EchoServiceHandling implements IServiceHandlingOverWS {

		/**
		 * Set by callbackService on the server side and read by the test once the call has
		 * returned; it is static because the test keeps no reference to the published instance.
		 */
		static SWEBServiceMessageType received;

		public SWEBMessageType startServiceRequest(String sessionID, SWEBMessageType message) {
			SWEBMessageType response = new SWEBMessageType();
			// The session ID prefixes the request text, so session "s1" with request "residence
			// certificate" answers "s1: residence certificate".
			response.setServiceResponse(sessionID + ": " + message.getServiceRequest());
			return response;
		}

		public SWEBMessageType serviceRequest(String sessionID, SWEBMessageType message) {
			return message;
		}

		public boolean callbackService(SWEBServiceMessageType message) {
			received = message;
			return true;
		}
	}

	@Test
	public void schemaTypesCrossTheServiceIntact() throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed again so that the
		// endpoint can bind that port itself.
		try(ServerSocket socket = new ServerSocket(0)){
			port = socket.getLocalPort();
		}
		String address = "http://127.0.0.1:" + port + "/ServiceHandling";
		Endpoint endpoint = Endpoint.publish(address, new EchoServiceHandling());
		try{
			IServiceHandlingOverWS client = Service.create(new URL(address + "?wsdl"), new QName(NAMESPACE, "ServiceHandling"))
					.getPort(IServiceHandlingOverWS.class);

			SWEBMessageType request = new SWEBMessageType();
			request.setServiceRequest("residence certificate");
			assertEquals("s1: residence certificate", client.startServiceRequest("s1", request).getServiceResponse());
			SWEBMessageType narration = new SWEBMessageType();
			narration.setNarration("signature checked");
			assertEquals("signature checked", client.serviceRequest("s1", narration).getNarration());

			ServiceMessage message = new ServiceMessage();
			message.setMessageID(1);
			message.setMessages(new ServiceMessageDocuments(ServiceMessageDocumentsTest.xml()).getRawDocs());
			assertTrue(client.callbackService(message));
			assertEquals(1, EchoServiceHandling.received.getMessageID());
			// Both sides are compared by their written XML text.
			assertEquals(new ServiceMessageDocuments(message.getMessages()).getDocsAsString(),
					new ServiceMessageDocuments(EchoServiceHandling.received.getMessages()).getDocsAsString());
		}finally{
			// Stopping in finally releases the port's HTTP server even when an assertion above
			// fails.
			endpoint.stop();
		}
	}
}
