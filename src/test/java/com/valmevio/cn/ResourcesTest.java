/*
 * Checks, under Robolectric, that the generated R class matches the packaged resources. It checks
 * the type and entry name behind each id, that each layout inflates, and the application's label,
 * icon and theme. It also checks that one attribute set yields the expected values through three
 * styleables, and the window attributes of a no-background theme.
 */
package com.valmevio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        Resources res = app.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold attribute arrays and indexes, not resource ids, so they cannot
            // be looked up by type or entry name.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The field name is the failure message, so a failing assertion names the
                // resource.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Dotted entry names map to underscored field names, e.g. entry
                // Theme.NoBackground.NoTitle becomes field Theme_NoBackground_NoTitle.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        for (Field field : R.layout.class.getFields()) {
            // Inflating with a null parent still parses every view and attribute, so a broken
            // layout throws here.
            LayoutInflater.from(app).inflate(field.getInt(null), null);
        }
    }

    @Test
    public void applicationUsesItsLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.uz_icon, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void styleableAttributesReadBack() {
        // One set holds the attributes of all three styleables; each obtainStyledAttributes call
        // reads only the entries its own array lists.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.orientation, "3")
                .addAttribute(R.attr.gifSource, "@drawable/busy")
                .addAttribute(R.attr.isOpaque, "true")
                .addAttribute(R.attr.freezesAnimation, "true")
                .build();

        TypedArray finder = app.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        assertEquals(3, finder.getInt(R.styleable.ViewfinderView_orientation, 0));
        TypedArray texture = app.obtainStyledAttributes(attrs, R.styleable.GifTextureView);
        // The "@drawable/busy" string must come back as the R.drawable.busy id, not as text.
        assertEquals(R.drawable.busy, texture.getResourceId(R.styleable.GifTextureView_gifSource, 0));
        assertTrue(texture.getBoolean(R.styleable.GifTextureView_isOpaque, false));
        TypedArray gif = app.obtainStyledAttributes(attrs, R.styleable.GifView);
        assertTrue(gif.getBoolean(R.styleable.GifView_freezesAnimation, false));
    }

    @Test
    public void noBackgroundNoTitleTheme() {
        Context themed = new ContextThemeWrapper(app, R.style.Theme_NoBackground_NoTitle);
        TypedArray window = themed.obtainStyledAttributes(
                new int[] {android.R.attr.windowBackground, android.R.attr.windowNoTitle});
        assertNull(window.getDrawable(0));
        // The default is false, so passing requires the theme itself to set windowNoTitle.
        assertTrue(window.getBoolean(1, false));
    }
}
