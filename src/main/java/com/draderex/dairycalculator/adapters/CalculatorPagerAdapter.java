/*
 * Supplies the pager's pages: position 0 builds an SnfFragment and position 1 a ClrFragment, while
 * the caller decides the page count. Whenever the pager asks for an existing page's position, that
 * page is first reset to its opening input step.
 */
package com.draderex.dairycalculator.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.draderex.dairycalculator.screens.ClrFragment;
import com.draderex.dairycalculator.screens.SnfFragment;

public class CalculatorPagerAdapter extends FragmentStatePagerAdapter {

    private int pageCount;

    public CalculatorPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // The reset is a side effect of the position query, so a notifyDataSetChanged on the pager
        // wipes any half-entered values on both pages.
        if (object instanceof SnfFragment) {
            ((SnfFragment) object).resetFragment();
        } else if (object instanceof ClrFragment) {
            ((ClrFragment) object).resetFragment();
        }
        return super.getItemPosition(object);
    };

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SnfFragment();
            case 1:
                return new ClrFragment();
        }
        return null;
    }
}
