/*
 * Looks up server components by JNDI name through one InitialContext that is created once per
 * process. getInstance lazily builds the single ServiceLocator, and its constructor opens the
 * context. Each typed getter then looks up a fixed name and casts the result to its interface. On
 * a NamingException, every typed getter wraps the error in ServiceLocatorException, while
 * getComponent logs it and returns null. All instance methods are synchronized on the one
 * instance, so lookups run one at a time.
 */
package org.rentatro.servicehandling.utils;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.LocalBinding;
import org.jboss.annotation.ejb.RemoteBinding;
import org.rentatro.ASManager.interfaces.IWAccessManager;
import org.rentatro.AdaptationLayer.interfaces.I_AdaptationLayer;
import org.rentatro.PolicyEnforcer.interfaces.IWPolicyEnforcer;
import org.rentatro.TaskManager.interfaces.IWTaskManager;
import org.rentatro.notification.interfaces.INotificationManager;
import org.rentatro.notification.interfaces.INotificationProducer;
import org.rentatro.servicehandling.exceptions.ServiceLocatorException;
import org.rentatro.servicehandling.interfaces.IServiceLocator;

/**
 * The JBoss binding annotations give the local and remote JNDI names under which this class is
 * registered.
 */
@LocalBinding(jndiBinding = "sweb/local/ServiceLocator")
@RemoteBinding(jndiBinding = "sweb/remote/ServiceLocator")
public class ServiceLocator implements IServiceLocator {
	
	private static final Logger log = Logger.getLogger(ServiceLocator.class);
	
	/**
	 * Set only through getInstance, and stays null until a construction succeeds.
	 */
	private static ServiceLocator _self = null; // singleton
	
	/**
	 * Assigned once by initInitialContext and read by every lookup after that.
	 */
	private Context initialContext = null;
	
	private Context bpelInitialContext = null;
	
	/**
	 * Private, so instances come only from getInstance. A NamingException raised in
	 * initInitialContext propagates out and aborts construction.
	 */
	private ServiceLocator() throws ServiceLocatorException {
		log.info("-> starting processing ...");
		initInitialContext();
		log.debug("-> ... processing DONE!");
	}

	/**
	 * Appends ".JNDI_LOCAL" to the given name before the lookup, so "Foo" is looked up as
	 * "Foo.JNDI_LOCAL". On a NamingException it logs and returns null instead of throwing, so
	 * callers must check the result for null.
	 */
	public synchronized Object getComponent(String ServiceName) {
		
		log.debug("-> starting processing ... " + ServiceName);
		Object ret = null;
		
		try
		{
			ret = initialContext.lookup(ServiceName + ".JNDI_LOCAL");
			
			log.debug("got reference of " + ServiceName);
		}
		catch (NamingException nex)
		{
			log.error("caught ex: " + ServiceName + ".JNDI_LOCAL " + nex.toString());
		}
		
		log.debug("-> ... done!");
		
		return ret;
	}
	
	/**
	 * @throws ServiceLocatorException 
	 */
	public final static synchronized ServiceLocator getInstance() throws ServiceLocatorException {
		log.info("-> starting processing ...");
		// Creation happens while the class-level lock is held, so concurrent first calls build
		// only one instance. If the constructor throws, _self stays null and the next call tries
		// again.
		if (_self == null) { // create singleton
			_self = new ServiceLocator();
		}
		
		return _self;
	}
	
	/**
	 * @see org.rentatro.servicehandling.interfaces.IServiceLocator#getTaskManager
	 * @see {@link IWTaskManager}
	 */
	public synchronized IWTaskManager getTaskManager() throws ServiceLocatorException {
		
		log.debug("-> starting processing ...");
		
		IWTaskManager ret = null;
		
		try
		{
			ret = (IWTaskManager) initialContext.lookup("sweb/local/TaskManager");
			
			log.debug("got the reference!");
		}
		catch (NamingException nex)
		{
			log.error("caught ex: " + "sweb/local/TaskManager" + nex.toString());
			throw new ServiceLocatorException(nex);
		}
		
		log.debug("-> ... processing DONE!");
		
		return ret;
	}
	
	/**
	 * @see org.rentatro.servicehandling.interfaces.IServiceLocator#getNotificationManager
	 */
	public synchronized INotificationManager getNotificationManager() throws ServiceLocatorException {
		log.debug("-> starting processing ...");
		
		INotificationManager ret = null;
		
		try{
			ret = (INotificationManager) initialContext.lookup("sweb/local/NotificationManager");
			log.debug("got the reference!sweb/local/NotificationManager");
		}
		catch(NamingException nex){
			log.error("caught ex: " + "sweb/local/NotificationManager" + nex.toString());
			throw new ServiceLocatorException(nex);
		}
		
		log.debug("-> ... processing DONE!");
		
		return ret;
	}
	
	/**
	 * @see org.rentatro.servicehandling.interfaces.IServiceLocator#getNotificationProducer
	 */
	public synchronized INotificationProducer getNotificationProducer(int type) throws ServiceLocatorException {
		log.debug("-> starting processing ... [" + type + "]");
		
		INotificationProducer ret = null;
		
		try{
			// Type 1 is e-mail, 2 is SMS and 3 is SOAP. Any other value leaves ret null. A
			// NamingException is wrapped in a ServiceLocatorException.
			switch (type) {
				case 1: // e-mail
					ret = (INotificationProducer) initialContext.lookup("sweb/local/EmailNotificationProducer");
					break;
				
				case 2: // SMS
					ret = (INotificationProducer) initialContext.lookup("sweb/local/SMSNotificationProducer");
					break;
					
				case 3: // SOAP
					ret = (INotificationProducer) initialContext.lookup("sweb/local/SOAPNotificationProducer");
					break;
					
				default:
					break;
			}
			
			// Also reached with null for any type outside 1 to 3, so an unknown type gives the
			// caller null rather than an exception.
			if (ret == null){
				log.info("couldnt get any NotificatioManager");
			}
		}
		catch(NamingException e){
			// The stack trace goes to standard error rather than through the logger before the
			// exception is wrapped.
			e.printStackTrace();
			throw new ServiceLocatorException(e);
		}
		
		return ret;
	}
	
	/**
	 * @see org.rentatro.servicehandling.interfaces.IServiceLocator#getPolicyEnforcer
	 */
	public synchronized IWPolicyEnforcer getPolicyEnforcer() throws ServiceLocatorException {
		log.debug("-> starting processing ...");
		
		IWPolicyEnforcer ret = null;
		try {
			ret = (IWPolicyEnforcer) initialContext.lookup("sweb/local/PolicyEnforcer");
		} catch (NamingException e) {
			log.error("caught ex: " + "sweb/local/PolicyEnforcer" + e.toString());
			throw new ServiceLocatorException(e);
		}
		
		log.debug("-> ... processing DONE!");
		
		return ret;
	}

	/**
	 * @see org.rentatro.servicehandling.interfaces.IServiceLocator#getAccessManager
	 * @see {@link IWAccessManager}
	 */
	public synchronized IWAccessManager getAccessManager() throws ServiceLocatorException
	{
		log.debug("-> starting processing ...");
		
		IWAccessManager ret = null;
		
		try
		{
			// Unlike the other getters, this one reads the context through getInitialContext and
			// uses a name without the "sweb/local/" prefix.
			ret = (IWAccessManager) getInitialContext().lookup("IWAccessManager");
			log.debug("got the reference!");
		}
		catch (NamingException nex)
		{
			log.error("caught ex: " + nex.toString());
			throw new ServiceLocatorException(nex);
		}
		
		log.debug("-> ... processing DONE!");
		
		return ret;
	}

	/**
	 * @see org.rentatro.servicehandling.interfaces.IServiceLocator#getAdaptationLayer
	 * @see {@link I_AdaptationLayer}
	 */
	public synchronized I_AdaptationLayer getAdaptationLayer() throws ServiceLocatorException {
		
		log.debug("-> starting processing ...");
		
		I_AdaptationLayer ret = null;
		
		try
		{
			ret = (I_AdaptationLayer) initialContext.lookup("sweb/local/AdaptationLayer");
			log.debug("got the reference!");
		}
		catch (NamingException nex)
		{
			log.error("caught ex: " + nex.toString());
			throw new ServiceLocatorException(nex);
		}
		
		log.debug("-> ... processing DONE!");
		
		return ret;
	}

	/**
	 * Returns the shared context itself, so code that looks names up through it directly does not
	 * get the exception wrapping that the typed getters apply.
	 */
	public synchronized Context getInitialContext(){
		log.debug("-> starting processing ...");
		
		return initialContext;
	}
	
	private void initInitialContext() throws ServiceLocatorException {
		log.info("-> starting processing ... initInitialContext()");
		
		try	{
			// A no-argument InitialContext takes its settings from system properties and
			// jndi.properties. Those settings are logged right after the context is created, which
			// shows which naming provider was picked up.
			initialContext = new InitialContext();
			
			Hashtable<?,?> ht = initialContext.getEnvironment();
			log.info(ht.toString());
		}
		catch (NamingException ex) { 
			log.error("caught exep: " + ex.toString());
			throw new ServiceLocatorException (ex); 
		}
		
		log.debug("-> ... processing DONE!");
	}
}
