/*
 * Binds objects under JNDI names in simple-jndi's in-memory context and checks that ServiceLocator
 * hands back the very same instances. When a name is unbound, the typed getters throw
 * ServiceLocatorException, while getComponent and getNotificationProducer give null. The static
 * context is shared by both tests, and its subcontexts are created once for the class.
 */
package org.rentatro.servicehandling.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.rentatro.ASManager.interfaces.IWAccessManager;
import org.rentatro.AdaptationLayer.interfaces.I_AdaptationLayer;
import org.rentatro.PolicyEnforcer.interfaces.IWPolicyEnforcer;
import org.rentatro.TaskManager.interfaces.IWTaskManager;
import org.rentatro.notification.interfaces.INotificationManager;
import org.rentatro.notification.interfaces.INotificationProducer;
import org.rentatro.servicehandling.exceptions.ServiceLocatorException;

/**
 * Runs on simple-jndi's in-memory naming service (src/test/resources/jndi.properties).
 */
public class ServiceLocatorTest {

	/**
	 * The order matches the bound array and the getter calls below. Producers 1, 2 and 3 are the
	 * Email, SMS and SOAP names, and getComponent("ServiceHandling") reads the name with the
	 * .JNDI_LOCAL suffix.
	 */
	static final String[] NAMES = { "sweb/local/TaskManager", "sweb/local/NotificationManager",
			"sweb/local/EmailNotificationProducer", "sweb/local/SMSNotificationProducer",
			"sweb/local/SOAPNotificationProducer", "sweb/local/PolicyEnforcer", "IWAccessManager",
			"sweb/local/AdaptationLayer", "ServiceHandling.JNDI_LOCAL" };

	static Context context;

	@BeforeClass
	public static void createSubcontexts() throws NamingException {
		context = new InitialContext();
		// The parent subcontext has to exist before sweb/local can be created under it.
		context.createSubcontext("sweb");
		context.createSubcontext("sweb/local");
	}

	@After
	public void unbind() throws NamingException {
		// Every name is unbound after each test, so bindings never leak into the next test. JNDI
		// unbind succeeds for a name that is not bound, which the second test relies on because it
		// binds only one name.
		for(String name : NAMES)
			context.unbind(name);
	}

	@Test
	public void gettersHandBackTheBoundObjects() throws Exception {
		// Each anonymous class gives a distinct instance, so assertSame proves which binding every
		// getter returned, including the three producers.
		Object[] bound = { new IWTaskManager(){}, new INotificationManager(){}, new INotificationProducer(){},
				new INotificationProducer(){}, new INotificationProducer(){}, new IWPolicyEnforcer(){},
				new IWAccessManager(){}, new I_AdaptationLayer(){}, new Object() };
		for(int i = 0; i < NAMES.length; i++)
			context.bind(NAMES[i], bound[i]);

		ServiceLocator locator = ServiceLocator.getInstance();
		assertSame(bound[0], locator.getTaskManager());
		assertSame(bound[1], locator.getNotificationManager());
		assertSame(bound[2], locator.getNotificationProducer(1));
		assertSame(bound[3], locator.getNotificationProducer(2));
		assertSame(bound[4], locator.getNotificationProducer(3));
		assertSame(bound[5], locator.getPolicyEnforcer());
		assertSame(bound[6], locator.getAccessManager());
		assertSame(bound[7], locator.getAdaptationLayer());
		assertSame(bound[8], locator.getComponent("ServiceHandling"));
	}

	@Test
	public void unboundNamesThrowOrGiveNull() throws Exception {
		ServiceLocator locator = ServiceLocator.getInstance();
		// Each typed getter must throw on a missing binding; reaching fail() means one of them
		// returned.
		for(Callable<?> getter : Arrays.<Callable<?>>asList(locator::getTaskManager, locator::getNotificationManager,
				locator::getPolicyEnforcer, locator::getAccessManager, locator::getAdaptationLayer, () -> locator.getNotificationProducer(1))){
			try{
				getter.call();
				fail();
			}catch(ServiceLocatorException e){}
		}
		// With nothing bound, getComponent gives null instead of throwing.
		assertNull(locator.getComponent("ServiceHandling"));

		context.bind("sweb/local/EmailNotificationProducer", new INotificationProducer(){});
		// Although an Email producer is bound, number 4 gives null, so numbers beyond 3 map to no
		// name.
		assertNull(locator.getNotificationProducer(4));
	}
}
