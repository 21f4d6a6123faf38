package org.rentatro.servicehandling.schemas;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.rentatro.servicehandling.interfaces.ITask;
import org.rentatro_project.serviceschemas.SWEBRoleType;
import org.rentatro_project.serviceschemas.SWEBServiceIDType;
import org.rentatro_project.serviceschemas.SWEBTaskDocumentStatusType;
import org.rentatro_project.serviceschemas.SWEBTaskParameterContainerType;
import org.rentatro_project.serviceschemas.SWEBTaskParameterType;
import org.rentatro_project.serviceschemas.SWEBTaskServiceStatusType;
import org.rentatro_project.serviceschemas.SWEBTaskType;

/**
 * Wrapper class for {@link SWEBTaskType} 
 * 
 */
public class Task extends SWEBTaskType implements ITask {
	
	Logger log = Logger.getLogger(Task.class);
	/**
	 * Lazily built views. setTaskParameters resets params, but docs is never rebuilt on its own.
	 */
	private ServiceMessageDocuments docs = null;
	private Properties params = null;

	/**
	 * Enables easier access to the value of the contained {@link SWEBTaskDocumentStatusType}.
	 * 
	 * @return a String representation of the object's document status 
	 */
	public String getDocumentStatusAsString() {
		// Throws NullPointerException when no document status is set; the same holds for the
		// service status and role getters.
		return this.getDocumentStatus().value();
	}

	/**
	 * Enables easier access to the value of the contained {@link ServiceMessageDocuments}.
	 * 
	 * @return the encapsulated {@link ServiceMessageDocuments}
	 */
	public ServiceMessageDocuments getServiceDocuments() {
		// Cached after the first call, so later changes to getDocuments() are not seen unless
		// setServiceDocuments replaces the cache.
		if(docs == null)
			docs = new ServiceMessageDocuments(this.getDocuments().getMessages());
		return docs;
	}

	/**
	 * Enables easier access to the value of the contained {@link SWEBTaskServiceStatusType}.
	 * 
	 * @return a String representation of the object's service status 
	 */
	public String getServiceStatusAsString() {
		return this.getServiceStatus().value();
	}


	/**
	 * Enables easier access to the Task's
	 * <code>List&lt;SWEBTaskParameterType&gt;</code> by converting to a
	 * <code>Properties</code> object.
	 * 
	 * @return a <code>Properties</code> representation of the task's
	 *         parameters.
	 */	
	public Properties getTaskParameters(){
		 // Built once from the parameter container; with no container the result is an empty
		 // Properties. A repeated key keeps its last value. A null key or value makes setProperty
		 // throw NullPointerException.
		 if(this.params == null){
			 this.params = new Properties();
			 SWEBTaskParameterContainerType cont =  super.getParameters();
			 if(cont != null){
				 List<SWEBTaskParameterType> params = cont.getParameter();
				 Iterator<SWEBTaskParameterType> i = params.iterator();
				 while(i.hasNext()){
					 SWEBTaskParameterType item = i.next();
					 this.params.setProperty(item.getKey(), item.getValue());
				 }
			 }
		 }
		 // The cached object itself is returned. Edits to it do not reach the schema parameters;
		 // setTaskParameters must be used for that.
		 return this.params;
	}

	/**
	 * Enables easier access to the value of the contained {@link SWEBRoleType}.
	 * 
	 * @return a String representation of the object's role 
	 */
	public String getRoleAsString() {
		return super.getRole().value();
	}

	/**
	 * Sets the internal document status type based the given {@link String}
	 * parameter. If the given {@link String} cannot be matched to the
	 * corresponding object field, the method returns <code>false</code>.
	 * 
	 * @param value string representation of the field
	 * @return set success
	 */
	public boolean setDocumentStatusAsString(String value) {
		// ERROR is the no-match marker, so ERROR can never be set through this method. Matching
		// ignores case. A null value throws NullPointerException.
		SWEBTaskDocumentStatusType type = DOC_STATUS_ERROR;
		if(value.toLowerCase().equals(DOC_STATUS_ACCEPTED.value().toLowerCase())){
			type = DOC_STATUS_ACCEPTED;
		}else if(value.toLowerCase().equals(DOC_STATUS_OPEN.value().toLowerCase())){
			type = DOC_STATUS_OPEN;
		}else if(value.toLowerCase().equals(DOC_STATUS_CLOSED.value().toLowerCase())){
			type = DOC_STATUS_CLOSED;
		}else if(value.toLowerCase().equals(DOC_STATUS_DECLINED.value().toLowerCase())){
			type = DOC_STATUS_DECLINED;
		}
		if(type == DOC_STATUS_ERROR)
			return false;
		else
			this.setDocumentStatus(type);
		return true;
	}
	
	/**
	 * Sets the internal wrapped {@link ServiceMessageDocuments} 
	 * to the value of the {@link ServiceMessageDocuments} parameter.
	 * 
	 * @param value the new value for the internal field
	 */
	public void setServiceDocuments(ServiceMessageDocuments value) {
		this.docs = value;
	}
	
	/**
	 * Sets the task's parameters from the given <code>Properties</code>.
	 * 
	 * @param props the new parameters
	 * @return <code>true</code> if parameters were given
	 */
	public boolean setTaskParameters(Properties props){
		boolean result = false;
		if(props != null){
			// A new container replaces the old one, so parameters missing from props are dropped.
			// keySet covers only direct entries, so defaults of props are not copied. Order
			// follows the hash table, not insertion.
			SWEBTaskParameterContainerType cont = new SWEBTaskParameterContainerType();
			List<SWEBTaskParameterType> params =  cont.getParameter();
			Set keys = props.keySet();
			Iterator i = keys.iterator();
			while(i.hasNext()){
				String key = (String)i.next();
				String value = props.getProperty(key);
				SWEBTaskParameterType param = new SWEBTaskParameterType();
				param.setKey(key);
				param.setValue(value);
				params.add(param);
			}
			super.setParameters(cont);
			// drop the cached view so getTaskParameters() rebuilds it
			this.params = null;
			result = true;
		}
		return result;
	}

	/**
	 * Sets the internal service status type based the given {@link String}
	 * parameter. If the given {@link String} cannot be matched to the
	 * corresponding object field, the method returns <code>false</code>.
	 * 
	 * @param value string representation of the field
	 * @return set success
	 */
	public boolean setServiceStatusAsString(String value) {
		// Matching ignores case; a null value throws NullPointerException.
		SWEBTaskServiceStatusType type = null;
		if(value.toLowerCase().equals(SWEBTaskServiceStatusType.LOCKED.value().toLowerCase())){
			type = SWEBTaskServiceStatusType.LOCKED;
		}else if(value.toLowerCase().equals(SWEBTaskServiceStatusType.UNLOCKED.value().toLowerCase())){
			type = SWEBTaskServiceStatusType.UNLOCKED;
		}
		if(type == null)
			return false;
		else
			this.setServiceStatus(type);
		return true;
	}

	/**
	 * Sets the internal role status type based the given {@link String}
	 * parameter. If the given {@link String} cannot be matched to the
	 * corresponding object field, the method returns <code>false</code>.
	 * 
	 * @param value string representation of the field
	 * @return set success
	 */
	public boolean setRoleAsString(String value) {
		SWEBRoleType type = null;
		if(value.toLowerCase().equals(SWEBRoleType.CITIZEN.value().toLowerCase())){
			type = SWEBRoleType.CITIZEN;
		}else if(value.toLowerCase().equals(SWEBRoleType.CIVIL_SERVANT.value().toLowerCase())){
			type = SWEBRoleType.CIVIL_SERVANT;
		}else if(value.toLowerCase().equals(SWEBRoleType.SERVER.value().toLowerCase())){
			type = SWEBRoleType.SERVER;
		}
		if(type == null)
			return false;
		else
			super.setRole(type);
		return true;
	}

	/**
	 * Sets the internal service ID type based the given {@link String}
	 * parameter. If the given {@link String} cannot be matched to the
	 * corresponding object field, the method returns <code>false</code>.
	 * 
	 * @param value string representation of the field
	 * @return set success
	 */
	public boolean setServiceIDAsString(String value) {
		SWEBServiceIDType sid = null;
		// Unlike the other setters, matching here is case-sensitive, and only these two service
		// IDs are accepted.
		if(value.equals(SWEBServiceIDType.M_RESIDENCE_CERTIFICATION_SERVICE.value()))
			sid = SWEBServiceIDType.M_RESIDENCE_CERTIFICATION_SERVICE;
		else if(value.equals(SWEBServiceIDType.EM_INVOICE.value()))
			sid = SWEBServiceIDType.EM_INVOICE;
		if(sid == null)
			return false;
		super.setServiceID(sid);
		return true;
	}

	/**
	 * Enables easier access to the value of the contained {@link SWEBServiceIDType}.
	 * 
	 * @return a String representation of the object's service ID 
	 */
	public String getServiceIDAsString() {
		// Unset gives "NotSpecified".
		if(super.serviceID == null)
			return "NotSpecified";
		return super.getServiceID().value();
	}
	
	/**
	 * Sets the internal deadline field to the new value.
	 * @param value the expiration date of the task
	 */
	public void setDeadline(Date value) {
		// Stores the given Date reference itself without copying it; the same applies to
		// setIncomingDate.
		deadline = value;
	}

	/**
	 * Sets the internal incomingDate field to the new value.
	 * @param value the incoming date of the task
	 */
	public void setIncomingDate(Date value) {
		incomingDate = value;
	}

	/**
	 * Enables access to the deadline field needed for comparison before setting
	 * it.
	 * 
	 * @return the date at which the task expires
	 */
	public Date getDeadline(){
		return this.deadline;
	}
	/**
	 * Enables access to the incomingDate field needed for comparison before setting
	 * it.
	 * 
	 * @return the date at which the task was incoming
	 */
	public Date getIncomingDate(){
		return this.incomingDate;
	}
	
}
