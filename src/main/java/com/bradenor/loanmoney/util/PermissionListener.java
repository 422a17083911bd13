/*
 * Callbacks for a permission request: overall success, and lists of granted or denied permissions.
 */
package com.bradenor.loanmoney.util;

import java.util.List;

public interface PermissionListener {

    void onSuccess();

    void onGranted(List<String> grantedPermission);

    void onFail(List<String> deniedPermission);

}
