/*
 * Gson-mapped feedback record linking a person, their company and position, a
 * BegemsDocumentDetail, topic and feedback-type flags, free-text explanations, a status and
 * approval data. Gson fills every field by reflection through the @SerializedName keys, and the
 * getters only read. approvalDate and approvalBy are the only fields with setters, so approval
 * data is the one part code can change after parsing. Three fields reuse CreatedByEmployee for
 * different people: the employee, the creator and the approver.
 */
package com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik;

import com.zenbetor.berau.hse.data.entity.begems.library.Status;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.Content;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Position;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BegemsListUmpanBalik {

	/**
	 * Unlike the String dates elsewhere, this is java.util.Date. Gson parses it with its
	 * configured date adapter and throws a JsonSyntaxException if the text does not match that
	 * format.
	 */
	@SerializedName("approvalDate")
	private Date approvalDate;

	@SerializedName("approvalBy")
	private CreatedByEmployee approvalBy;

	/**
	 * Boxed Integer, so a missing approval content id reads as null, whereas the int contentId
	 * reads as 0.
	 */
	@SerializedName("approvalContentId")
	private Integer approvalContentId;
	@SerializedName("employee")
	private CreatedByEmployee employee;

	@SerializedName("position")
	private Position position;

	/**
	 * Primitive boolean flags read false when their key is missing or null, so absent and false
	 * look the same. Their getters are named isIsX because the fields already start with is. Gson
	 * maps by field, so the getter names do not affect the JSON.
	 */
	@SerializedName("isOtherFeedBack")
	private boolean isOtherFeedBack;

	@SerializedName("explainationDetail")
	private String explainationDetail;

	@SerializedName("isHealt")
	private boolean isHealt;

	@SerializedName("isEnviroment")
	private boolean isEnviroment;

	@SerializedName("otherFeedBack")
	private String otherFeedBack;

	@SerializedName("begemsDocumentDetail")
	private BegemsDocumentDetail begemsDocumentDetail;

	@SerializedName("company")
	private Company company;

	@SerializedName("updatedBy")
	private int updatedBy;

	@SerializedName("id")
	private int id;

	@SerializedName("isInformation")
	private boolean isInformation;

	@SerializedName("isEnergy")
	private boolean isEnergy;

	@SerializedName("isResource")
	private boolean isResource;

	@SerializedName("createdByEmployee")
	private CreatedByEmployee createdByEmployee;

	@SerializedName("createdDate")
	private String createdDate;

	@SerializedName("isComplain")
	private boolean isComplain;

	@SerializedName("explainationApproval")
	private String explainationApproval;

	@SerializedName("createdBy")
	private int createdBy;

	@SerializedName("isSuggetion")
	private boolean isSuggetion;

	@SerializedName("isOtherTopic")
	private boolean isOtherTopic;

	/**
	 * otherTopic is Object while otherFeedBack is String, so its runtime type follows whatever the
	 * JSON value is.
	 */
	@SerializedName("otherTopic")
	private Object otherTopic;

	@SerializedName("isRequestExplanation")
	private boolean isRequestExplanation;

	@SerializedName("isSafety")
	private boolean isSafety;

	@SerializedName("contentToken")
	private Object contentToken;

	@SerializedName("updatedDate")
	private String updatedDate;

	@SerializedName("content")
	private Content content;

	@SerializedName("status")
	private Status status;

	@SerializedName("contentId")
	private int contentId;

	public Date getApprovalDate() {
		return approvalDate;
	}

	public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}

	public CreatedByEmployee getApprovalBy() {
		return approvalBy;
	}

	public void setApprovalBy(CreatedByEmployee approvalBy) {
		this.approvalBy = approvalBy;
	}

	public Integer getApprovalContentId() {
		return approvalContentId;
	}

	public CreatedByEmployee getEmployee(){
		return employee;
	}

	public Position getPosition(){
		return position;
	}

	public boolean isIsOtherFeedBack(){
		return isOtherFeedBack;
	}

	public String getExplainationDetail(){
		return explainationDetail;
	}

	public int getContentId(){
		return contentId;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public Content getContent(){
		return content;
	}

	public boolean isIsComplain(){
		return isComplain;
	}

	public boolean isIsHealt(){
		return isHealt;
	}

	public boolean isIsEnergy(){
		return isEnergy;
	}

	public String getOtherFeedBack(){
		return otherFeedBack;
	}

	public BegemsDocumentDetail getBegemsDocumentDetail(){
		return begemsDocumentDetail;
	}

	public Company getCompany(){
		return company;
	}

	public int getId(){
		return id;
	}

	public boolean isIsEnviroment(){
		return isEnviroment;
	}

	public CreatedByEmployee getCreatedByEmployee(){
		return createdByEmployee;
	}

	public boolean isIsSuggetion(){
		return isSuggetion;
	}

	public int getUpdatedBy(){
		return updatedBy;
	}

	public boolean isIsInformation(){
		return isInformation;
	}

	public boolean isIsSafety(){
		return isSafety;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public String getExplainationApproval(){
		return explainationApproval;
	}

	public int getCreatedBy(){
		return createdBy;
	}

	public Object getContentToken(){
		return contentToken;
	}

	public boolean isIsOtherTopic(){
		return isOtherTopic;
	}

	public Object getOtherTopic(){
		return otherTopic;
	}

	public boolean isIsRequestExplanation(){
		return isRequestExplanation;
	}

	public boolean isIsResource(){
		return isResource;
	}

	public Status getStatus(){
		return status;
	}
}
