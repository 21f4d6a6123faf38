package org.rentatro.servicehandling.schemas;

import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.rentatro.schemata.MarshallTools;
import org.rentatro_project.serviceschemas.SWEBDocumentTypeType;
import org.rentatro_project.serviceschemas.SWEBMessageContainerCollectionType;
import org.rentatro_project.serviceschemas.SWEBMessageContainerType;
import org.rentatro_project.serviceschemas.SWEBMessageType;

/**
 * This class is a wrapper around the {@link SWEBMessageContainerType} JAXB
 * class. It enables easier access to the structure's fields.
 * 
 */
public class ServiceMessageDocuments {

	/**
	 * docs holds the list returned by col.getMessageContainer(). With JAXB-generated classes that
	 * is the live list, so changes through col show up here.
	 */
	List<SWEBMessageContainerType> docs;
	SWEBMessageContainerCollectionType col;
	Logger log = Logger.getLogger(getClass());

	/**
	 * collection must not be null, because its container list is read at once.
	 */
	public ServiceMessageDocuments(SWEBMessageContainerCollectionType collection) {
		log.info("THis is the NON String Constructor talking to you !");
		col = collection;
		docs = col.getMessageContainer();
	}

	public ServiceMessageDocuments(String xml) {
		try {
			// If unmarshalling fails, IllegalArgumentException is thrown with the JAXBException as
			// its cause.
			JAXBElement<SWEBMessageContainerCollectionType> jbo = ((JAXBElement<SWEBMessageContainerCollectionType>) MarshallTools.unmarshall(MarshallTools.MESSAGE_CONTAINER_COLLECTION,xml));
			col = jbo.getValue();
		} catch (JAXBException e) {
			col = null;
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		this.docs = col.getMessageContainer(); 
	}

	/**
	 * Returns the number of included documents
	 * 
	 * @return number of included documents
	 */
	public int getNumOfDocuments() {
		return docs.size();
	}

	/**
	 * Returns document with specific index as an {@link SWEBMessageType}.
	 * 
	 * @param index
	 *            number of document of interest
	 * @return the document at the given index
	 */
	public SWEBMessageType getDocument(int index) {
		
		// index is a container position; an out-of-range index throws IndexOutOfBoundsException.
		// If a container holds several messages the last one is returned; if it holds none, null.
		List<Object> items = docs.get(index).getMessageIDAndMessageFormatAndMessageType();
		Iterator i = items.iterator();
		SWEBMessageType msg = null;
		while(i.hasNext()){
			Object o = i.next();
			if(o instanceof SWEBMessageType)
				msg = (SWEBMessageType)o;
		}
		return msg; 
	}

	/**
	 * Marshals only the isolated document of the container, not the container itself. Returns null
	 * when marshalling fails; the failure is only logged.
	 */
	public String getDocumentAsString(int index) {
		
		String result = null;
		
		List<Object> items = docs.get(index).getMessageIDAndMessageFormatAndMessageType();
		Iterator i = items.iterator();
		SWEBMessageType msg = null;
		while(i.hasNext()){
			Object o = i.next();
			if(o instanceof SWEBMessageType)
				msg = (SWEBMessageType)o;
		}
		SWEBDocumentTypeType type = getDocumentType(index);
		Object doc = MarshallTools.isolateDocument(msg, type);
		try {
			result = MarshallTools.marshall(doc);
		} catch (JAXBException e) {
			log.error("Got error on unmarshall: " + e.getMessage() );
		}
		return result;
	}
	
	/**
	 * Returns the type of document with specific index as an
	 * {@link SWEBDocumentTypeType}.
	 * 
	 * @param index
	 *            number of document of interest
	 * @return the type of the document at the given index
	 */
	public SWEBDocumentTypeType getDocumentType(int index) {
		// Same rule as getDocument: the last type entry wins, and null is returned when there is
		// none.
		List<Object> items = docs.get(index).getMessageIDAndMessageFormatAndMessageType();
		Iterator i = items.iterator();
		SWEBDocumentTypeType type = null;
		while(i.hasNext()){
			Object o = i.next();
			if(o instanceof SWEBDocumentTypeType)
				type = (SWEBDocumentTypeType)o;
		}
		return type; 
	}

	/**
	 * Returns the type of document with specific index as a
	 * {@link SWEBDocumentTypeType} converted to a string.
	 * 
	 * @param index
	 *            number of document of interest
	 * @return the type of the document at the given index as a <code>String</code>
	 */
	public String getDocumentTypeAsString(int index) {
		// Throws NullPointerException when the container has no document type entry.
		return getDocumentType(index).value();
	}
	
	/**
	 * Sets a document's type and content. 
	 * @param index the index of the element to be set.
	 * @param type the new document type information
	 * @param doc the new document
	 * @return true if the set operation was successful 
	 */
	public boolean setDocument(int index, SWEBDocumentTypeType type,SWEBMessageType doc) {
		// Replaces type and message entries in place and never adds missing ones. set counts
		// replacements of either kind, so two type entries and no message also give true.
		boolean result = false;
		List<Object> items = docs.get(index).getMessageIDAndMessageFormatAndMessageType();
		int set = 0;
			for(int i = 0; i < items.size();i++){
				Object o = items.get(i);
				if(o instanceof SWEBDocumentTypeType){
					items.set(i, type);
					set++;
				}else if(o instanceof SWEBMessageType){
					items.set(i, doc);
					set++;
				}
			}
		if(set >= 2)
			result = true;
		return result;
	}

	/**
	 * The controller is free to manipulate the collection after requesting it.
	 * After any changes to the raw underlying collection it has to be set back !
	 * 
	 * @return the raw collection
	 */
	public SWEBMessageContainerCollectionType getRawDocs(){
		// Returns col itself, so edits to it are also seen through this wrapper's docs.
		return col;
	}
	
	/**
	 * Returns the whole ServiceMessageDocuments as a string
	 * @return a String XML representation of the documents 
	 */
	public String getDocsAsString(){
		// Returns null when marshalling fails.
		String result = null;
		try {
			result = MarshallTools.marshall(col);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return result;
	}
}
