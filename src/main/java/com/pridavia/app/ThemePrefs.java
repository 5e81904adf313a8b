package com.pridavia.app;

import android.content.Context;

// The light or dark theme, kept in SharedPreferences; AccountUi paints each page from it.
final class ThemePrefs {
    private ThemePrefs() {}

    /**
     * Light unless dark was stored.
     */
    static boolean dark(Context context) {
        return context.getSharedPreferences("theme_preferences", Context.MODE_PRIVATE).getBoolean("dark", false);
    }

    static void setDark(Context context, boolean dark) {
        context.getSharedPreferences("theme_preferences", Context.MODE_PRIVATE).edit().putBoolean("dark", dark).apply();
    }

    /**
     * Text colour chosen to contrast with the page background of each theme.
     */
    static int ink(Context context) { return dark(context) ? 0xFFF1EEE4 : 0xFF22241B; }
}
