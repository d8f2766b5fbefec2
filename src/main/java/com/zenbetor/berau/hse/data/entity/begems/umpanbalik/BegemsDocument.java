/*
 * Holds one document record that Gson reads from or writes to JSON, with each field bound to the
 * key in its @SerializedName rather than to its Java name. Gson fills and reads the private fields
 * directly, so the plain setters and getters serve only other Java code and do no checks or
 * conversions. Dates stay as raw strings, and the fields typed as Object keep whatever shape the
 * JSON gave them.
 */
package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

import com.zenbetor.berau.hse.data.entity.begems.library.DocumentType;
import com.google.gson.annotations.SerializedName;

public class BegemsDocument {

	/**
	 * Typed as Object, so Gson stores a JSON null as null, a string as String, a number as Double
	 * and a nested object as a map; callers must check the runtime type before casting, and the
	 * other Object fields here behave the same way.
	 */
	@SerializedName("processInstanceId")
	private Object processInstanceId;

	@SerializedName("reasonDescription")
	private Object reasonDescription;

	/**
	 * Primitive int: a key missing from the JSON leaves 0, so 0 cannot be told apart from an
	 * unsent value; createdBy, contentId and id follow the same rule.
	 */
	@SerializedName("updatedBy")
	private int updatedBy;

	@SerializedName("documentType")
	private DocumentType documentType;

	/**
	 * Typed as Object rather than String, so it may hold null or any decoded JSON value, not only
	 * text.
	 */
	@SerializedName("expiredDate")
	private Object expiredDate;

	/**
	 * Kept as the raw JSON string with no parsing, unlike the Date in BegemsUmpanBalik;
	 * createdDate and updatedDate are kept the same way, so sorting or comparing them needs a
	 * parse first.
	 */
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

	public void setProcessInstanceId(Object processInstanceId){
		this.processInstanceId = processInstanceId;
	}

	public Object getProcessInstanceId(){
		return processInstanceId;
	}

	public void setReasonDescription(Object reasonDescription){
		this.reasonDescription = reasonDescription;
	}

	public Object getReasonDescription(){
		return reasonDescription;
	}

	public void setUpdatedBy(int updatedBy){
		this.updatedBy = updatedBy;
	}

	public int getUpdatedBy(){
		return updatedBy;
	}

	public void setDocumentType(DocumentType documentType){
		this.documentType = documentType;
	}

	public DocumentType getDocumentType(){
		return documentType;
	}

	public void setExpiredDate(Object expiredDate){
		this.expiredDate = expiredDate;
	}

	public Object getExpiredDate(){
		return expiredDate;
	}

	public void setPublishDate(String publishDate){
		this.publishDate = publishDate;
	}

	public String getPublishDate(){
		return publishDate;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public int getContentId(){
		return contentId;
	}

	public void setDescription(Object description){
		this.description = description;
	}

	public Object getDescription(){
		return description;
	}

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public void setDocumentNo(String documentNo){
		this.documentNo = documentNo;
	}

	public String getDocumentNo(){
		return documentNo;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setReasonDetail(Object reasonDetail){
		this.reasonDetail = reasonDetail;
	}

	public Object getReasonDetail(){
		return reasonDetail;
	}

	public void setStage(Object stage){
		this.stage = stage;
	}

	public Object getStage(){
		return stage;
	}

	public void setCreatedBy(int createdBy){
		this.createdBy = createdBy;
	}

	public int getCreatedBy(){
		return createdBy;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setReasonFileToken(Object reasonFileToken){
		this.reasonFileToken = reasonFileToken;
	}

	public Object getReasonFileToken(){
		return reasonFileToken;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setReasonFileId(Object reasonFileId){
		this.reasonFileId = reasonFileId;
	}

	public Object getReasonFileId(){
		return reasonFileId;
	}

	public void setContentValueToken(Object contentValueToken){
		this.contentValueToken = contentValueToken;
	}

	public Object getContentValueToken(){
		return contentValueToken;
	}
}
