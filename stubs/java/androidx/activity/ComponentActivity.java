// Stand-in for androidx.activity.ComponentActivity (androidx is not on Maven Central): the platform Activity.
package androidx.activity;

/**
 * Adds none of the lifecycle, activity-result or back-press APIs of the androidx class.
 */
public class ComponentActivity extends android.app.Activity {}
