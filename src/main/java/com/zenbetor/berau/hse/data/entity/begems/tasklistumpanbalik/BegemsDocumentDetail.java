/*
 * Gson-mapped, read-only detail of a document. It holds the nested BegemsDocument plus a revision
 * count, an effective date, content text, and content ids and tokens labelled change, evaluation
 * and cancel. BegemsListUmpanBalik reaches it through its begemsDocumentDetail field, and callers
 * step from here into begemsDocument for the base record.
 */
package com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik;

import com.google.gson.annotations.SerializedName;

public class BegemsDocumentDetail{

	/**
	 * Null when the JSON lacks the begemsDocument key, so check it before reading through it.
	 */
	@SerializedName("begemsDocument")
	private BegemsDocument begemsDocument;

	/**
	 * cancelContentId is Object while changeContentId and evaluationContentId are int, so only the
	 * cancel id can be null; the others read 0 when absent.
	 */
	@SerializedName("cancelContentId")
	private Object cancelContentId;

	@SerializedName("cancelContentValueToken")
	private Object cancelContentValueToken;

	@SerializedName("changeContentId")
	private int changeContentId;

	@SerializedName("changeContentValueToken")
	private Object changeContentValueToken;

	@SerializedName("contentDocument")
	private String contentDocument;

	/**
	 * Stays 0 when the key is missing, which cannot be told apart from zero revisions.
	 */
	@SerializedName("countRevision")
	private int countRevision;

	@SerializedName("effectiveDate")
	private String effectiveDate;

	@SerializedName("evaluationContentId")
	private int evaluationContentId;

	@SerializedName("evaluationContentValueToken")
	private Object evaluationContentValueToken;

	@SerializedName("id")
	private int id;

	@SerializedName("isSimulate")
	private Object isSimulate;

	@SerializedName("procedureFileId")
	private Object procedureFileId;

	@SerializedName("procedureFileToken")
	private Object procedureFileToken;

	@SerializedName("scope")
	private Object scope;

	@SerializedName("title")
	private Object title;

	public BegemsDocument getBegemsDocument(){
		return begemsDocument;
	}

	public String getContentDocument(){
		return contentDocument;
	}

	public int getEvaluationContentId(){
		return evaluationContentId;
	}

	public Object getCancelContentValueToken(){
		return cancelContentValueToken;
	}

	public Object getProcedureFileToken(){
		return procedureFileToken;
	}

	public Object getTitle(){
		return title;
	}

	public Object getChangeContentValueToken(){
		return changeContentValueToken;
	}

	public Object getEvaluationContentValueToken(){
		return evaluationContentValueToken;
	}

	public Object getProcedureFileId(){
		return procedureFileId;
	}

	public Object getScope(){
		return scope;
	}

	public int getId(){
		return id;
	}

	public int getCountRevision(){
		return countRevision;
	}

	public Object getCancelContentId(){
		return cancelContentId;
	}

	public String getEffectiveDate(){
		return effectiveDate;
	}

	public Object getIsSimulate(){
		return isSimulate;
	}

	public int getChangeContentId(){
		return changeContentId;
	}
}
