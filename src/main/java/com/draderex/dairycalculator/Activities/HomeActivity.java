/*
 * Home screen with two tabs, SNF and CLR, above a pager. Each pager page matches the tab at the
 * same position. Selecting a tab moves the pager through onTabSelected, and swiping the pager
 * moves the tab indicator through a page-change listener, so the two stay in step. The menu and
 * information buttons each open a dialog fragment. On launch it stores a "FirstTime" flag in Prefs
 * if none exists.
 */
package com.draderex.dairycalculator.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.draderex.dairycalculator.R;
import com.draderex.dairycalculator.adapters.CalculatorPagerAdapter;
import com.draderex.dairycalculator.utils.Prefs;
import com.draderex.dairycalculator.screens.InformationDialog;
import com.draderex.dairycalculator.screens.StateListDialog;

public class HomeActivity
        extends AppCompatActivity
        implements TabLayout.OnTabSelectedListener {
    private Typeface typeface;
    private TabLayout tabLayout;
    private ImageView menuButton, infoButton;
    private ViewPager viewPager;
    private CalculatorPagerAdapter pagerAdapter;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tab order must match the
        // adapter's page order.
        viewPager.setCurrentItem(tab.getPosition());
        // After switching page, this asks the pager to re-query its adapter.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        // Mark the first launch
        String check = Prefs.getString("FirstTime","");
        // Prefs returns "" here only when the key was never stored. After the first run the value
        // is "Yes", so the put is skipped.
        if (check.equals("") ) {
            Prefs.putString("FirstTime", "Yes");
        }

        typeface = Typeface.createFromAsset(getResources().getAssets(), "Lato-Light.ttf");

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("SNF"));
        tabLayout.addTab(tabLayout.newTab().setText("CLR"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        menuButton = findViewById(R.id.menu);
        infoButton = findViewById(R.id.information);

        menuButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dialogs are shown under the same tag, "fragment_name".
                new StateListDialog().show(getSupportFragmentManager(), "fragment_name");
            }
        });

        infoButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InformationDialog().show(getSupportFragmentManager(), "fragment_name");
            }
        });

        viewPager = findViewById(R.id.pager);
        // The tab count is read after both tabs are added, so the adapter gets 2. Moving this
        // above the addTab calls would pass 0.
        pagerAdapter = new CalculatorPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(this);

        // Wires swipes back to the tab layout, the reverse of onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }
}
