/*
 * Read-only snapshot of a library document: ids, audit users and dates, publish and expiry dates,
 * reason data, content tokens, and nested type, department, status, detail and publish-destination
 * objects. With no setters or constructor, its fields can only be filled by reflection, such as a
 * mapper matching field names. Otherwise they keep their defaults of null or 0.
 */
package com.zenbetor.berau.hse.data.entity.begems.library;

import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;

public class LibraryDocument{

	/**
	 * Fields typed Object hold whatever runtime type the mapper produces, so check the type before
	 * casting.
	 */
	private Object processInstanceId;

	private Object reasonDescription;

	/**
	 * Audit user ids are primitive int, so an absent value reads as 0, not null.
	 */
	private int updatedBy;

	private DocumentType documentType;

	private Object expiredDate;

	private String publishDate;

	private int contentId;

	private Object description;

	private String updatedDate;

	private String documentNo;

	private String createdDate;

	private String reasonDetail;

	private Object stage;

	private int createdBy;

	private String name;

	private Object reasonFileToken;

	private int id;

	private Detail detail;

	private Department department;

	private Object reasonFileId;

	/**
	 * Typed as the jenisDokumen item rather than this package's PublishDestination class, so the
	 * mapper fills that type.
	 */
	private BegemsJenisDokumenItem publishDestination;

	private Status status;

	private Object contentValueToken;

	public Object getProcessInstanceId(){
		return processInstanceId;
	}

	public Object getReasonDescription(){
		return reasonDescription;
	}

	public int getUpdatedBy(){
		return updatedBy;
	}

	public DocumentType getDocumentType(){
		return documentType;
	}

	public Object getExpiredDate(){
		return expiredDate;
	}

	public String getPublishDate(){
		return publishDate;
	}

	public int getContentId(){
		return contentId;
	}

	public Object getDescription(){
		return description;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public String getDocumentNo(){
		return documentNo;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public String getReasonDetail(){
		return reasonDetail;
	}

	public Object getStage(){
		return stage;
	}

	public int getCreatedBy(){
		return createdBy;
	}

	public String getName(){
		return name;
	}

	public Object getReasonFileToken(){
		return reasonFileToken;
	}

	public int getId(){
		return id;
	}

	public Detail getDetail(){
		return detail;
	}

	public Department getDepartment(){
		return department;
	}

	public Object getReasonFileId(){
		return reasonFileId;
	}

	public Status getStatus(){
		return status;
	}

	public Object getContentValueToken(){
		return contentValueToken;
	}

	public BegemsJenisDokumenItem getPublishDestination() {
		return publishDestination;
	}
}
