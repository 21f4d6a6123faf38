package org.rentatro.servicehandling.interfaces;

import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * This interface is a wrapper for the other services in the form, that other
 * parts of the system can get informed about the status of the services.
 * 
 */
@WebService(name="I_ServiceHandlingWrapper", 
		targetNamespace="http://www.sweb-project.org/sh/shwswrapper")
public interface IServiceHandlingOverWSWrapper {

	/**
	 * Return list of document that are ready to be processed for a specific
	 * user.
	 * 
	 * @param sessionID
	 *            unique ID of the service invocation
	 * @param userID
	 *            unique identification ID of the user
	 * @return List of document identification numbers that identify task
	 */
	@WebMethod
	public String listOfPendingDocuments(String sessionID, String userID);

	/**
	 * Get a specific pending document.
	 * 
	 * @param sessionID
	 *            unique ID of the service invocation
	 * @param documentID
	 *            unique ID of the document
	 * @return the requested document
	 */
	@WebMethod
	public String getPendingDocument(String sessionID, String documentID);

	/**
	 * Send output to the Web Tier.
	 * 
	 * @param sessionID
	 *            unique ID of the service invocation
	 * @param output
	 *            the desired HTML fragment
	 * @return true if the content is accepted false otherwise
	 */
	@WebMethod
	public boolean WebTierOutput(String sessionID, String output);
}
