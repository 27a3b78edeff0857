/*
 * Drives the catalogue screens from the main page: the department grid, a department's services,
 * the four-tab service dashboard, the Ask Us FAQ list and the terms screen. It checks the text
 * that the start-up sync stored. The helpers build adapter item views and click them, so each
 * screen opens through the same listeners a tap would use. Each step passes the previous screen to
 * next() with the class expected to open. Dashboard pages are read only after the main looper is
 * idled, because the pager builds its fragments when the looper runs.
 */
package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.activity.AskUsActivity;
import com.pk.gov.pitb.hamwatan.activity.DepartmentHomeActivity;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.activity.ServiceDashboardActivity;
import com.pk.gov.pitb.hamwatan.activity.ServicesHomeActivity;
import com.pk.gov.pitb.hamwatan.activity.SevicesDetailActivity;
import com.pk.gov.pitb.hamwatan.activity.TermConditionActivity;

import org.junit.Test;

public class CatalogueTest extends AppTest {

    /**
     * Fails with ClassCastException if the view with that id is not a TextView, and with
     * NullPointerException if the parent has no such view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The item view is built from the adapter with no recycled view, so it exists even before the
     * grid is laid out. The position is also passed as the item id. The view is returned so
     * callers can check its label.
     */
    private static View tapGrid(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(item, position, position);
        return item;
    }

    /**
     * Checks the chosen tile twice: its own label, and the heading the services screen then shows.
     * A wrong position therefore fails at the first check instead of on a later screen.
     */
    private ServicesHomeActivity openDepartment(MainPageActivity main, int position, String name) {
        main.findViewById(R.id.ll_acquireServices).performClick();
        DepartmentHomeActivity departments = next(main, DepartmentHomeActivity.class);
        View item = tapGrid(departments.findViewById(R.id.gv_category_violation), position);
        assertEquals(name, text(item, R.id.tv_task_name));
        ServicesHomeActivity services = next(departments, ServicesHomeActivity.class);
        assertEquals(name, text(services.getWindow().getDecorView(), R.id.tv_services));
        return services;
    }

    /** The dashboard's page at the position, once the pager has built it. */
    private static View page(ServiceDashboardActivity dashboard, int position) {
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        // Switching pages only queues the fragment work; the idle below runs it so the page exists
        // before the lookup.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page as android:switcher, the pager id and the position.
        // If the page was not built, the lookup gives null and getView() throws.
        return dashboard.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * Department 0 has two services. The first service opens a dashboard whose tabs list
     * documents, steps, forms and FAQs, each read from the synced catalogue.
     */
    @Test
    public void departmentServiceAndItsFourTabs() {
        MainPageActivity main = start();
        ServicesHomeActivity services = openDepartment(main, 0, "Passport and NICOP");
        GridView grid = services.findViewById(R.id.gv_category_violation);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("New Passport", text(tapGrid(grid, 0), R.id.tv_task_name));
        ServiceDashboardActivity dashboard = next(services, ServiceDashboardActivity.class);
        assertEquals("New Passport", text(dashboard.getWindow().getDecorView(), R.id.tv_servicedetail));
        TabLayout tabs = dashboard.findViewById(R.id.sliding_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("FAQs", tabs.getTabAt(3).getText().toString());

        // Each document row becomes its own tick-prefixed line ending in a newline, so two rows
        // give two lines.
        assertEquals("√ Original Iqama\n√ Copy of CNIC\n", text(page(dashboard, 0), R.id.tv_doc_details));
        assertEquals("√ Appear in person for photograph and fingerprints\n", text(page(dashboard, 1), R.id.tv_doc_details));
        LinearLayout forms = page(dashboard, 2).findViewById(R.id.ll_form);
        assertEquals(2, forms.getChildCount());
        assertEquals("√ Passport Application Form", text(forms.getChildAt(0), R.id.tv_form_title));
        assertEquals("√ N/A", text(forms.getChildAt(1), R.id.tv_form_title));
        // A form row with no file (the N/A row) hides its download icon; only a row with a file
        // can be tapped.
        assertEquals(View.GONE, forms.getChildAt(1).findViewById(R.id.iv_form).getVisibility());
        // Tapping the icon must hand the form's address to a viewer with ACTION_VIEW.
        forms.getChildAt(0).findViewById(R.id.iv_form).performClick();
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://mofamis.pitb.gov.pk/uploads/forms/passport_application.pdf"), open.getData());
        String faqs = text(page(dashboard, 3), R.id.tv_doc_details);
        // FAQs are numbered and written as the question, a blank line, then the answer. The whole
        // text is passed as the assertion message to show it on failure.
        assertTrue(faqs, faqs.startsWith("Question 1) How long does a new passport take?\n\nAnswer: 1) About four weeks."));
        assertTrue(faqs, faqs.contains("Question 2) Can someone else collect it?"));
    }

    @Test
    public void serviceWithoutRowsShowsEachTabsNoDataMessage() {
        // Service 1 has steps but no form and no FAQ rows, so those pages must show their no-data
        // strings rather than stay empty.
        ServicesHomeActivity services = openDepartment(start(), 0, "Passport and NICOP");
        tapGrid(services.findViewById(R.id.gv_category_violation), 1);
        ServiceDashboardActivity dashboard = next(services, ServiceDashboardActivity.class);
        assertEquals("√ Apply online before the card expires\n", text(page(dashboard, 1), R.id.tv_doc_details));
        LinearLayout forms = page(dashboard, 2).findViewById(R.id.ll_form);
        // With no forms, the list holds a single row that carries the no-data message.
        assertEquals(app.getString(R.string.error_msg_no_data_found), text(forms.getChildAt(0), R.id.tv_form_title));
        assertEquals(app.getString(R.string.error_msg_no_faq_found), text(page(dashboard, 3), R.id.tv_doc_details));
    }

    @Test
    public void departmentWithoutServicesShowsNoDataLabel() {
        // Department 2 has no services, so the grid is hidden and the no-data label is shown
        // instead.
        ServicesHomeActivity services = openDepartment(start(), 2, "Legal Aid");
        assertEquals(View.VISIBLE, services.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, services.findViewById(R.id.gv_category_violation).getVisibility());
    }

    @Test
    public void askUsListsDepartmentsAndOpensServiceAndGeneralFaqs() {
        MainPageActivity main = start();
        main.findViewById(R.id.ll_askus).performClick();
        AskUsActivity askUs = next(main, AskUsActivity.class);
        ExpandableListView list = askUs.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Four groups, of which the last is Other. Group 0 holds that department's two services.
        assertEquals(4, adapter.getGroupCount());
        assertEquals("Other", text(adapter.getGroupView(3, false, null, list), android.R.id.text1));
        assertEquals(2, adapter.getChildrenCount(0));

        // The click goes to the built child view itself, not through the list. This works only
        // because the adapter sets a listener on each child.
        adapter.getChildView(0, 0, false, null, list).performClick();
        SevicesDetailActivity detail = next(askUs, SevicesDetailActivity.class);
        assertEquals("New Passport", text(detail.getWindow().getDecorView(), R.id.tv_doc_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_doc_details).startsWith("Question 1) How long"));

        // The child of the Other group stands for the general FAQs, which open in the same detail
        // screen.
        View general = adapter.getChildView(3, 0, true, null, list);
        assertEquals("General", text(general, android.R.id.text1));
        general.performClick();
        detail = next(askUs, SevicesDetailActivity.class);
        // The general FAQ text ends with three newlines, so the exact formatting is checked, not
        // only its start.
        assertEquals("Question 1) What are the mission's working hours?\n\nAnswer: 1) Sunday to Thursday, 8 am to 3 pm.\n\n\n",
                text(detail.getWindow().getDecorView(), R.id.tv_doc_details));
    }

    @Test
    public void termsShowTheSyncedText() {
        MainPageActivity main = start();
        // The terms screen is reached from the drawer and must show the text the sync saved.
        drawer(main, R.id.nav_termc);
        TermConditionActivity terms = next(main, TermConditionActivity.class);
        assertEquals("Information given in this app must be true. False complaints may be rejected.",
                text(terms.getWindow().getDecorView(), R.id.textview));
    }
}
