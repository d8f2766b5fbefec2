/*
 * Holds one sub-item record as plain mutable state: an id, a link to a DataParent, a category, a
 * name, a description and an active flag. These are filled either one by one through the setters
 * or all at once through the six-argument constructor. Nothing is validated or copied, so any
 * field may be null and each getter returns exactly what was last stored.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

public class SubItem{
   	private Integer id;
   	private DataParent parent;
   	/**
   	 * Typed as Object, so any value is accepted here and code reading it back must check or cast
   	 * the type itself.
   	 */
   	private Object category;
   	private String name;
   	private String description;
   	private Boolean isActive;

 	public void setCategory(Object category){
		this.category = category;
	}
	public void setDescription(String description){
		this.description = description;
	}
	public void setId(Integer id){
		this.id = id;
	}
	public void setIsActive(Boolean isActive){
		this.isActive = isActive;
	}
	public void setName(String name){
		this.name = name;
	}
	public void setParent(DataParent parent){
		this.parent = parent;
	}
	public Integer getId(){
		return this.id;
	}
	public DataParent getParent(){
		return this.parent;
	}
	public Object getCategory(){
		return this.category;
	}
	public String getName(){
		return this.name;
	}
	public String getDescription(){
		return this.description;
	}
	public Boolean getIsActive(){
		return this.isActive;
	}

	/**
	 * Leaves every field null until the setters are called.
	 */
	public SubItem(){

	}
	public SubItem(Integer id, DataParent parent, Object category, String name, String description, Boolean isActive){
		this.id = id;
		this.parent = parent;
		this.category = category;
		this.name = name;
		this.description = description;
		this.isActive = isActive;
	}

}
