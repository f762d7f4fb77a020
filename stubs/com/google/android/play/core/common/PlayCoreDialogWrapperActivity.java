// Stands in for Play Core's dialog wrapper activity (not served).
package com.google.android.play.core.common;

public class PlayCoreDialogWrapperActivity extends android.app.Activity {}
