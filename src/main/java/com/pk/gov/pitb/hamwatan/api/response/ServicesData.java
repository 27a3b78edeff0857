/*
 * Holds the bulk reference data delivered by a services sync. It covers departments, services and
 * their documents, instructions, forms and FAQs, plus incident types, district and city lists, and
 * the terms text. Gson fills each field from its snake_case key by reflection, so the scattered
 * order of getters, setters and fields has no effect. Each list stays null when its key is
 * missing, so every one must be null-checked on its own. ServicesSync carries one of these under
 * its data key.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.List;

public class ServicesData extends SugarRecord {

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<PakDistrict> getPakDistricts() {
        return pakDistricts;
    }

    @SerializedName("terms_n_conditions")
    @Expose
    private String termsNConditions;

    public String getTermsNConditions() {
        return termsNConditions;
    }

    public void setTermsNConditions(String termsNConditions) {
        this.termsNConditions = termsNConditions;
    }

    public void setPakDistricts(List<PakDistrict> pakDistricts) {
        this.pakDistricts = pakDistricts;
    }

    public List<KsaCity> getKsaCities() {
        return ksaCities;
    }

    /**
     * Incident types arrive as plain strings rather than records, so no ids come with them.
     */
    public List<String> getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(List<String> incidentType) {
        this.incidentType = incidentType;
    }

    public void setKsaCities(List<KsaCity> ksaCities) {
        this.ksaCities = ksaCities;
    }

    /**
     * The explicit null is the same as the Java default; no empty lists are created. An absent key
     * therefore leaves null, never an empty list.
     */
    @SerializedName("departments")
    @Expose
    private List<Department> departments = null;
    @SerializedName("service_array")
    @Expose
    private List<ServiceArray> serviceArray = null;
    @SerializedName("service_documents")
    @Expose
    private List<ServiceDocument> serviceDocuments = null;
    @SerializedName("services_instructions")
    @Expose
    private List<ServicesInstruction> servicesInstructions = null;
    @SerializedName("incident_type")
    @Expose
    private List<String> incidentType = null;
    @SerializedName("services_forms")
    @Expose
    private List<ServicesForm> servicesForms = null;
    @SerializedName("services_faqs")
    @Expose
    private List<ServicesFaq> servicesFaqs = null;
    /**
     * These districts also feed dropdowns through SpinnerInterface. Its id getter parses
     * district_id, so each entry needs a numeric id there.
     */
    @SerializedName("pak_districts")
    @Expose
    private List<PakDistrict> pakDistricts = null;
    @SerializedName("ksa_cities")
    @Expose
    private List<KsaCity> ksaCities = null;

    public List<Department> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }

    public List<ServiceArray> getServiceArray() {
        return serviceArray;
    }

    public void setServiceArray(List<ServiceArray> serviceArray) {
        this.serviceArray = serviceArray;
    }

    public List<ServiceDocument> getServiceDocuments() {
        return serviceDocuments;
    }

    public void setServiceDocuments(List<ServiceDocument> serviceDocuments) {
        this.serviceDocuments = serviceDocuments;
    }

    public List<ServicesInstruction> getServicesInstructions() {
        return servicesInstructions;
    }

    public void setServicesInstructions(List<ServicesInstruction> servicesInstructions) {
        this.servicesInstructions = servicesInstructions;
    }

    public List<ServicesForm> getServicesForms() {
        return servicesForms;
    }

    public void setServicesForms(List<ServicesForm> servicesForms) {
        this.servicesForms = servicesForms;
    }

    public List<ServicesFaq> getServicesFaqs() {
        return servicesFaqs;
    }

    public void setServicesFaqs(List<ServicesFaq> servicesFaqs) {
        this.servicesFaqs = servicesFaqs;
    }
}
