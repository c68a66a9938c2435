/*
 * Sets up the toolbar, the drawer toggle and the navigation view, then swaps one of three search
 * fragments into content_frame whenever a drawer entry is chosen. onCreate selects the Module1
 * entry itself only on a fresh start. After recreation the fragment manager restores the fragment
 * already shown, so no new one is added on top. onNavigationItemSelected builds a new fragment on
 * every call, takes the title from the entry and closes the drawer.
 */
package com.valrarix.sundartyres.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.fragment.Module1;
import com.valrarix.sundartyres.fragment.Module2;
import com.valrarix.sundartyres.fragment.Module3;

/**
 * Hosts the three searches: one drawer entry each, Module1 shown first.
 */
public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept so that onNavigationItemSelected can close the drawer; it must be set in onCreate
     * before the first selection below.
     */
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_module1));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.nav_module2) {
            fragment = new Module2();
        } else if (item.getItemId() == R.id.nav_module3) {
            fragment = new Module3();
        } else {
            fragment = new Module1();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        setTitle(item.getTitle());
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the entry as the selected one in the navigation view.
        return true;
    }
}
