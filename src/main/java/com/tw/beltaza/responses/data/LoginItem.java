/*
 * Member record from the login answer. It holds the ids and contact fields of the member's account
 * together with a membership end date, all kept as received strings with no parsing.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * Member answered by login.
 */
public class LoginItem {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("account")
    private String account;
    @SerializedName("email")
    private String email;
    /**
     * Separate from user_id; both are strings taken from the JSON.
     */
    @SerializedName("company_id")
    private String company_id;
    /**
     * Kept as text; comparing it to the current date requires parsing it first.
     */
    @SerializedName("end_date")
    private String end_date;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
