/*
 * Checked exception whose four constructors pass an optional message and cause straight to
 * Exception, so callers must declare or catch it.
 */
package org.rentatro.servicehandling.exceptions;

public class ServiceHandlingException extends Exception{

	public ServiceHandlingException() {
		super();
	}

	public ServiceHandlingException(String message) {
		super(message);
	}

	public ServiceHandlingException(Throwable cause) {
		super(cause);
	}

	public ServiceHandlingException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
