/*
 * Callback contract for a permission request outcome, keyed by request code: granted, partly
 * granted with the granted list, denied, or never ask again.
 */
package com.gardera.atp.utils.permission;

import java.util.ArrayList;

public interface PermissionResultCallback {
    void PermissionGranted(int request_code);
    void PartialPermissionGranted(int request_code, ArrayList<String> grantedPermissions);
    void PermissionDenied(int request_code);
    void NeverAskAgain(int request_code);
}
