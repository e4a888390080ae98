package com.veltaren.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.StartApp;
import com.veltaren.android.legacy.databinding.EditTextInputBinding;
import com.veltaren.android.ufg.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout that the module mappers map, through DataBindingUtil as the screens do. The
 * module mappers are those the app's mapper (ufg/DataBinderMapperImpl) lists through
 * collectDependencies, as the data-binding runtime finds them. The app runs as on a device (its
 * Application with the stand-in server), since the views these layouts hold read the app's settings.
 */
@RunWith(StartApp.Runner.class)
@Config(shadows = StartApp.PersistedSettings.class)
public class MappedLayoutsInflateTest {

    @After
    public void stopServer() {
        StartApp.Companion.stopServer();
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        Map<String, Integer> tags = new TreeMap<>();
        Map<String, DataBinderMapper> mappers = new TreeMap<>();
        for (DataBinderMapper mapper : moduleMappers()) {
            Map<String, Integer> table = tagTable(mapper);
            for (String tag : table.keySet()) {
                mappers.put(tag, mapper);
            }
            tags.putAll(table);
        }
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
                Throwable cause = ex;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // A layout that hosts a named fragment inflates only within its screen (a FragmentActivity), as its screen test does.
                if (cause instanceof UnsupportedOperationException && String.valueOf(cause.getMessage()).contains("must be within a FragmentActivity")) {
                    continue;
                }
                StackTraceElement at = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
                failures.add(tag + ": " + ex + (cause != ex ? " <- " + cause : "") + " at " + at);
            }
        }
        assertTrue(failures.size() + " of " + tags.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void anInputShowsItsHintAsTheLabelAndItsTextInTheField() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EditTextInputBinding input = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.edit_text_input, new FrameLayout(context), true);
        input.setHint("Email");
        input.setText("ada@northwind.test");
        input.executePendingBindings();
        assertEquals("Email", input.label.getText().toString());
        assertEquals("ada@northwind.test", input.editText.getText().toString());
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

    /**
     * The mappers the app's mapper reaches through collectDependencies (the runtime's merged mapper
     * walks the same lists), each module's once.
     */
    private static Set<DataBinderMapper> moduleMappers() {
        Map<Class<?>, DataBinderMapper> found = new LinkedHashMap<>();
        Deque<DataBinderMapper> pending = new ArrayDeque<>();
        pending.add(new com.veltaren.android.ufg.DataBinderMapperImpl());
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.poll();
            if (found.putIfAbsent(mapper.getClass(), mapper) == null) {
                pending.addAll(mapper.collectDependencies());
            }
        }
        return new LinkedHashSet<>(found.values());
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
