/*
 * Publishes a sale as one user and checks it in the seller's sale list, then switches to a second
 * user to leave feedback and checks the sale's detail page and the feedback list. The helpers
 * find, texts and idle walk the view tree and step the main looper. Asserts compare shown views
 * only, so hidden duplicates of an id or text are ignored. A second test recreates the list
 * activity and checks that only one fragment is in place afterwards.
 */
package im.zuber.app.controller.activitys.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserCache;
import api.ApiClient;
import im.zuber.android.api.params.sale.SaleCreateParamBuilder;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.app.R;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * A seller's published sale shows in 买卖房源 under its address (district, road, number)
 * with its floor area, and its page lists the area among its fields and counts the feedback that
 * another user wrote, which the feedback list reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleManagerListActivityTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aPublishedSaleShowsItsAddressAndArea() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        UserLogin answer = Sessions.signIn(app, "13900000101");
        BedSaleItem draft = new BedSaleItem();
        draft.city = "上海";
        draft.region = "徐汇区";
        draft.department = "漕溪北路";
        draft.street = "88弄3号";
        draft.squareMeter = "89";
        draft.money = "560";
        // blockingFirst returns the created sale, whose id is used for the detail page, the
        // feedback and the feedback query.
        BedSaleItem sale = ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().result;

        SaleManagerListActivity list = Robolectric.buildActivity(SaleManagerListActivity.class).setup().get();
        TextView title = null;
        // The loop stops as soon as a shown title appears or after 200 rounds, each of which
        // sleeps about 50 ms, so it waits about 10 seconds at most.
        for (int i = 0; i < 200 && title == null; i++) {
            idle();
            title = (TextView) find(list.getWindow().getDecorView(), R.id.rp_item_room_manage_child_title);
        }
        // The title joins region, department and street with no separators: 徐汇区 + 漕溪北路 + 88弄3号.
        assertEquals("徐汇区漕溪北路88弄3号", title.getText().toString());
        // Going up two parents from the title reaches the row that also holds the subtitle, so the
        // subtitle found belongs to this sale's row.
        View row = (View) title.getParent().getParent();
        assertEquals("89㎡", ((TextView) find(row, R.id.rp_item_room_manage_child_subtitle)).getText().toString());

        // Another user's feedback on it is counted on its page.
        Sessions.signIn(app, "13900000102");
        // Signing in as the second account first makes the feedback come from someone other than
        // the seller.
        ApiClient.getInstance().getStatService().feedback(new im.zuber.android.api.params.user.SaleFeedbackParamBuilder(sale.id, "价格偏高")).blockingFirst();

        SaleDetailActivity page = Robolectric.buildActivity(SaleDetailActivity.class,
                SaleDetailActivity.createIntent(app, sale.id)).setup().get();
        // The page waits until the area text is shown, which signals that the sale's fields have
        // loaded.
        for (int i = 0; i < 200 && !texts(page.getWindow().getDecorView()).contains("89㎡"); i++) idle();
        String shown = texts(page.getWindow().getDecorView());
        // The count in brackets is 1 because exactly one feedback was sent for this sale.
        assertEquals(true, shown.contains("徐汇区漕溪北路88弄3号") && shown.contains("89㎡") && shown.contains("查看网友反馈的房源信息(1)"));
        // The feedback list is read straight from the service, and its first item must carry the
        // text that was sent.
        assertEquals("价格偏高", ApiClient.getInstance().getStatService().getSaleFeedbacks(1, sale.id).blockingFirst().result.items.get(0).content);
    }

    @Test
    public void aRecreatedListKeepsOneFragment() throws Exception {
        Sessions.startServer();
        Sessions.signIn(RuntimeEnvironment.getApplication(), "13900000103");
        // recreate destroys and rebuilds the activity after setup, which restores any fragment
        // already added before the activity adds its own.
        SaleManagerListActivity list = Robolectric.buildActivity(SaleManagerListActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, list.getSupportFragmentManager().getFragments().size());
        // The fragment held in saleManagerFragment must be the same instance that the
        // fragment_content container holds.
        assertEquals(list.saleManagerFragment, list.getSupportFragmentManager().findFragmentById(R.id.fragment_content));
    }

    /**
     * Depth-first search that returns the first view that both has the id and is shown. A match
     * that is hidden is passed over and its children are searched, so a later visible copy can
     * still be found; it returns null when nothing shown matches.
     */
    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Joins the text of every shown TextView in depth-first order, each one followed by '|'. A
     * hidden view returns an empty string and its subtree is skipped, so contains checks only see
     * visible text.
     */
    private static String texts(View v) {
        if (!v.isShown()) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) sb.append(texts(((ViewGroup) v).getChildAt(k)));
        return sb.toString();
    }

    /**
     * Runs the main looper's queued tasks, then sleeps 50 ms so work on other threads has time to
     * post its results for the next idle.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
