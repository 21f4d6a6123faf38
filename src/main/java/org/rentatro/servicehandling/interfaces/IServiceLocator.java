package org.rentatro.servicehandling.interfaces;

import org.jboss.annotation.ejb.Local;

@Local
public interface IServiceLocator {
	
	/**
	 * Local and remote JNDI names for the same locator; in-process callers use the local one.
	 */
	public static final String JNDI_LOCAL = "sweb/local/ServiceLocator"; 
	public static final String JNDI_REMOTE = "sweb/remote/ServiceLocator"; 
	
	/**
	 * Get the requested component that supports the interface or service
	 * specified by the parameter <code>component</code>.
	 * 
	 * @param component
	 * the name of the component needed
	 * @return the requested component cast as an <code>Object</code>
	 */
	public Object getComponent(String component);
	
}
