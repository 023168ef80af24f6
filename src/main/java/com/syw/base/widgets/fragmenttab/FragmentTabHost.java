/*
 * Switches tab content by detaching the old tab's fragment and attaching or adding the new one,
 * all in one fragment transaction. Each tab's TabInfo keeps its fragment between switches. When
 * the host is attached to a window again, fragments are looked up by tag, so ones the
 * FragmentManager restored are reused. setup must be called before any tab is added. Tab changes
 * touch fragments only while the host is attached to a window.
 */
package com.syw.base.widgets.fragmenttab;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments: each tab's fragment is created the first time the tab is
 * chosen, under the tab's tag, in the container given to {@link #setup}; leaving a tab detaches
 * its fragment. {@link #resetTab(String)} forgets a tab's fragment so that it is created again.
 * A listener set with setOnTabChangedListener is told after the switch.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * One tab's tag, fragment class and arguments, plus its fragment once created; the tab tag is
     * also the fragment's tag in the FragmentManager.
     */
    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is attached now; null before the first switch, or after resetTab on
     * the shown tab.
     */
    private TabInfo lastTab;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; at other times tab changes only
     * reach the caller's listener.
     */
    private boolean attached;

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // super.setup finds the tab widget and the content frame. The host then listens through
        // super because the override below only stores the caller's listener.
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // TabHost needs content for each tab, so an empty zero-size view is given; the fragment is
        // shown in the container instead.
        tabSpec.setContent(tag -> {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // A tab added while attached may already have a fragment under its tag, e.g. one restored
        // from saved state; it is reused and detached, so that only the current tab shows.
        if (attached) {
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isDetached()) {
                fragmentManager.beginTransaction().detach(info.fragment).commit();
            }
        }
        tabs.add(info);
        // Adding the first tab makes TabHost select it, which calls onTabChanged and creates its
        // fragment if attached; that is why info goes into tabs before this call.
        addTab(tabSpec);
    }

    /** Forgets the fragment of the tab; it is created again when the tab is next shown. */
    public void resetTab(String tag) {
        for (TabInfo info : tabs) {
            if (info.tag.equals(tag)) {
                // A tab that is not shown gets a new fragment the next time doTabChanged selects
                // it.
                info.fragment = null;
                // For the tab on screen, clearing lastTab makes doTabChanged see it as a new tab,
                // so a new fragment is created and added at once.
                if (lastTab == info) {
                    lastTab = null;
                    FragmentTransaction ft = doTabChanged(tag, null);
                    if (ft != null) {
                        ft.commit();
                    }
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // At this point the FragmentManager may have restored fragments, e.g. after rotation. Each
        // tab is bound to the fragment under its tag. The current tab's fragment is kept, and
        // every other attached one is detached in one shared transaction.
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo info : tabs) {
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isDetached()) {
                if (info.tag.equals(currentTag)) {
                    lastTab = info;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.detach(info.fragment);
                }
            }
        }
        // Set before doTabChanged; the same transaction then attaches or adds the current tab's
        // fragment if it is not already the shown one.
        attached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Run at once so the current fragment's view exists as soon as the host is on screen,
            // not after a later pass of the main thread.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Fragments are left as they are; only later tab changes skip fragment work.
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // While detached, no fragment work is done; onAttachedToWindow catches up with whichever
        // tab is current.
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (onTabChangeListener != null) {
            // The caller's listener runs after the switch is committed, though the commit itself
            // runs later on the main thread.
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Finds the TabInfo for the tag, where the last match wins if tags repeat. It then detaches
     * the old fragment and attaches or creates the new one in ft, starting a transaction when none
     * was passed. An unknown tag, or the tab already shown, returns ft unchanged, possibly null.
     * E.g. going from "home" to "me" detaches home's fragment and, on the first visit, adds a new
     * fragment of me's class under the tag "me".
     */
    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo info : tabs) {
            if (info.tag.equals(tag)) {
                newTab = info;
            }
        }
        if (newTab == null || lastTab == newTab) {
            return ft;
        }
        if (ft == null) {
            ft = fragmentManager.beginTransaction();
        }
        if (lastTab != null && lastTab.fragment != null) {
            ft.detach(lastTab.fragment);
        }
        if (newTab.fragment == null) {
            // Built through the manager's FragmentFactory from the class name, the same way the
            // manager recreates it on restore, then given the tab's arguments.
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            // attach rebuilds a detached fragment's view on the same instance, so its fields and
            // state are kept.
            ft.attach(newTab.fragment);
        }
        lastTab = newTab;
        return ft;
    }
}
