/*
 * Gson fills the member and the four lists from the data object of the login JSON. The getters
 * return the parsed objects themselves, not copies.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in member with the departments, categories, subcategories and issues of complaints.
 */
public class LoginData {

    @SerializedName("member")
    @Expose
    private Member member;

    /**
     * Stays null when the JSON has no departments key, so callers need a null check before
     * iterating. The same holds for the other three lists.
     */
    @SerializedName("departments")
    @Expose
    private List<LoginResponseDepartment> departments = null;

    @SerializedName("category")
    @Expose
    private List<Category> category = null;

    @SerializedName("subcategory")
    @Expose
    private List<Subcategory> subcategory = null;

    @SerializedName("issues")
    @Expose
    private List<Issue> issues = null;

    public Member getMember() {
        return member;
    }

    public List<LoginResponseDepartment> getDepartments() {
        return departments;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Subcategory> getSubcategory() {
        return subcategory;
    }

    public List<Issue> getIssues() {
        return issues;
    }
}
