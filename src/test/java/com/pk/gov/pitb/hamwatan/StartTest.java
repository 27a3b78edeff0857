package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startSyncsCatalogueAndOpensMainPage() {
        MainPageActivity main = start();
        assertEquals(3, Department.count(Department.class));
        assertEquals(3, ServiceArray.count(ServiceArray.class));
        assertTrue(AppPreference.getValue(app, "term_condition").startsWith("Information given"));
        assertEquals(3, AppPreference.getArrayList("incident_type", app).size());
        System.out.println("Started " + main.getClass().getSimpleName() + " with " + Department.count(Department.class) + " departments");
    }
}
