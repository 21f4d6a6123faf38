package org.rentatro.servicehandling.interfaces;

import javax.jws.WebMethod;
import javax.jws.WebService;

import org.rentatro_project.serviceschemas.SWEBServiceMessageType;

/**
 * The interface of the ServiceHandling - BPEL wrapper SessionBean.
 *
 */
@WebService(name="I_SHBPELWrapper",
		targetNamespace="http://www.sweb-project.org/sh/bpelws")
public interface IServiceHandlingBPELWrapper {

	/**
	 * Forwards a BPEL document. 
	 * @param document the XML document
	 * @return Was the forwarding process successful?
	 */
	@WebMethod
	boolean forwardDocument(SWEBServiceMessageType document);
 
	@WebMethod
	boolean validateSignature(SWEBServiceMessageType document);
	
	/**
	 * Returns a message rather than a flag, so the caller gets the timestamped document back.
	 */
	@WebMethod
	SWEBServiceMessageType timestampDocument(SWEBServiceMessageType document);

	/**
	 * Declared void, so the caller gets no result telling whether the response was sent.
	 */
	@WebMethod
	void sendMobileClientResponse(SWEBServiceMessageType document);

	@WebMethod
	boolean removeSessionID(String sessionID);

}
