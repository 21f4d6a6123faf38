/*
 * Remote EJB contract that returns a Properties configuration for a given service ID string.
 */
package org.rentatro.servicehandling.interfaces;

import java.util.Properties;

import javax.ejb.Remote;

@Remote
public interface IServiceHandlingOverEJB {

	public static final String JNDI_REMOTE = "sweb/remote/ServiceHandling";
		
	public Properties getConfig(String serviceID);
	
}
