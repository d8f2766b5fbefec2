/*
 * Gson-mapped, read-only view of the document record nested inside BegemsDocumentDetail. Each
 * @SerializedName repeats its field name, which pins the JSON key, so a renamed Java field still
 * reads the same key. Gson fills the fields by reflection. There are no setters, so the object
 * holds only the values Gson set when it built it.
 */
package com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik;

import com.zenbetor.berau.hse.data.entity.begems.library.Department;
import com.zenbetor.berau.hse.data.entity.begems.library.DocumentType;
import com.google.gson.annotations.SerializedName;

/**
 * Carries the same core fields as LibraryDocument but has no detail, status or publish
 * destination, and reasonDetail is Object here rather than String.
 */
public class BegemsDocument{

	@SerializedName("processInstanceId")
	private Object processInstanceId;

	@SerializedName("reasonDescription")
	private Object reasonDescription;

	/**
	 * Primitive int fields stay 0 when the key is missing or null, because Gson leaves primitives
	 * at their default.
	 */
	@SerializedName("updatedBy")
	private int updatedBy;

	@SerializedName("documentType")
	private DocumentType documentType;

	@SerializedName("department")
	private Department department;

	/**
	 * For Object fields, Gson picks the runtime type from the JSON: text becomes a String, a
	 * number a Double by default, an object a map and an array a list, while null stays null.
	 */
	@SerializedName("expiredDate")
	private Object expiredDate;

	@SerializedName("publishDate")
	private String publishDate;

	@SerializedName("contentId")
	private int contentId;

	@SerializedName("description")
	private Object description;

	@SerializedName("updatedDate")
	private String updatedDate;

	@SerializedName("documentNo")
	private String documentNo;

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("reasonDetail")
	private Object reasonDetail;

	@SerializedName("stage")
	private Object stage;

	@SerializedName("createdBy")
	private int createdBy;

	@SerializedName("name")
	private String name;

	@SerializedName("reasonFileToken")
	private Object reasonFileToken;

	@SerializedName("id")
	private int id;

	@SerializedName("reasonFileId")
	private Object reasonFileId;

	@SerializedName("contentValueToken")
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

	public Department getDepartment(){
		return department;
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

	public Object getReasonDetail(){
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

	public Object getReasonFileId(){
		return reasonFileId;
	}

	public Object getContentValueToken(){
		return contentValueToken;
	}
}
