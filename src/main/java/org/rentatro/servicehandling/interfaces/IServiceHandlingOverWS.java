package org.rentatro.servicehandling.interfaces;

import javax.jws.WebMethod;
import javax.jws.WebService;

import org.rentatro_project.serviceschemas.SWEBMessageType;
import org.rentatro_project.serviceschemas.SWEBServiceMessageType;

/**
 * The interface of the ServiceHandling - Web Service SOAP based tier. The
 * {@link SWEBMessageType} return value of the functions is needed to support
 * that architecture which uses security zone layers. The returned
 * {@link SWEBMessageType} holds 3 possible message types:
 * <ul>
 * <li>Faulty {@link MessageType}: cases of generated faults and problems</li>
 * <li>Narration {@link MessageType}: human readable narration of problematic
 * occasions</li>
 * <li>{@link ServiceResponseType}: the response of the "pure" service</li>
 * </ul>
 * 
 * 
 */
@WebService(name="I_ServiceHandling", 
		targetNamespace="http://www.sweb-project.org/sh/shws")
public interface IServiceHandlingOverWS {

	/**
	 * The process starts with a request from the user. This can be done
	 * by using the {@link IServiceHandlingOverWSWrapper}.
	 * 
	 * @param sessionID
	 *            unique ID of the service invocation
	 * @param message
	 *            the user's original request. This should be taken from an XML
	 *            file
	 * @return The response of the Service Handling module in a form that should
	 *         be sent to the client
	 */
	@WebMethod
	SWEBMessageType startServiceRequest(String sessionID, SWEBMessageType message);
	
	/**
	 * This is the main service invocation function, that should be called from
	 * the security zone modules.
	 * 
	 * @param sessionID
	 *            unique ID of the service invocation
	 * @param message
	 *            a list of documents if the request is a second-stage one or a
	 *            static and dynamic request document from the user.
	 * @return The response of the Service Handling module in a form that should
	 *         be sent to the client.
	 */
	@WebMethod
	SWEBMessageType serviceRequest(String sessionID, SWEBMessageType message);

	/**
	 * It is used for handling asynchronous requests from the
	 * security zone modules.
	 * 
	 * @param message
	 *            a list of documents if the request is a second-stage one or a
	 *            static and dynamic request document from the user.
	 * @return whether the callback was handled successfully
	 */
	@WebMethod
	boolean callbackService(SWEBServiceMessageType message);
}
