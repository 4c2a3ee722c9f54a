// Stand-in for the DuoNavigationDrawer library (not served): a plain drawer. Of its children, the
// one tagged android:tag="menu" is the menu: hidden (INVISIBLE) while the drawer is closed, and
// shown above the other children, which hold the content, while it is open.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends FrameLayout {
    private static final String TAG_MENU = "menu";

    private View menuView;
    private DrawerLayout.DrawerListener drawerListener;
    private boolean open;

    public DuoDrawerLayout(Context context) {
        super(context);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (TAG_MENU.equals(getChildAt(i).getTag())) {
                menuView = getChildAt(i);
            }
        }
        menuView.bringToFront();
        menuView.setVisibility(INVISIBLE);
    }

    public void setDrawerListener(DrawerLayout.DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    public boolean isDrawerOpen() {
        return open;
    }

    public void openDrawer() {
        setOpen(true);
    }

    public void closeDrawer() {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        if (this.open == open) {
            return;
        }
        this.open = open;
        menuView.setVisibility(open ? VISIBLE : INVISIBLE);
        if (drawerListener != null) {
            // Sends one slide callback that jumps straight to 1 or 0, with no animation, unlike
            // the library's gradual slide.
            drawerListener.onDrawerSlide(menuView, open ? 1f : 0f);
            if (open) {
                drawerListener.onDrawerOpened(menuView);
            } else {
                drawerListener.onDrawerClosed(menuView);
            }
        }
    }
}
