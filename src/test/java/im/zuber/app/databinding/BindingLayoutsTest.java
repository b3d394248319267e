package im.zuber.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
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
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        // Each inflate runs bind, which throws "Missing required view with ID" when the layout lacks one.
        ActivityRegisterFinishBinding registerFinish = ActivityRegisterFinishBinding.inflate(inflater, parent, false);
        assertSame(registerFinish.getRoot(), registerFinish.continueButton.getRootView());

        ViewBookProgressBinding bookProgress = ViewBookProgressBinding.inflate(inflater, parent, false);
        assertSame(bookProgress.getRoot(), bookProgress.hintSubview.getRootView());

        ItemMenuBinding menu = ItemMenuBinding.inflate(inflater, parent, false);
        assertSame(menu.getRoot(), menu.containerLayout);
        assertEquals(R.id.container_layout, menu.getRoot().getId());

        RpViewBedTagItemBinding tag = RpViewBedTagItemBinding.inflate(inflater, parent, true);
        assertSame(parent, tag.getRoot().getParent());

        ViewApartmentPhotoBinding photo = ViewApartmentPhotoBinding.inflate(inflater, parent, false);
        assertSame(photo.getRoot(), photo.photoImage.getParent());

        ItemContractListBinding contract = ItemContractListBinding.inflate(inflater, parent, false);
        assertSame(contract.getRoot(), contract.itemContractListBtnDelete.getRootView());
    }
}
