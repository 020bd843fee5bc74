/*
 * Pairs an option id with a select value, bound to the option_id and select JSON keys.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

public class OptionsItem{

	@SerializedName("select")
	private String select;

	@SerializedName("option_id")
	private String optionId;

	/**
	 * Gives Gson a no-argument constructor to create an instance before it writes the fields it
	 * reads.
	 */
	public OptionsItem() {
	}

	/**
	 * Builds an item in code; both arguments are stored as given, including null.
	 */
	public OptionsItem(String select, String optionId) {
		this.select = select;
		this.optionId = optionId;
	}

	public void setSelect(String select){
		this.select = select;
	}

	public String getSelect(){
		return select;
	}

	public void setOptionId(String optionId){
		this.optionId = optionId;
	}

	public String getOptionId(){
		return optionId;
	}

	@Override
 	public String toString(){
		return 
			"OptionsItem{" +
			"select = '" + select + '\'' + 
			",option_id = '" + optionId + '\'' + 
			"}";
		}

}
