// Stands in for the Firebase datatransport CCT backend factory (not served).
package com.google.android.datatransport.cct;

public class CctBackendFactory {}
