/*
 * Turns on JavaScript and registers SelectionBridge under JS_NAME at construction. When a
 * selection menu opens, resolveActionMode swaps its items for actionList. A tap runs a script that
 * reads window.getSelection() and calls the bridge back. The bridge posts to the UI thread before
 * dispatchSelection reaches the listener.
 */
package com.tw.beltaza;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The article view of a course unit: a WebView whose text-selection menu holds the caller's own
 * actions (e.g. "add note") in place of the system ones. A tap on one reads the selected text from
 * the page and hands it, with the action's title, to the ActionSelectListener.
 */
public class CustomActionWebView extends WebView {

    public interface ActionSelectListener {
        void onClick(String title, String selectText);
    }

    private static final String JS_NAME = "CustomActionBridge";
    private final List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;
    private ActionMode actionMode;

    public CustomActionWebView(Context context) {
        super(context);
        init();
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new SelectionBridge(), JS_NAME);
    }

    /**
     * The actions are copied, so later edits to the caller's list have no effect. Passing null or
     * an empty list leaves the system menu in place.
     */
    public void setActionList(List<String> actions) {
        actionList.clear();
        if (actions != null) {
            actionList.addAll(actions);
        }
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        this.actionSelectListener = listener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return resolveActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    /** Replaces the system items of the selection menu with the caller's actions. */
    private ActionMode resolveActionMode(ActionMode mode) {
        // With no actions set, or no mode started, the mode is returned untouched.
        if (mode == null || actionList.isEmpty()) {
            return mode;
        }
        Menu menu = mode.getMenu();
        menu.clear();
        for (int i = 0; i < actionList.size(); i++) {
            // Item id and order are the index: actions ["Note", "Copy"] get ids 0 and 1. The click
            // handler goes by the title, not the id.
            menu.add(0, i, i, actionList.get(i));
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setOnMenuItemClickListener(menuItem -> {
                getSelectedData(menuItem.getTitle().toString());
                // The script is already queued when the menu closes. Clearing actionMode makes a
                // second release do nothing.
                releaseAction();
                return true;
            });
        }
        actionMode = mode;
        return mode;
    }

    private void releaseAction() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    /** Asks the page for its current selection; the answer comes back through SelectionBridge. */
    private void getSelectedData(String title) {
        String js = "(function(){var t=window.getSelection().toString();"
                + JS_NAME + ".callback(t," + org.json.JSONObject.quote(title) + ");})()";
        evaluateJavascript(js, null);
    }

    void dispatchSelection(String selectText, String title) {
        if (actionSelectListener != null) {
            // The order is swapped here: the listener receives the title first and the selected
            // text second.
            actionSelectListener.onClick(title, selectText);
        }
    }

    private class SelectionBridge {
        @JavascriptInterface
        public void callback(final String value, final String title) {
            // WebView calls this on its own JavaScript thread, so post moves the dispatch onto the
            // UI thread.
            post(() -> dispatchSelection(value, title));
        }
    }
}
