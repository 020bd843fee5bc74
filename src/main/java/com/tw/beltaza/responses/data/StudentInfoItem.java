/*
 * Member info as Gson reads it. It holds the profile fields, the membership start and end dates,
 * the list of product numbers the member may use, and the ESG flag. Dates and the flag stay raw
 * strings. The products arrive as integers, so deciding whether a member may open a product means
 * checking whether this list contains that product's number. When the key is absent, the list is
 * null.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Member info (member/info): membership period, product permissions 1..7 and ESG flag.
 */
public class StudentInfoItem {

    @SerializedName("name")
    private String name;
    @SerializedName("company_name")
    private String company_name;
    @SerializedName("account")
    private String account;
    @SerializedName("email")
    private String email;
    /**
     * Kept as the received text; no date parsing happens here.
     */
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("end_date")
    private String end_date;
    /**
     * Checked by membership: a product is available only when its number appears in this list.
     */
    @SerializedName("products")
    private List<Integer> products;
    /**
     * A flag kept as a string rather than a boolean, so it is tested by comparing text.
     */
    @SerializedName("esg_permission")
    private String esg_permission;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public List<Integer> getProducts() {
        return products;
    }

    public void setProducts(List<Integer> products) {
        this.products = products;
    }

    public String getEsg_permission() {
        return esg_permission;
    }

    public void setEsg_permission(String esg_permission) {
        this.esg_permission = esg_permission;
    }
}
