/*
 * Reads the message-container XML file named by the first command-line argument and prints each
 * document's index, type and text. It then places the same raw containers into a Task, sets the
 * task's service, role and status fields from strings, adds a parameter set, and prints the task
 * back.
 */
package org.rentatro.servicehandling;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.rentatro.servicehandling.schemas.ServiceMessageDocuments;
import org.rentatro.servicehandling.schemas.Task;
import org.rentatro_project.serviceschemas.SWEBServiceMessageType;

/**
 * The library's example: reads the message-container XML file named on the command line, prints
 * its documents, and puts them into a task.
 * 
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The file is decoded as UTF-8, and without an argument args[0] throws before anything is
		// read.
		ServiceMessageDocuments docs = new ServiceMessageDocuments(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
		for(int i = 0; i < docs.getNumOfDocuments(); i++)
			System.out.println("document " + i + ", " + docs.getDocumentTypeAsString(i) + ": " + docs.getDocumentAsString(i));

		SWEBServiceMessageType documents = new SWEBServiceMessageType();
		documents.setMessages(docs.getRawDocs());
		Task task = new Task();
		task.setDocuments(documents);
		// Each string setter returns whether the value was accepted; the results are not checked
		// here, so the line printed below shows what the task really holds.
		task.setServiceIDAsString("mResidenceCertificationService");
		task.setRoleAsString("citizen");
		task.setDocumentStatusAsString("open");
		task.setServiceStatusAsString("unlocked");
		Properties params = new Properties();
		params.setProperty("office", "town hall");
		params.setProperty("copies", "2");
		task.setTaskParameters(params);

		System.out.println("task: service " + task.getServiceIDAsString() + ", role " + task.getRoleAsString()
				+ ", document status " + task.getDocumentStatusAsString() + ", service status " + task.getServiceStatusAsString()
				+ ", " + task.getServiceDocuments().getNumOfDocuments() + " documents");
		System.out.println("parameters: " + task.getTaskParameters());
	}
}
