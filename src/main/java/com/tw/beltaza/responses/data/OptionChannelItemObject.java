/*
 * Holds one item of the home response's optional_courses or optional_esg_courses lists. Gson binds
 * its id, title, image, total time, nums, learn status, class date and type tags from snake_case
 * JSON keys.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field names are camelCase while the keys are snake_case, and the annotations bridge the two.
 * Renaming a field leaves parsing intact, but changing an annotation value breaks it.
 */
public class OptionChannelItemObject{

	@SerializedName("learn_status")
	private String learnStatus;

	@SerializedName("image_url")
	private String imageUrl;

	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	@SerializedName("total_time")
	private String totalTime;

	@SerializedName("type")
	private List<String> type;

	@SerializedName("nums")
	private String nums;

	/**
	 * Reads the same class_date key as MainMasterChannelObjectData, but here the value sits in a
	 * camelCase field behind getClassDate.
	 */
	@SerializedName("class_date")
	private String classDate;

	public void setLearnStatus(String learnStatus){
		this.learnStatus = learnStatus;
	}

	public String getLearnStatus(){
		return learnStatus;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setTotalTime(String totalTime){
		this.totalTime = totalTime;
	}

	public String getTotalTime(){
		return totalTime;
	}

	public void setType(List<String> type){
		this.type = type;
	}

	public List<String> getType(){
		return type;
	}

	public void setNums(String nums){
		this.nums = nums;
	}

	public String getNums(){
		return nums;
	}

	public void setClassDate(String classDate){
		this.classDate = classDate;
	}

	public String getClassDate(){
		return classDate;
	}

	/**
	 * Labels its output ObjectsItem and uses the JSON key names, and it wraps the type list in
	 * quotes even though the value is a list.
	 */
	@Override
 	public String toString(){
		return 
			"ObjectsItem{" +
			"learn_status = '" + learnStatus + '\'' + 
			",image_url = '" + imageUrl + '\'' + 
			",id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			",total_time = '" + totalTime + '\'' + 
			",type = '" + type + '\'' + 
			",nums = '" + nums + '\'' + 
			",class_date = '" + classDate + '\'' + 
			"}";
		}
}
