/*
 * Checks generated view bindings. Several chosen bindings are inflated and their key views checked
 * against their roots and parents. Then every binding class in the compiled package is found by
 * file name and its inflate method is called by reflection, trying the parent form, the no-parent
 * form and the merge form in turn. Failures from inside inflate are collected so that one run
 * reports every broken binding at once.
 */
package im.zuber.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.zuber.app.R;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void bindFindsEveryViewInTheInflatedLayouts() {
        // A themed wrapper gives the inflated layouts the app theme's attributes, which plain
        // application context lacks.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout parameters; with false the inflated root stays detached, so
        // its getRootView is itself.
        FrameLayout parent = new FrameLayout(context);

        // Each inflate runs bind, which throws "Missing required view with ID" when the layout lacks one.
        ActivityRegisterFinishBinding registerFinish = ActivityRegisterFinishBinding.inflate(inflater, parent, false);
        // In a detached tree getRootView returns the topmost view, so the button must lie inside
        // this binding's root.
        assertSame(registerFinish.getRoot(), registerFinish.continueButton.getRootView());

        ViewBookProgressBinding bookProgress = ViewBookProgressBinding.inflate(inflater, parent, false);
        assertSame(bookProgress.getRoot(), bookProgress.hintSubview.getRootView());

        ItemMenuBinding menu = ItemMenuBinding.inflate(inflater, parent, false);
        // For this layout the root view is the container itself, and it carries the
        // container_layout id.
        assertSame(menu.getRoot(), menu.containerLayout);
        assertEquals(R.id.container_layout, menu.getRoot().getId());

        // Passing true attaches the inflated root to the parent, which the next line checks.
        RpViewBedTagItemBinding tag = RpViewBedTagItemBinding.inflate(inflater, parent, true);
        assertSame(parent, tag.getRoot().getParent());

        ViewApartmentPhotoBinding photo = ViewApartmentPhotoBinding.inflate(inflater, parent, false);
        assertSame(photo.getRoot(), photo.photoImage.getParent());

        ItemContractListBinding contract = ItemContractListBinding.inflate(inflater, parent, false);
        assertSame(contract.getRoot(), contract.itemContractListBtnDelete.getRootView());
    }

    @Test
    public void everyBindingBindsItsInflatedLayout() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The directory is found from the compiled ItemMenuBinding class file, so the classes must
        // be on the file system rather than inside a jar.
        File dir = new File(ItemMenuBinding.class.getResource("ItemMenuBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : dir.list()) {
            // Only top-level classes whose names end in Binding are tried; names with $ are nested
            // or anonymous classes.
            if (!file.endsWith("Binding.class") || file.contains("$")) continue;
            Class<?> type = Class.forName("im.zuber.app.databinding." + file.replace(".class", ""));
            try {
                try {
                    // Bindings of normal layouts have the three-argument inflate; the root is not
                    // attached to the fresh FrameLayout.
                    type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException noParentForm) {
                    try {
                        // The one-argument form is tried next when the three-argument form is
                        // missing.
                        type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (NoSuchMethodException merge) { // <merge> layouts only inflate into a parent
                        // A merge layout's binding takes a parent, and its content is added to
                        // that parent.
                        type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                    }
                }
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // The message lists how many bindings bound and every failure, so one run shows all broken
        // layouts.
        assertEquals(bound + " bound; failures: " + failures, 0, failures.size());
        // Makes the test fail if the scan found no binding classes, instead of passing with
        // nothing checked.
        assertTrue("no binding classes found in " + dir, bound > 0);
    }
}
