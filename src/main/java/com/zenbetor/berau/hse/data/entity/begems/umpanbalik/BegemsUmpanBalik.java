/*
 * Models one record exchanged as JSON through Gson, combining an employee with their position and
 * company, a status, attached content and document detail, and an approval section with its own
 * date, type, approver and explanation. A set of primitive boolean flags marks which topics and
 * kinds of input apply, and each defaults to false when its key is missing. Gson reads and writes
 * the fields directly by their @SerializedName keys, so the getters, including the isIsX forms,
 * and the setters are only for Java callers.
 */
package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BegemsUmpanBalik {

	@SerializedName("explainationDetail")
	private String explainationDetail;

	/**
	 * Primitive boolean flags like this one are never null; a missing or null JSON value leaves
	 * false, so false can also mean the key was not sent.
	 */
	@SerializedName("isInformation")
	private boolean isInformation;

	@SerializedName("isHealt")
	private boolean isHealt;

	@SerializedName("explainationApproval")
	private String explainationApproval;

	@SerializedName("isEnergy")
	private boolean isEnergy;

	/**
	 * Typed as Object, so Gson keeps a decoded null, String, Double or map as it is;
	 * approvalContentToken below behaves the same way.
	 */
	@SerializedName("contentToken")
	private Object contentToken;

	@SerializedName("approvalContentToken")
	private Object approvalContentToken;

	@SerializedName("isOtherTopic")
	private boolean isOtherTopic;

	@SerializedName("position")
	private Position position;

	@SerializedName("otherFeedBack")
	private String otherFeedBack;

	@SerializedName("otherTopic")
	private String otherTopic;

	@SerializedName("begemsDocumentDetail")
	private BegemsDocumentDetail begemsDocumentDetail;

	@SerializedName("company")
	private Company company;

	/**
	 * Boxed Integer, unlike the int ids in BegemsDocument, so an id that is not sent stays null
	 * and can be told apart from 0; contentId and approvalContentId are boxed the same way.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("isRequestExplanation")
	private boolean isRequestExplanation;

	@SerializedName("isResource")
	private boolean isResource;

	@SerializedName("isEnviroment")
	private boolean isEnviroment;

	@SerializedName("status")
	private Status status;

	@SerializedName("isOtherFeedBack")
	private boolean isOtherFeedBack;

	@SerializedName("isSuggetion")
	private boolean isSuggetion;

	@SerializedName("employee")
	private Employee employee;

	@SerializedName("content")
	private Content content;

	@SerializedName("contentId")
	private Integer contentId;

	@SerializedName("approvalContentId")
	private Integer approvalContentId;

	@SerializedName("isSafety")
	private boolean isSafety;

	@SerializedName("isComplain")
	private boolean isComplain;

	/**
	 * This java.util.Date is decoded by the date adapter of the Gson instance in use, so the text
	 * format it accepts depends on how that instance is built.
	 */
	@SerializedName("approvalDate")
	private Date approvalDate;

	/**
	 * The JSON key is approvalType and its value is a whole Status object with a name and an id;
	 * the accessors use the Java name approvalTypeId.
	 */
	@SerializedName("approvalType")
	private Status approvalTypeId;

	/**
	 * Read from the key approvalBy as a full Employee object, and reached through getApprovalById
	 * and setApprovalById.
	 */
	@SerializedName("approvalBy")
	private Employee approvalById;

	public Date getApprovalDate() {
		return approvalDate;
	}

	public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}

	public void setApprovalTypeId(Status approvalTypeId) {
		this.approvalTypeId = approvalTypeId;
	}

	public Status getApprovalTypeId() {
		return approvalTypeId;
	}

	public void setApprovalById(Employee approvalById) {
		this.approvalById = approvalById;
	}

	public Employee getApprovalById() {
		return approvalById;
	}

	public void setIsOtherFeedBack(boolean isOtherFeedBack){
		this.isOtherFeedBack = isOtherFeedBack;
	}

	/**
	 * Getter names keep the field's own is prefix, which gives isIsOtherFeedBack; tools that
	 * derive property names from getters will see a property called isOtherFeedBack.
	 */
	public boolean isIsOtherFeedBack(){
		return isOtherFeedBack;
	}

	public void setIsSuggetion(boolean isSuggetion){
		this.isSuggetion = isSuggetion;
	}

	public boolean isIsSuggetion(){
		return isSuggetion;
	}

	public void setEmployee(Employee employee){
		this.employee = employee;
	}

	public Employee getEmployee(){
		return employee;
	}

	public void setExplainationDetail(String explainationDetail){
		this.explainationDetail = explainationDetail;
	}

	public String getExplainationDetail(){
		return explainationDetail;
	}

	public void setContentId(Integer contentId){
		this.contentId = contentId;
	}

	public Integer getContentId(){
		return contentId;
	}

	public void setContent(Content content){
		this.content = content;
	}

	public Content getContent(){
		return content;
	}

	public void setApprovalContentId(Integer approvalContentId){
		this.approvalContentId = approvalContentId;
	}

	public Integer getApprovalContentId(){
		return approvalContentId;
	}

	public void setIsInformation(boolean isInformation){
		this.isInformation = isInformation;
	}

	public boolean isIsInformation(){
		return isInformation;
	}

	public void setIsSafety(boolean isSafety){
		this.isSafety = isSafety;
	}

	public boolean isIsSafety(){
		return isSafety;
	}

	public void setIsComplain(boolean isComplain){
		this.isComplain = isComplain;
	}

	public boolean isIsComplain(){
		return isComplain;
	}

	public void setIsHealt(boolean isHealt){
		this.isHealt = isHealt;
	}

	public boolean isIsHealt(){
		return isHealt;
	}

	public void setExplainationApproval(String explainationApproval){
		this.explainationApproval = explainationApproval;
	}

	public String getExplainationApproval(){
		return explainationApproval;
	}

	public void setIsEnergy(boolean isEnergy){
		this.isEnergy = isEnergy;
	}

	public boolean isIsEnergy(){
		return isEnergy;
	}

	public void setContentToken(Object contentToken){
		this.contentToken = contentToken;
	}

	public Object getContentToken(){
		return contentToken;
	}

	public void setApprovalContentToken(Object approvalContentToken){
		this.approvalContentToken = approvalContentToken;
	}

	public Object getApprovalContentToken(){
		return approvalContentToken;
	}

	public void setIsOtherTopic(boolean isOtherTopic){
		this.isOtherTopic = isOtherTopic;
	}

	public boolean isIsOtherTopic(){
		return isOtherTopic;
	}

	public void setPosition(Position position){
		this.position = position;
	}

	public Position getPosition(){
		return position;
	}

	public void setOtherFeedBack(String otherFeedBack){
		this.otherFeedBack = otherFeedBack;
	}

	/**
	 * Returns the String stored by setOtherFeedBack but typed as Object, so callers that need text
	 * must cast it or call toString; getOtherTopic does the same.
	 */
	public Object getOtherFeedBack(){
		return otherFeedBack;
	}

	public void setOtherTopic(String otherTopic){
		this.otherTopic = otherTopic;
	}

	public Object getOtherTopic(){
		return otherTopic;
	}

	public void setBegemsDocumentDetail(BegemsDocumentDetail begemsDocumentDetail){
		this.begemsDocumentDetail = begemsDocumentDetail;
	}

	public BegemsDocumentDetail getBegemsDocumentDetail(){
		return begemsDocumentDetail;
	}

	public void setCompany(Company company){
		this.company = company;
	}

	public Company getCompany(){
		return company;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getId(){
		return id;
	}

	public void setIsRequestExplanation(boolean isRequestExplanation){
		this.isRequestExplanation = isRequestExplanation;
	}

	public boolean isIsRequestExplanation(){
		return isRequestExplanation;
	}

	public void setIsResource(boolean isResource){
		this.isResource = isResource;
	}

	public boolean isIsResource(){
		return isResource;
	}

	public void setIsEnviroment(boolean isEnviroment){
		this.isEnviroment = isEnviroment;
	}

	public boolean isIsEnviroment(){
		return isEnviroment;
	}

	/**
	 * Uses the same Status class, holding a name and an id, that approvalTypeId holds.
	 */
	public void setStatus(Status status){
		this.status = status;
	}

	public Status getStatus(){
		return status;
	}
}
