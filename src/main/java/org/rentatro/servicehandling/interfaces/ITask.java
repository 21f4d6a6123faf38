/*
 * Declares the contract for a task record: its IDs, session, user, service, role, document and
 * service status, dates, attached message documents and parameters. The status constants alias the
 * generated enum values, so callers can compare them by identity.
 */
package org.rentatro.servicehandling.interfaces;

import java.util.Date;
import java.util.Properties;

import org.rentatro.servicehandling.schemas.ServiceMessageDocuments;
import org.rentatro_project.serviceschemas.SWEBTaskDocumentStatusType;
import org.rentatro_project.serviceschemas.SWEBTaskServiceStatusType;

public interface ITask {

	public static final SWEBTaskDocumentStatusType DOC_STATUS_ACCEPTED = SWEBTaskDocumentStatusType.ACCEPTED;
	public static final SWEBTaskDocumentStatusType DOC_STATUS_DECLINED = SWEBTaskDocumentStatusType.DECLINED;
	public static final SWEBTaskDocumentStatusType DOC_STATUS_OPEN = SWEBTaskDocumentStatusType.OPEN;
	public static final SWEBTaskDocumentStatusType DOC_STATUS_CLOSED = SWEBTaskDocumentStatusType.CLOSED;
	/**
	 * In Task, ERROR marks a failed string match, so setDocumentStatusAsString can never set it.
	 */
	public static final SWEBTaskDocumentStatusType DOC_STATUS_ERROR = SWEBTaskDocumentStatusType.ERROR;
	
	public static final SWEBTaskServiceStatusType SRV_STATUS_LOCKED = SWEBTaskServiceStatusType.LOCKED;
	public static final SWEBTaskServiceStatusType SRV_STATUS_UNLOCKED = SWEBTaskServiceStatusType.UNLOCKED;
	
	public long getTaskID(); 
	public void setTaskID(long taskID);
	public String getSessionID();
	public void setSessionID(String sessionID); 
	public String getUserID(); 
	public void setUserID(String userID);
	public String getServiceIDAsString();
	/**
	 * The string setters report whether the value matched a known constant; in Task, an unmatched
	 * value leaves the field unchanged and returns false.
	 */
	public boolean setServiceIDAsString(String value);
	public String getRoleAsString();
	public boolean setRoleAsString(String value);
	public String getDocumentStatusAsString();
	public boolean setDocumentStatusAsString(String value);
	public String getServiceStatusAsString();
	public boolean setServiceStatusAsString(String value);
	public Date getIncomingDate();
	public void setIncomingDate(Date value);
	public Date getDeadline();
	public void setDeadline(Date value);
	public ServiceMessageDocuments getServiceDocuments();
	public void setServiceDocuments(ServiceMessageDocuments value);
	/**
	 * In Task, this Properties view is built once from the parameter list and cached until
	 * setTaskParameters replaces that list.
	 */
	public Properties getTaskParameters();
	public boolean setTaskParameters(Properties props);
	
}
