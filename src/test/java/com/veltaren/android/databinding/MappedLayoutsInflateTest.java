package com.veltaren.android.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.ufg.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout that the module mappers in the build map, through DataBindingUtil as the
 * screens do. A module whose mapper class is not in the build yet (its Impl classes are still
 * left out) is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MappedLayoutsInflateTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        Map<String, Integer> tags = new TreeMap<>();
        Map<String, DataBinderMapper> mappers = new TreeMap<>();
        for (DataBinderMapper mapper : mappersInBuild()) {
            Map<String, Integer> table = tagTable(mapper);
            for (String tag : table.keySet()) {
                mappers.put(tag, mapper);
            }
            tags.putAll(table);
        }
        assumeFalse("no module mapper is in the build yet", tags.isEmpty());
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tags.entrySet()) {
            String tag = e.getKey();
            String folder = tag.substring(0, tag.indexOf('/'));
            RuntimeEnvironment.setQualifiers(folder.startsWith("layout-") ? "+" + folder.substring(7) : "sw320dp");
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
            FrameLayout parent = new FrameLayout(context);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), e.getValue(), parent, true);
                if (binding == null) {
                    failures.add(tag + ": no binding");
                } else if (!binding.getClass().getName().equals(mappedClass(tag, mappers.get(tag)))) {
                    failures.add(tag + ": " + binding.getClass().getName());
                }
            } catch (RuntimeException | LinkageError ex) {
                failures.add(tag + ": " + ex);
            }
        }
        assertTrue(failures.size() + " of " + tags.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The binding class data binding generates for a layout tag: "layout-sw600dp/view_holder_ufb_promo_0"
     * of the legacy mapper is com.veltaren.android.legacy.databinding.ViewHolderUfbPromoBindingSw600dpImpl.
     */
    private static String mappedClass(String tag, DataBinderMapper mapper) {
        String folder = tag.substring(0, tag.indexOf('/'));
        String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
        StringBuilder cls = new StringBuilder();
        for (String part : name.split("_")) {
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("Binding");
        if (folder.startsWith("layout-")) {
            for (String part : folder.substring(7).split("-")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return mapper.getClass().getPackage().getName() + ".databinding." + cls + "Impl";
    }

    /** The DataBinderMapperImpl classes under com/veltaren/android/<module>/ that were compiled. */
    private static List<DataBinderMapper> mappersInBuild() throws Exception {
        List<DataBinderMapper> mappers = new ArrayList<>();
        URL root = MappedLayoutsInflateTest.class.getClassLoader().getResource("com/veltaren/android/ufg/R.class");
        File modules = new File(root.toURI()).getParentFile().getParentFile();
        File[] dirs = modules.listFiles(File::isDirectory);
        for (File dir : dirs) {
            if (new File(dir, "DataBinderMapperImpl.class").isFile() && !dir.getName().equals("ufg")) {
                Object mapper = Class.forName("com.veltaren.android." + dir.getName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
                mappers.add((DataBinderMapper) mapper);
            }
        }
        return mappers;
    }

    /** The tag-to-layout table a mapper keeps for getLayoutId. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> tagTable(DataBinderMapper mapper) throws Exception {
        Map<String, Integer> table = new TreeMap<>();
        for (Class<?> nested : mapper.getClass().getDeclaredClasses()) {
            for (Field f : nested.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && Map.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) f.get(null)).entrySet()) {
                        if (e.getKey() instanceof String && ((String) e.getKey()).startsWith("layout")) {
                            table.put((String) e.getKey(), (Integer) e.getValue());
                        }
                    }
                }
            }
        }
        return table;
    }
}
