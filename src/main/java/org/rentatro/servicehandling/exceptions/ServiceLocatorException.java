/*
 * Checked exception with the same shape: four constructors forward an optional message and cause
 * unchanged to Exception.
 */
package org.rentatro.servicehandling.exceptions;

public class ServiceLocatorException extends Exception{

	public ServiceLocatorException() {
		super();
	}

	public ServiceLocatorException(String message) {
		super(message);
	}

	public ServiceLocatorException(Throwable cause) {
		super(cause);
	}

	public ServiceLocatorException(String message, Throwable cause) {
		super(message, cause);
	}

}
