package org.rentatro.servicehandling.schemas;

import org.rentatro.schemata.MarshallTools;
import org.rentatro_project.serviceschemas.SWEBDocumentFormatType;
import org.rentatro_project.serviceschemas.SWEBDocumentTypeType;
import org.rentatro_project.serviceschemas.SWEBMessageType;
import org.rentatro_project.serviceschemas.SWEBServiceMessageType;

/**
 * This class enables direct access to the contents of {@link http://www.sweb-project.org/serviceMessageSchProj.xsd serviceMessage.xsd}
 *
 */
public class ServiceMessage extends SWEBServiceMessageType {

	/**
	 * Wraps the messages collection; rebuilt on each lookup, so a collection set later is seen.
	 */
	ServiceMessageDocuments docs = new ServiceMessageDocuments(this.getMessages());

	/**
	 * The message ID is used as the container index, so it must be a valid position in the
	 * container list.
	 */
	public Object getPrimaryServiceMessage() {
		docs = new ServiceMessageDocuments(this.getMessages());
		int item = super.getMessageID();
		SWEBMessageType message = docs.getDocument(item);
		SWEBDocumentTypeType type = docs.getDocumentType(item);
		return MarshallTools.isolateDocument(message, type);
	}
	
	/**
	 * Correct the degenerated <code>SWEBServiceMessageType</code>. I.e. correct
	 * the message id and raw message type type of the second, third, etc
	 * messages
	 * 
	 * @param other the service message to correct
	 * @return the corrected service message, or <code>null</code> if none was given
	 */
	public static SWEBServiceMessageType correctContainerIDandType(
			SWEBServiceMessageType other) {
		
		// A null argument gives a null result.
		if(other == null)
			return null;
		
		// A container is rebuilt only when it holds a SWEBMessageType. If an entry type appears
		// more than once, the last one found is kept.
		for(int i = 0 ; i < other.getMessages().getMessageContainer().size();i++){
			int id = Integer.MIN_VALUE;
			SWEBDocumentTypeType docType = null;
			SWEBMessageType message = null;
			SWEBDocumentFormatType docFormat = null;
			for(int j = 0 ; j < other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().size(); j++){
				if(other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j) instanceof Integer){
					id = (Integer)other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j);
				}else if (other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j) instanceof SWEBDocumentTypeType){
					docType = (SWEBDocumentTypeType) other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j);
				}else if (other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j) instanceof SWEBMessageType){
					message = (SWEBMessageType) other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j);
				}else if (other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j) instanceof SWEBDocumentFormatType){
					docFormat = (SWEBDocumentFormatType) other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j);
				}
			}
			// The new entries are, in order: the ID derived from the message's document type,
			// format E_UF, the document type, and the message. All are derived from the message
			// itself, not copied from the old entries.
			if(message != null){
				other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().clear();
				other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().add(MarshallTools.getDocID( MarshallTools.getSWEBDocumentTypeType(message)));
				other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().add(SWEBDocumentFormatType.E_UF);
				other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().add(MarshallTools.getSWEBDocumentTypeType(message));
				other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().add(message);
			}
		}
		// The argument is changed in place and returned, not a copy.
		return other;
	}

	/**
	 * Extracts a specific message (defined by it's {@link SWEBDocumentTypeType}
	 * type) from the first container of the {@link SWEBServiceMessageType} object.
	 * 
	 * @param wanted
	 *            type of message wanted
	 * @param other
	 *            the containing {@link SWEBServiceMessageType}
	 * @return the specific {@link SWEBMessageType} needed
	 */
	public static SWEBMessageType extractSWEBMessage(SWEBDocumentTypeType wanted,SWEBServiceMessageType other) {
		
		// A null argument gives a null result.
		if(other == null)
			return null;
		
		// Only the first container is searched, because the break after the inner loop ends the
		// outer loop. A match in a later container is never returned.
		loop: for (int i = 0; i < other.getMessages().getMessageContainer().size(); i++) {

			for (int j = 0; j < other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().size(); j++) {
				if (other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j) instanceof SWEBMessageType) {
					// The first message whose derived document type equals wanted is returned.
					if (MarshallTools.getSWEBDocumentTypeType((SWEBMessageType) other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j)) == wanted) 
						return (SWEBMessageType) other.getMessages().getMessageContainer().get(i).getMessageIDAndMessageFormatAndMessageType().get(j);
				}
			}
			break loop;
		}
		// Reached when there are no containers or the first container holds no matching message.
		return null;
	}

}
