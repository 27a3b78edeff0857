/*
 * Backs a ViewPager with four fixed tabs, each a fresh fragment given the ServiceArray passed to
 * the constructor. The pager asks getCount for the tab total, getItem for a fragment when it needs
 * one, and getPageTitle for the indicator text. All three use the same positions 0 to 3.
 */
package com.pk.gov.pitb.hamwatan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.fragments.FAQFragment;
import com.pk.gov.pitb.hamwatan.fragments.FormFragment;
import com.pk.gov.pitb.hamwatan.fragments.InstructionFragment;
import com.pk.gov.pitb.hamwatan.fragments.RequiredDocFragment;

public class DashboardFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Position constants for getItem. Their order matches tabTitles, so position 2 gives a
     * FormFragment under the title FORMS.
     */
    final private int REQUIRED_DOCUMENT = 0;
    final private int INSTRUCTION = 1;
    final private int FORMS = 2;
    final private int FAQ = 3;

    private Context mContext;
    private String tabTitles[] = new String[] { "REQUIRED DOCUMENT", "INSTRUCTION", "FORMS","FAQs" };
    private final int PAGE_COUNT = 4;
    /**
     * Handed to each tab fragment in getItem.
     */
    ServiceArray serviceArray;
    public DashboardFragmentPagerAdapter(FragmentManager fm, Context context, ServiceArray serviceArray) {
        super(fm);
        mContext = context;
        this.serviceArray=serviceArray;
    }

    // Returns total number of pages.
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    // Returns the fragment to display for that page.
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // that position yet, so the ServiceArray is set once, right after creation.
        RequiredDocFragment requiredDocFragment;
        InstructionFragment instructionFragment;
        FormFragment formFragment;
        FAQFragment faqFragment;
        switch (position) {
            case REQUIRED_DOCUMENT:
                requiredDocFragment=RequiredDocFragment.newInstance();
                requiredDocFragment.setServiceArray(serviceArray);
                return requiredDocFragment;
            case INSTRUCTION:
                instructionFragment=InstructionFragment.newInstance();
                instructionFragment.setServiceArray(serviceArray);
                return instructionFragment;
            case FORMS:
                formFragment=FormFragment.newInstance();
                formFragment.setServiceArray(serviceArray);
                return formFragment;
            case FAQ:
                faqFragment=FAQFragment.newInstance();
                faqFragment.setServiceArray(serviceArray);
                return faqFragment;
            // Any position outside 0 to 3 gets an FAQFragment with no ServiceArray set.
            default:
                return FAQFragment.newInstance();
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must lie in 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

}
