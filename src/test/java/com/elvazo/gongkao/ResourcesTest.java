package com.elvazo.gongkao;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.view.LayoutInflater;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The committed R.java and the resource table agree: every resource the project defines has R.java's number. */
public class ResourcesTest extends AppTestBase {

    @Test
    public void everyDefinedResourceHasTheIdThatRJavaNames() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int defined = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                try {
                    assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)).replace('.', '_'));
                    defined++;
                } catch (Resources.NotFoundException notDefined) {
                    // R.java names more resources than the code uses; only the defined ones must match.
                }
            }
        }
        assertEquals(137, defined);
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.a, null);
    }
}
