/*
 * Checks under Robolectric that the built package has the identity BuildConfig gives, that every
 * id in R maps back to its own type and name, and that each kind of resource reads through its own
 * Resources getter. JUnit makes a new instance for each test, so each test gets this Context and
 * its Resources, and the tests need no order.
 */
package com.belroren.v3.melodi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric stands in for the player: it loads target/melodi.apk as the app's resources.
@RunWith(RobolectricTestRunner.class)
public class SkinPackageTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void packageIsTheOneBuildConfigNames() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    // Android 14 and later refuse to install a package that targets an SDK below 23
    assertEquals(Build.VERSION_CODES.UPSIDE_DOWN_CAKE, info.applicationInfo.targetSdkVersion);
  }

  @Test
  public void everyIdInRResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getResourceName gives "package:type/entry", so R.string.white_outline_icons must give
        // APPLICATION_ID + ":string/white_outline_icons".
        assertEquals(BuildConfig.APPLICATION_ID + ":" + type.getSimpleName() + "/" + field.getName(),
            resources.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void eachTypeReadsThroughItsAndroidCall() {
    assertEquals("White outline icons", resources.getString(R.string.white_outline_icons));
    // 0xFFFF7F50 is ARGB with full alpha. As a Java int literal it is negative, which matches the
    // int that getColor returns.
    assertEquals(0xFFFF7F50, resources.getColor(R.color.coral, null));
    ColorStateList navbar = resources.getColorStateList(R.color.navbar_icons_selector_default, null);
    // The selected state must give a color other than the default, which shows the selector's
    // states came through.
    assertNotEquals(navbar.getDefaultColor(),
        navbar.getColorForState(new int[] {android.R.attr.state_selected}, 0));
    // getDimension scales the value by display density, so at density 2 it reads 96. The delta of
    // 0 requires an exact match.
    assertEquals(48 * resources.getDisplayMetrics().density,
        resources.getDimension(R.dimen.AAA_TopMediumButton_size), 0f);
    assertEquals(1f, resources.getFloat(R.dimen.AAA_TopTrackElapsed_scale), 0f);
    // The cast needs a ColorDrawable, and its color must be 0, which is fully transparent.
    assertEquals(0, ((ColorDrawable) resources.getDrawable(R.drawable.abstract_art, null)).getColor());
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(R.style.AAShadowEight, true);
    // The test expects Theme.toString to list the applied style as package:style/name followed by
    // a comma.
    assertTrue(theme.toString().contains(BuildConfig.APPLICATION_ID + ":style/AAShadowEight,"));
  }
}
