/*
 * Builds each account screen from plain views. page() installs a root column holding a weighted
 * ScrollView and returns the padded inner column; the other helpers append a styled view to
 * whatever LinearLayout they are given and return it for further changes. Colours are read from
 * ThemePrefs when each view is built, so a theme change shows only on views built afterwards.
 * dock() relies on page() having run, because it finds page's root through the activity's content
 * view and appends the bar beneath the scroll area.
 */
package com.pridavia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// Screens are built in code: a scrolling column of cards on a themed page, with the dock below it.
final class AccountUi {
    /**
     * The shared accent colour for buttons, the current dock entry and light-theme links.
     */
    static final int ACCENT = 0xFF626B3D;

    private AccountUi() {}

    /**
     * Calls setContentView, so it replaces whatever the activity showed before. Callers add their
     * views to the returned column, not to the root.
     */
    static LinearLayout page(Activity activity, String title, String subtitle) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ThemePrefs.dark(activity) ? 0xFF15160F : 0xFFF7F4EC);
        ScrollView scroll = new ScrollView(activity);
        // Height 0 with weight 1 lets the scroll area fill whatever height the root has left, so a
        // bar appended later by dock() sits below it at the bottom.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(activity, 20), dp(activity, 20), dp(activity, 20), dp(activity, 20));
        scroll.addView(column);
        TextView heading = text(activity, column, title);
        heading.setTextSize(28);
        heading.setTypeface(null, Typeface.BOLD);
        // An empty subtitle adds no view, so callers pass "" to leave it out.
        if (!subtitle.isEmpty()) text(activity, column, subtitle);
        activity.setContentView(root);
        return column;
    }

    /**
     * Appends the value to parent in the theme's ink colour at 16sp; callers change the size or
     * colour on the returned view.
     */
    static TextView text(Context context, LinearLayout parent, CharSequence value) {
        TextView text = new TextView(context);
        text.setText(value);
        text.setTextColor(ThemePrefs.ink(context));
        text.setTextSize(16);
        text.setPadding(0, dp(context, 4), 0, dp(context, 4));
        parent.addView(text);
        return text;
    }

    /**
     * setAllCaps(false) keeps the label's own casing, and the accent shape with 24dp corners
     * replaces the platform button background.
     */
    static Button button(Context context, LinearLayout parent, CharSequence label, View.OnClickListener action) {
        Button button = new Button(context);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(shape(context, ACCENT, 24));
        button.setOnClickListener(action);
        parent.addView(button);
        return button;
    }

    /**
     * A bold, tappable text built on text(). The 44dp minimum height keeps the touch target at
     * least that tall however short the label is.
     */
    static TextView link(Context context, LinearLayout parent, CharSequence label, View.OnClickListener action) {
        TextView link = text(context, parent, label);
        // Dark theme uses its own link colour in place of ACCENT.
        link.setTextColor(ThemePrefs.dark(context) ? 0xFFC9D39A : ACCENT);
        link.setTypeface(null, Typeface.BOLD);
        link.setMinHeight(dp(context, 44));
        link.setOnClickListener(action);
        return link;
    }

    static LinearLayout card(Context context, LinearLayout parent) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(shape(context, ThemePrefs.dark(context) ? 0xFF2A2C22 : Color.WHITE, 16));
        card.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 16));
        // Cards fill the width with an 8dp margin above and below. LinearLayout margins add up, so
        // two stacked cards sit 8 + 8 = 16dp apart.
        LinearLayout.LayoutParams spacing = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spacing.setMargins(0, dp(context, 8), 0, dp(context, 8));
        parent.addView(card, spacing);
        return card;
    }

    /**
     * Adds the bottom bar below the page's scrolling column; the current entry is marked and does nothing.
     */
    static void dock(Activity activity, String current) {
        // Child 0 of the content frame is the root LinearLayout built by page(), and the bar is
        // added after its ScrollView.
        LinearLayout root = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(ThemePrefs.dark(activity) ? 0xFF2A2C22 : Color.WHITE);
        String[] names = {"Orders", "Profile"};
        // names and screens are parallel arrays; the Profile entry opens DashboardActivity.
        Class<?>[] screens = {OrdersActivity.class, DashboardActivity.class};
        for (int index = 0; index < names.length; index++) {
            // Copied into a local for each pass so the click lambda captures this entry's screen;
            // the loop index cannot be captured.
            Class<?> screen = screens[index];
            Button entry = new Button(activity);
            entry.setText(names[index]);
            entry.setAllCaps(false);
            // current is compared with the visible names, so OrdersActivity passes "Orders". A
            // value that matches no name marks no entry.
            boolean here = names[index].equals(current);
            entry.setTextColor(here ? Color.WHITE : ThemePrefs.ink(activity));
            entry.setBackground(shape(activity, here ? ACCENT : Color.TRANSPARENT, 24));
            entry.setEnabled(!here);
            // REORDER_TO_FRONT brings an existing instance of the screen forward instead of
            // stacking a second copy.
            if (!here) entry.setOnClickListener(view -> activity.startActivity(new Intent(activity, screen).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
            // Width 0 with weight 1 splits the bar evenly, half each for the two entries.
            bar.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
    }

    /**
     * Converts dp to pixels and rounds. At density 2.0, 20dp gives 40px; at 1.5, 3dp gives 4.5,
     * which rounds to 5.
     */
    static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns a filled rounded rectangle. Each call creates a new drawable, so no two views share
     * one.
     */
    static GradientDrawable shape(Context context, int colour, int radiusDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colour);
        shape.setCornerRadius(dp(context, radiusDp));
        return shape;
    }
}
