/*
 * Signs a user in against the test server and drives the complaint form, the incident report and
 * the My Complaints screens. It then checks what the server recorded in its complaint and incident
 * lists. signedIn() must run first, because it sets userId and main, which the drawer helper and
 * the later removal of the user depend on. Spinners are chosen one at a time with the main looper
 * idled in between, since each choice refills the next spinner. Sends finish asynchronously, so
 * the tests poll with waitUntil for the server's list, a dialog or a toast instead of reading at
 * once.
 */
package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.activity.ComplaintDetailActivity;
import com.pk.gov.pitb.hamwatan.activity.LoginActivity;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.activity.MyComplaintActivity;
import com.pk.gov.pitb.hamwatan.activity.RegisterComplaintActivity;
import com.pk.gov.pitb.hamwatan.activity.ReportIncidentActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityRegisterComplaintBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.ApiServer;

public class ComplaintsTest extends AppTest {
    /**
     * Server id of the user signed in by signedIn(). It is used to remove that user from the
     * server's map.
     */
    private int userId;
    private MainPageActivity main;

    /** Signs a new user in and returns the main page that the login opens. */
    private MainPageActivity signedIn() {
        // The name uses the user count before the add, while the login uses userId - 1, so the two
        // match only when the returned id is that count plus one. For example, with no users the
        // name is user0, the id is 1 and the login name is user0.
        userId = addUser("user" + server.users.size(), "secret1", "user@example.com");
        LoginActivity login = openLogin(start(), R.id.nav_signin);
        typeLogin(login, "user" + (userId - 1), "secret1");
        // Keeps the page the login reopened in main, which drawer(int) and the offline test rely
        // on.
        return main = next(login, MainPageActivity.class);
    }

    /**
     * Usable only after signedIn() has set main.
     */
    private void drawer(int item) {
        drawer(main, item);
    }

    private static void choose(Spinner spinner, int position) {
        // The selection callback is delivered through the main looper. Idling lets a department
        // choice refill the category spinner before the next choose() reads it.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a file through the chooser that the activity started, as the picker answers. */
    private static File pick(Activity activity, String content) throws Exception {
        // The temp file's name starts with evidence, and the My Complaints test later finds that
        // prefix in the evidence address.
        File file = File.createTempFile("evidence", ".txt");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Must follow a browse click; it fails if the activity's next started intent is not a
        // chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers as the picker would, with RESULT_OK and a file Uri, so the activity reads the
        // file through its own result handling.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    private RegisterComplaintActivity openComplaintForm() {
        // The register tile goes through the login screen, which, with the user already signed in,
        // goes straight on to the form.
        LoginActivity login = openLogin(signedIn(), R.id.ll_registerComplaint);
        RegisterComplaintActivity form = next(login, RegisterComplaintActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Full path with a file: department 1 offers three categories, and subcategory 1 of category 1
     * shows the issue row. The saved complaint must carry the chosen ids and the file bytes.
     */
    @Test
    public void registerComplaintWithFileShowsItsNumber() throws Exception {
        RegisterComplaintActivity activity = openComplaintForm();
        ActivityRegisterComplaintBinding form = binding(activity);
        choose(form.spinnerDepartment, 1);
        assertEquals(3, form.spinnerCategory.getAdapter().getCount());
        choose(form.spinnerCategory, 1);
        choose(form.spinnerSubcategory, 1);
        assertEquals(View.VISIBLE, form.llIssues.getVisibility());
        choose(form.spinnerIssues, 2);
        choose(form.spinnerLocation, 1);
        form.etDescription.setText("Passport not delivered after two months");
        form.btnBrowse.performClick();
        File file = pick(activity, "receipt 42");
        assertEquals(file.getPath(), form.tvFileChoosen.getText().toString());
        form.btnSave.performClick();
        // A ProgressDialog is itself an AlertDialog, so the second check waits past the sending
        // dialog to the result dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The newest recorded complaint is the one just sent; the dialog title must show the
        // number the server gave it.
        ApiServer.Report sent = server.complaints.get(server.complaints.size() - 1);
        assertEquals("Complaint No: " + sent.number,
                shadowOf(dialog).getTitle().toString());
        // These are the ids that issue position 2 and location position 1 map to in the synced
        // lookups.
        assertEquals("52", sent.fields.get("complaint_issue_id"));
        assertEquals("21", sent.fields.get("complaint_location_id"));
        // The file must reach the server byte for byte.
        assertArrayEquals("receipt 42".getBytes(StandardCharsets.UTF_8), sent.file.content);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the result dialog closes the form.
        assertTrue(activity.isFinishing());
    }

    /**
     * Each refused save must toast the first missing choice, in the order department, category,
     * subcategory, location, description. After each toast, fixes[i] supplies what messages[i]
     * asked for.
     */
    @Test
    public void complaintFormChecksChoicesAndSendsWithoutIssueOrFile() {
        RegisterComplaintActivity activity = openComplaintForm();
        ActivityRegisterComplaintBinding form = binding(activity);
        int[] messages = {R.string.choose_department, R.string.choose_category, R.string.choose_subcategory,
                R.string.choose_location, R.string.enter_description};
        // An issue chosen before a refused submit must not go out once the subcategory has none.
        Runnable[] fixes = {() -> choose(form.spinnerDepartment, 1), () -> choose(form.spinnerCategory, 1), () -> {
            choose(form.spinnerSubcategory, 1);
            choose(form.spinnerIssues, 1);
        }, () -> {
            choose(form.spinnerCategory, 2);
            choose(form.spinnerSubcategory, 1);
            choose(form.spinnerLocation, 2);
        }, () -> form.etDescription.setText("Rude staff at the counter")};
        // Example: on the first pass nothing is chosen, so the toast must be choose_department and
        // fix 0 picks department 1. On the fourth pass the location is missing, and fix 3 also
        // switches to category 2, whose subcategory 1 has no issues.
        for (int i = 0; i < messages.length; i++) {
            form.btnSave.performClick();
            assertEquals(activity.getString(messages[i]), latestToast());
            fixes[i].run();
        }
        // With that subcategory the issue row is hidden again, and the sent issue id of 0 below
        // depends on this.
        assertEquals(View.GONE, form.llIssues.getVisibility());
        // The count before saving is the new complaint's index: with N complaints recorded, it
        // lands at index N.
        int before = server.complaints.size();
        form.btnSave.performClick();
        waitUntil(() -> server.complaints.size() == before + 1);
        ApiServer.Report sent = server.complaints.get(before);
        assertEquals("42", sent.fields.get("complaint_subcategory_id"));
        assertEquals("0", sent.fields.get("complaint_issue_id"));
        assertNull(sent.file);

        // Removing the user on the server makes the next save refused. The form must then show the
        // server's message and stay open.
        server.users.remove(userId);
        form.btnSave.performClick();
        waitUntil(() -> "Unknown user".equals(latestToast()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Same check-then-fix walk for the incident form, ending in a send without a file.
     */
    @Test
    public void reportIncidentChecksFieldsAndSendsWithoutFile() {
        LoginActivity login = openLogin(signedIn(), R.id.nav_reportincident);
        ReportIncidentActivity report = next(login, ReportIncidentActivity.class);
        Spinner types = report.findViewById(R.id.spinner_incidentType);
        // The incident type spinner holds four entries.
        assertEquals(4, types.getAdapter().getCount());
        EditText date = report.findViewById(R.id.tv_incident_date);
        int[] messages = {R.string.select_incident_type, R.string.select_location, R.string.select_incident_date,
                R.string.enter_incident_detail};
        Runnable[] fixes = {() -> choose(types, 2), () -> choose(report.findViewById(R.id.spinner_location), 2), () -> {
            date.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, as in Calendar, so 11 is the twelfth month.
            picker.updateDate(2026, 11, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }, () -> ((EditText) report.findViewById(R.id.et_description)).setText("Wallet stolen at the market")};
        for (int i = 0; i < messages.length; i++) {
            report.findViewById(R.id.btn_submit).performClick();
            assertEquals(report.getString(messages[i]), latestToast());
            fixes[i].run();
        }
        report.findViewById(R.id.btn_submit).performClick();
        // The report screen finishes on success, which marks the send as done before the server's
        // list is read.
        waitUntil(report::isFinishing);
        assertEquals("Report has been submitted successfully", latestToast());
        ApiServer.Report sent = server.incidents.get(server.incidents.size() - 1);
        // The type goes out as the spinner's label text, while the location goes out as an id.
        assertEquals("Harassment", sent.fields.get("report_incident_type"));
        assertEquals("22", sent.fields.get("report_incident_location_id"));
        // The sent date must be exactly the text the date field shows.
        assertEquals(date.getText().toString(), sent.fields.get("report_incident_date"));
        assertTrue(sent.fields.get("report_incident_date").startsWith("Tue Dec 1"));
        assertNull(sent.file);
    }

    /** Files two complaints through the form, the second with a file. */
    private void fileTwoComplaints() throws Exception {
        RegisterComplaintActivity activity = openComplaintForm();
        ActivityRegisterComplaintBinding form = binding(activity);
        choose(form.spinnerDepartment, 1);
        choose(form.spinnerCategory, 2);
        choose(form.spinnerSubcategory, 1);
        choose(form.spinnerLocation, 1);
        form.etDescription.setText("First");
        // first is the list size the first send must reach; the second send must add one more.
        int first = server.complaints.size() + 1;
        form.btnSave.performClick();
        waitUntil(() -> server.complaints.size() == first);
        // The second save reuses the same filled form, so the two complaints differ only in the
        // second having a file.
        form.btnBrowse.performClick();
        pick(activity, "photo");
        form.btnSave.performClick();
        waitUntil(() -> server.complaints.size() == first + 1);
    }

    private ComplaintDetailActivity openRow(MyComplaintActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.myComplaintRecyclerview);
        // getChildAt counts row views the RecyclerView has laid out, not adapter positions. With
        // only two rows, the two line up.
        rows.getChildAt(position).performClick();
        return next(list, ComplaintDetailActivity.class);
    }

    @Test
    public void myComplaintsListsDetailsAndEvidence() throws Exception {
        fileTwoComplaints();
        // The last recorded complaint is the second one filed, the one with a file.
        String number = server.complaints.get(server.complaints.size() - 1).number;
        drawer(R.id.nav_mycomplaints);
        MyComplaintActivity list = next(main, MyComplaintActivity.class);
        RecyclerView rows = list.findViewById(R.id.myComplaintRecyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 shows that number, so the list keeps the order in which the complaints were filed.
        View row = rows.getChildAt(1);
        assertEquals("Misconduct", ((TextView) row.findViewById(R.id.tv_category)).getText().toString());
        assertEquals("Rude staff", ((TextView) row.findViewById(R.id.tv_subcategory)).getText().toString());
        assertEquals("Complaint no: " + number, ((TextView) row.findViewById(R.id.tv_complaintno)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        ComplaintDetailActivity detail = openRow(list, 1);
        assertEquals("Passport and NICOP", text(detail, R.id.tv_department));
        assertEquals("Riyadh", text(detail, R.id.tv_location));
        assertEquals("Received by the mission", text(detail, R.id.tv_note));
        assertEquals("Complaint No: " + number, text(detail, R.id.tv_complaintno));
        // The evidence address is built from the complaint number and the uploaded file's name,
        // which starts with evidence as pick() created it.
        detail.findViewById(R.id.ll_view_evidence).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().startsWith("https://files.example/uploads/complaints/" + number + "/evidence"));

        // Row 0 is the complaint sent without a file: its detail shows the not-available label,
        // and asking for evidence only toasts.
        detail = openRow(list, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_na).getVisibility());
        detail.findViewById(R.id.ll_view_evidence).performClick();
        assertEquals("No evidence found", latestToast());
    }

    @Test
    public void myComplaintsOfflineOpenTheSavedListOrSayThereIsNoInternet() throws Exception {
        fileTwoComplaints();
        // Opening the list once while online saves it. Offline, the next opening must show those
        // two saved rows.
        drawer(R.id.nav_mycomplaints);
        next(main, MyComplaintActivity.class);
        goOffline();
        drawer(R.id.nav_mycomplaints);
        MyComplaintActivity list = next(main, MyComplaintActivity.class);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.myComplaintRecyclerview)).getAdapter().getItemCount());

        // After logout the saved list is not offered, and offline the screen reports that there is
        // no connection.
        main.onLogout();
        drawer(R.id.nav_mycomplaints);
        assertEquals(app.getString(R.string.error_no_internet_connection), latestToast());
    }
}
