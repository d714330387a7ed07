/*
 * Checks, under Robolectric, the permissions section of the app's own manifest by reading its
 * PackageInfo: the manifest must declare exactly one permission, JPUSH_MESSAGE at signature
 * protection, and must request both it and INTERACT_ACROSS_USERS_FULL.
 */
package com.valmevio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void declaresAndRequestsManifestPermissions() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Without GET_PERMISSIONS the permissions and requestedPermissions arrays are left null,
        // so the checks below would fail.
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);

        // Any added permission declaration changes this count and fails the test.
        assertEquals(1, info.permissions.length);
        PermissionInfo declared = info.permissions[0];
        assertEquals(Manifest.permission.JPUSH_MESSAGE, declared.name);
        // getProtection keeps only the base protection level, so extra protection flags in the
        // manifest do not affect this comparison.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());

        List<String> requested = Arrays.asList(info.requestedPermissions);
        assertTrue(requested.contains(Manifest.permission.JPUSH_MESSAGE));
        assertTrue(requested.contains(Manifest.permission.INTERACT_ACROSS_USERS_FULL));
    }
}
