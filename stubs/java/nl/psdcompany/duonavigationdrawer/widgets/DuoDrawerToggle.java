// Stand-in for the DuoNavigationDrawer library (not served): ties a DuoDrawerLayout to a toolbar,
// if one is given, whose navigation button then opens and closes the drawer and shows a
// hamburger that turns into an arrow while the drawer is open. Without a toolbar there is nothing
// to show, and the drawer is opened by the app's own buttons.
package nl.psdcompany.duonavigationdrawer.widgets;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DuoDrawerToggle implements DrawerLayout.DrawerListener {
    private final DuoDrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final DrawerArrowDrawable arrowDrawable;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // Without a toolbar, this stub leaves the activity's action bar alone, unlike
        // ActionBarDrawerToggle, which puts its icon there.
        this(activity, drawerLayout, null, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        this.arrowDrawable = toolbar != null ? new DrawerArrowDrawable(toolbar.getContext()) : null;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (drawerLayout.isDrawerOpen()) {
                    drawerLayout.closeDrawer();
                } else {
                    drawerLayout.openDrawer();
                }
            });
        }
    }

    /**
     * Puts the toolbar's navigation button in line with the drawer's state.
     */
    public void syncState() {
        if (toolbar != null) {
            boolean open = drawerLayout.isDrawerOpen();
            arrowDrawable.setProgress(open ? 1f : 0f);
            toolbar.setNavigationIcon(arrowDrawable);
            toolbar.setNavigationContentDescription(open ? closeDrawerContentDescRes : openDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        if (toolbar != null) {
            arrowDrawable.setProgress(slideOffset);
        }
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
